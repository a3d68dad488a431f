/*
 * Gets BaseManager from the Koin container reachable through the given ComponentCallbacks, passing
 * the optional qualifier and parameters along; as a Function0 it can serve as a lazy initializer.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import uz.universalbank.universalmobileuz.base.manager.BaseManager

// Resolves the BaseManager from the root Koin scope.
class PaymentInputManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?)  : Function0<BaseManager> {
    /**
     * Resolution runs on each invoke, never at construction.
     */
    override fun invoke(): BaseManager {
        return callbacks.getKoin().get(BaseManager::class, qualifier, parameters)
    }
}
