package uz.universalbank.universalmobileuz.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsVM
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel

/**
 * One BaseManager for the whole app (it carries state from one request to the next) and the view
 * models that the screens share.
 */
val appModule = module {
    single { BaseManager(androidContext()) }
    viewModel { HomeVM() }
    viewModel { DepositsVM() }
    viewModel { CreditViewModel() }
}
