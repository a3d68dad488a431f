package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the hosting activity as the owner of the shared view model.
class PaymentInputActivityOwnerProvider(private val fragment: Fragment)  : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the fragment is not attached, because activity is then null.
        return  fragment.activity as ViewModelStoreOwner
    }
}
