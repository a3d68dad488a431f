/*
 * Shows the user's list of suggestions, fetching them at most once while the shared HomeVM's
 * hasSuggestion flag stays set, and redrawing the list whenever the view model's data changes. The
 * presenter sends the request and calls back into responseMessage or errorMessage. A successful
 * response is stored in the view model, and the observer set in onViewCreated then refills the
 * adapter. Failures clear the flag so a later visit requests again. Tapping the write button opens
 * the send screen, and tapping a row passes its fields to the info screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Suggestion
import uz.universalbank.universalmobileuz.base.models.SuggestionResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSuggestionsBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.SuggestionsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class SuggestionListFragment : BaseFragment(), View.OnClickListener,
    SuggestListMvpView, BaseInterface {

    private lateinit var binding: FragmentSuggestionsBinding
    private val manager: BaseManager by inject()
    private var presenter: SuggestListPresenter<SuggestListMvpView>? = null
    private var list: List<Suggestion>? = null
    private lateinit var suggestionAdapter: SuggestionsAdapter
    private lateinit var verticalLM: LinearLayoutManager
    /**
     * Scoped to the hosting activity, so its suggestions and hasSuggestion outlive this fragment's
     * view and instance.
     */
    private val vm: HomeVM by sharedViewModel()
    /**
     * Backing list handed to the adapter; updateAdapters refills this same instance in place.
     */
    private val suggestions = ArrayList<Suggestion>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSuggestionsBinding.inflate(inflater, container, false)
        binding.toolbar!!.changeToolbarFont()
        onClickListener()
        initMvp()
        initSuggestionsList()
        // Runs after initMvp and initSuggestionsList because it may call the presenter and touch
        // the list views.
        checkSuggestion()

        return binding.root
    }

    /**
     * The flag is set before the reply arrives, so reopening the screen during a request sends no
     * second one; a failed reply clears it again. When the flag is already set, only the
     * empty-state label is refreshed from the cached list.
     */
    private fun checkSuggestion() {
        if (!vm.hasSuggestion) {
            showProgress()
            presenter?.suggestionListRequest()
            vm.hasSuggestion = true
        } else {
            isSuggestEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An isUpdate argument equal to the string "true" sends a request even when cached data
        // exists.
        if (arguments?.getString("isUpdate") == "true") {
            showProgress()
            presenter?.suggestionListRequest()
        }
        // If the LiveData already holds a list, the observer receives it on subscription, so
        // cached suggestions appear without a new request.
        vm.suggestions.observe(viewLifecycleOwner, { list-> updateAdapters(list) })
    }
    override fun onStart() {
        super.onStart()
        lockDrawer()
        activity?.hideSoftKeyboard()
        setHasOptionsMenu(true)
        initToolbarWithArrow(binding.toolbar!!)
    }

    private fun isSuggestEmpty() {
        if (vm.suggestions.value.isNullOrEmpty()){
            binding.noSugg.visibility = VISIBLE
        } else {
            binding.noSugg.visibility = GONE
        }
    }

    private fun initMvp() {
        presenter = SuggestListPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun onClickListener() {
        binding.btnWriteSuggestion.setOnClickListener(this)
        binding.father.setOnClickListener(this)
    }
    override fun onClick(p0: View?) {
        // A null view maps to id 0, which matches no branch and does nothing.
        when(p0?.id?:0){
            R.id.btn_write_suggestion -> {
                gotoWithTransition(R.id.sendSuggestionFragment)
            }
            R.id.father -> {
                // Rows carry their Suggestion as the view tag; views without one are ignored.
                val data = p0?.tag as? Suggestion ?: return
                val bundle = Bundle().apply {
                    putString("name",data.fio)
                    putString("email",data.email)
                    putString("text",data.text)
                    putString("date",data.date)
                }
                SuggestionInfoFragment().arguments = bundle
                gotoWithTransition(R.id.suggestionInfoFragment,bundle)
            }
        }

    }

    private fun initSuggestionsList() {
        suggestionAdapter = SuggestionsAdapter(this)
        verticalLM = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = suggestionAdapter
        binding.list.layoutManager = verticalLM
        // Needs an attached context, since the double-bang throws otherwise; the divider dimension
        // is truncated to whole pixels.
        binding.list.addItemDecoration(MarginItemDecorator(context?.resources?.getDimension(R.dimen.divider)!!.toInt()))
        suggestionAdapter.notifyDataSetChanged()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.result) {
            is SuggestionResponse -> {
                val result = pipeLineResponse.result as SuggestionResponse
                // Only result code 0 updates the list and the empty-state label; other codes
                // hide the progress indicator and let a later visit request again.
                if (result.result == 0){
                    // Storing the list fires the observer from onViewCreated, which refills the
                    // adapter.
                    vm.updateSuggestionList(result.suggList)
                    if (result.suggList.isEmpty()) {
                        binding.noSugg.visibility = VISIBLE
                    } else {
                        binding.noSugg.visibility = GONE
                    }
                } else {
                    vm.hasSuggestion = false
                }
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Clearing the flag makes the next checkSuggestion send the request again.
        vm.hasSuggestion = false
        showSnackBar(pipeLineResponse.message!!, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        unlockDrawer()
        presenter?.onDetach()
    }


    /**
     * Each item is appended and reported with notifyItemInserted at its new last index; three
     * items give inserts at 0, 1 and 2.
     */
    private fun updateAdapters(newsItem: List<Suggestion>) {
        // The same ArrayList is handed to the adapter and then refilled, so the adapter shares
        // this instance.
        suggestionAdapter.suggestions = suggestions
        suggestions.clear()
        for (item in newsItem) {
            suggestions.add(item)
            suggestionAdapter.notifyItemInserted(suggestions.size - 1)
        }
        suggestionAdapter.suggestions = suggestions

    }
}
