/*
 * Shows a scrollable list of news items and opens a detail screen when one is tapped. The first
 * time the view appears, it asks NewsPresenter to load the list. A successful response is stored
 * in the shared HomeVM, and the fragment observes HomeVM's news LiveData to refill the adapter.
 * Because HomeVM outlives this fragment, later visits reuse the stored list instead of sending
 * another request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.News
import uz.universalbank.universalmobileuz.base.models.NewsResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentNewsBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.NewsAdapter
import uz.universalbank.universalmobileuz.ui.adapters.OnNewsItemClick
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class NewsFragment : BaseFragment(), View.OnClickListener, BaseInterface, NewsMvpView, OnNewsItemClick {
    private lateinit var binding: FragmentNewsBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: NewsAdapter
    var hasData = false
    private val manager: BaseManager by inject()
    private val vm: HomeVM by sharedViewModel()
    /**
     * Set in initMvp during onCreateView and used by observeViewModel in onViewCreated, so this
     * lateinit is always initialized before it is read.
     */
    private lateinit var presenter: NewsPresenter<NewsMvpView>
    var list: List<News>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        setOnClickListeners()
        initToolbarWithArrow(binding.toolbar)
        binding.toolbar.changeToolbarFont()
        // initList and initMvp must run here, before onViewCreated, because observeViewModel needs
        // both the adapter (through updateAdapters) and the presenter.
        initList()
        initMvp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // newsHasData lives in the shared HomeVM, so the request goes out once per HomeVM. It is
        // set to true right after sending and before any response arrives, so revisiting this
        // screen after a failed request sends nothing new.
        if (!vm.newsHasData) {
            showProgress()
            // Stores the language the list is requested in, under "language_id", where the
            // request reads it.
            Paper.book().write("language_id", languageID())
            presenter.newsListRequest()
            vm.newsHasData = true
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // LiveData hands its latest list to the observer of a recreated view.
        vm.news.observe(viewLifecycleOwner) {
            updateAdapters(it)
        }
    }

    override fun onStart() {
        super.onStart()
        hideBottomNav()
    }

    fun setOnClickListeners() {
        binding.father.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.father -> {
                val newsItem = v.tag as? News ?: return
                val b = Bundle()
                b.putString("title", newsItem.title)
                b.putString("published", newsItem.date)
                b.putString("content", newsItem.content)
                b.putString("image_url", newsItem.image_url)
            }
        }
    }

    private fun initMvp() {
        presenter = NewsPresenter(this.manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    /**
     * Runs on every view creation. It binds the adapter and a vertical layout manager to the new
     * RecyclerView and adds a margin decoration from R.dimen.divider, whose pixel value is
     * truncated by toInt, so 8.75 becomes 8.
     */
    private fun initList() {
        if (!hasData)
            adapter = NewsAdapter(this, this)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(
            MarginItemDecorator(
                context?.resources?.getDimension(R.dimen.divider)!!.toInt()
            )
        )
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a NewsResponse whose res is 0 updates the view model. Any other result only hides the
     * progress indicator and leaves the current list as it is.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.result is NewsResponse) {
            val r = pipeLineResponse.result as NewsResponse
            if (r.res == 0)
                vm.updateNewsList(r.news)
        }
    }

    /**
     * Hides progress and shows the message in a snackbar. When the message is null, progress is
     * hidden with no message shown.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        val mss = pipeLineResponse.message
        if (mss != null) {
            showSnackBar(mss, true)
        }
    }

    /**
     * Backing list given to the adapter. updateAdapters clears and refills it each time vm.news
     * emits.
     */
    private var news: ArrayList<News> = ArrayList()
    private fun updateAdapters(newsItem: List<News>) {
        news.clear()
        newsItem.forEach {
            news.add(it)
            adapter.notifyItemInserted(adapter.newsList.size)
        }
        adapter.newsList = news
    }

    /**
     * Marks the item as displayed, then navigates to the detail screen with a bundle holding its
     * title, its date under "published", its content and its image URL.
     */
    override fun onItemClick(position: Int, newsItem: News, view: View) {
        val b = Bundle()
        b.putString("title", newsItem.title)
        b.putString("published", newsItem.date)
        b.putString("content", newsItem.content)
        b.putString("image_url", newsItem.image_url)
        val fragment = NewsViewFragment()
        fragment.arguments = b
        newsItem.displayed = true

        gotoWithTransition(
            R.id.action_newsFragment_to_newsViewFragment,
            b
        )
    }
}
