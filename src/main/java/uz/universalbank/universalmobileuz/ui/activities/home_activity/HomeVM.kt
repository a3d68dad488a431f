/*
 * Backs the home screen by exposing the repository's card, balance and count LiveData, plus its
 * own MutableLiveData for payment groups, saved templates, transfer history, news, course items
 * and suggestions, alongside plain state flags. Callers push fresh data through the update
 * methods, which post values for main-thread observers. Card-related calls are forwarded to
 * HomeRepo. Payment groups are read from the database on an IO thread by a coroutine tied to
 * vmJob, and onCleared cancels that job.
 */
package uz.universalbank.universalmobileuz.ui.activities.home_activity

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.base.models.News
import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.base.models.Suggestion
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup

class HomeVM : ViewModel() {
    private val vmJob = Job()
    /**
     * Coroutines launched here start on the main thread as children of vmJob, so cancelling vmJob
     * in onCleared stops any fetch still running.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + vmJob)

    private var repo: HomeRepo = HomeRepo()
    var shouldUpdate = false
    /**
     * The JvmName avoids a JVM signature clash with the setShouldUpdate setter the property
     * already generates. Java callers see this function as putShouldUpdate.
     */
    @JvmName("putShouldUpdate") fun setShouldUpdate(shouldUpdate: Boolean) { this.shouldUpdate = shouldUpdate }
    var rateApp = false

    /**
     * These fields are typed as LiveData, so code holding the view model cannot post into the
     * repository's MutableLiveData through them without a cast.
     */
    var cards: LiveData<List<Card>> = repo.cards
    var uzcards: LiveData<List<Card>> = repo.uzcards
    var visaCards: LiveData<List<Card>> = repo.visaCards
    var universalBankCards: LiveData<List<Card>> = repo.universalBankCards
    var uzsBalance: LiveData<Double> = repo.uzs
    var usdBalance: LiveData<Double> = repo.usd

    var xUzs: LiveData<Int> = repo.xUzs
    var xUsd: LiveData<Int> = repo.xUsd

    var paymentGroups = MutableLiveData<List<PaymentGroup>>()

    var savedPayments = MutableLiveData<List<Template>>()
    var savedPaymentUpdate = false
    var savedTemplateUpdate = false

    var p2pHistories = MutableLiveData<List<P2PItem>>()

    var news = MutableLiveData<List<News>>()
    var newsHasData = false

    var courses = MutableLiveData<List<CourseItem>>()
    var hasCourses = false

    var suggestions = MutableLiveData<List<Suggestion>>()
    var updatedDate = ""
    var hasSuggestion = false

    var hasData: Boolean = false

    fun updateList(list: List<P2PItem>) {
        p2pHistories.postValue(list)
    }

    fun updateNewsList(list: List<News>) {
        news.postValue(list)
    }

    fun updateCourseList(list: List<CourseItem>) {
        courses.postValue(list)
    }

    fun updateSuggestionList(list: List<Suggestion>) {
        suggestions.postValue(list)
    }

    fun updateSavedPayments(list: List<Template>) {
        savedPayments.postValue(list)
    }

    fun updateCards(cards: List<Card>) {
        repo.updateCards(cards)
    }

    fun updateBalance(cards: List<Card>) {
        repo.updateBalance(cards)
    }

    fun clearCards() {
        repo.clearCards()
    }

    fun fetchPaymentGroups(activity: Activity) {
        uiScope.launch {
            performFetch(activity)
        }
    }

    /**
     * withContext moves the database read to Dispatchers.IO, and postValue then delivers the list
     * to main-thread observers. Because it is public and suspending, another coroutine can call it
     * directly without fetchPaymentGroups.
     */
    suspend fun performFetch(activity: Activity) = withContext(Dispatchers.IO) {
        val paymentGroups = MobileDBHelper.getInstance(activity).groupList
        this@HomeVM.paymentGroups.postValue(paymentGroups)
    }

    override fun onCleared() {
        super.onCleared()
        vmJob.cancel()
    }
}
