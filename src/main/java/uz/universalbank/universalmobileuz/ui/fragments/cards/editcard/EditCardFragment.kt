/*
 * Shows twelve card background images in a swipeable pager and sends the user's chosen one for a
 * card. onCreateView attaches the presenter, fills the pager and reads the current background name
 * from the "cbg" argument to set the starting selection. Page swipes then keep selectedBg in step.
 * On the change button, the card details and chosen background name are written to Paper storage,
 * and then the presenter is asked to send the request. A success reply closes the screen, and an
 * error reply shows its message.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.editcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.BackgroundData
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentChangeCardBgBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.adapters.CardBgAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop

class EditCardFragment : BaseFragment(), View.OnClickListener, BaseInterface, EditCardMvpView {
    private var binding: FragmentChangeCardBgBinding? = null

    var presenter: EditCardPresenter<EditCardMvpView>? = null

    private var cardsAdapter: CardBgAdapter? = null

    /**
     * Zero-based pager page. Page n maps to the name "card_(n+1)".
     */
    private var selectedBg = 0

    private val manager by inject<BaseManager>()

    var bundle = Bundle()

    private var data = arrayListOf<BackgroundData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter = EditCardPresenter(manager)
        presenter!!.onAttach(this)
        presenter!!.setBaseInterface(this)
        binding = FragmentChangeCardBgBinding.inflate(inflater, container, false)

        binding?.toolbar?.let { changeToolbarFont(it) }

        bundle = requireArguments()

        loadData()
        initViewPager()
        setHasOptionsMenu(true)
        initToggle()
        setOnClickListener()
        // The arguments must hold "cbg", because `!!` throws otherwise. Example: "card_7" gives 7,
        // and selectedBg becomes 6. A name with no digits gives 0, which is clamped to page 0.
        val bg = getImagePosition(bundle.getString("cbg")!!)
        // image numbers start at 1, pager pages at 0
        selectedBg = (bg - 1).coerceAtLeast(0)

        return binding?.root
    }

    override fun onResume() {
        // Each resume jumps to the page of the background passed in the arguments, not to the last
        // swiped page.
        binding?.mainVp?.setCurrentItem(getImagePosition(bundle.getString("cbg")!!) - 1)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPagerListener()
    }

    private fun viewPagerListener() {
        binding?.mainVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // After onCreateView, this is the only place that updates selectedBg, so the value
                // sent is the last page selected.
                this@EditCardFragment.selectedBg = position
            }
        })
    }

    fun setOnClickListener() {
        binding?.btnChangeBg?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(binding?.toolbar)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_change_bg) {
            // The progress indicator shown here is hidden again in responseMessage or
            // errorMessage.
            showProgress()
            editCard()
        }
    }

    /**
     * The values are stored before the request because sendEditCardRequest passes no card data
     * itself.
     */
    private fun editCard() {
        Paper.book().write("card_number", bundle.getString("cnumber"))
        // Bundle.getChar returns the zero char when "cid" is absent.
        Paper.book().write("is_default", bundle.getChar("cid"))
        Paper.book().write("card_name", bundle.getString("cname"))
        Paper.book().write("background", getCardBackground(selectedBg))
        presenter?.sendEditCardRequest()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // A successful reply closes this screen.
        pop()
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // The error reply's message must be non-null, because `!!` throws otherwise.
        showSnackBar(pipeLineResponse.message!!, true)
    }

    private fun initViewPager() {
        // The adapter uses the list that loadData filled, so loadData must run first, as it does
        // in onCreateView.
        cardsAdapter = CardBgAdapter(requireContext(), data)
        binding?.mainVp?.adapter = cardsAdapter
        binding?.indicator?.setViewPager(binding?.mainVp)
    }

    private fun initToggle() {
        (activity as? HomeActivity)?.apply {
            this.supportActionBar?.setDisplayShowTitleEnabled(true)
            this.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The order of the images sets the page index: page i shows card_(i+1).
     */
    private fun loadData() {
        data.add(BackgroundData(R.drawable.card_1))
        data.add(BackgroundData(R.drawable.card_2))
        data.add(BackgroundData(R.drawable.card_3))
        data.add(BackgroundData(R.drawable.card_4))
        data.add(BackgroundData(R.drawable.card_5))
        data.add(BackgroundData(R.drawable.card_6))
        data.add(BackgroundData(R.drawable.card_7))
        data.add(BackgroundData(R.drawable.card_8))
        data.add(BackgroundData(R.drawable.card_9))
        data.add(BackgroundData(R.drawable.card_10))
        data.add(BackgroundData(R.drawable.card_11))
        data.add(BackgroundData(R.drawable.card_12))
    }

    /**
     * Page 0 gives "card_1" and page 4 gives "card_5". Both branches produce the same pattern.
     */
    private fun getCardBackground(selectedPage: Int): String =
        if (selectedPage == 0) ("card_1") else ("card_" + (selectedPage + 1))

    /**
     * Removes every non-digit, so "card_12" gives 12 and "card_" gives 0.
     */
    private fun getImagePosition(name: String) = Regex("[^0-9]").replace(name, "").let {
        if (it.isNotEmpty()) it.toInt() else 0
    }
}
