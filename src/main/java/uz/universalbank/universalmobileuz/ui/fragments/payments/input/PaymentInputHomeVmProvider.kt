/*
 * Gets the HomeVM through Koin, stored in whatever ViewModelStoreOwner the from function returns
 * rather than in the fragment's own store, so the view model can be shared beyond the fragment.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM

// Resolves the HomeVM shared with the hosting activity.
class PaymentInputHomeVmProvider(private val fragment:Fragment, private val qualifier: Qualifier?, private val from: () -> ViewModelStoreOwner, private val parameters: ParametersDefinition?) : Function0<ViewModel> {
    /**
     * Koin is queried again on each call, and the owner returned by from() decides which store's
     * HomeVM comes back.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<HomeVM>(qualifier, from, parameters = parameters)
    }
}
