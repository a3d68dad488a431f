/*
 * Lets the user rename a card and pick one of twelve background images, then submits the change.
 * The card's name, number, id and current background arrive as fragment arguments. The digits of
 * the background name choose the starting ViewPager page, and swiping keeps selectedBg in step
 * with the visible page. Pressing the change button stores the edited values in the default Paper
 * book, shows progress and asks EditCardPresenter to send the request. The presenter reports back
 * through responseMessage or errorMessage, and both hide progress; a successful edit also flags
 * the shared HomeVM for refresh and pops this fragment.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.editcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.BackgroundData
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentEditCardNewBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.CardBgAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop

class NewEditCardFragment : BaseFragment(), View.OnClickListener, BaseInterface, EditCardMvpView {
    private lateinit var cardsAdapter: CardBgAdapter
    /**
     * Backing list for CardBgAdapter; its order fixes the mapping from page N to image card_(N+1).
     */
    private val data: ArrayList<BackgroundData> = arrayListOf()
    val manager: BaseManager by inject()
    private val vm: HomeVM by sharedViewModel()
    var presenter: EditCardPresenter<EditCardMvpView>? = null
    var bundle: Bundle = Bundle()
    /**
     * Zero-based pager page of the chosen background; it is set from the arguments, then updated
     * by swipes, and read when saving.
     */
    private var selectedBg: Int = 0

    private var binding: FragmentEditCardNewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment registers itself with the presenter both as its view and as its
        // BaseInterface, whose responseMessage and errorMessage it overrides below.
        presenter = EditCardPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
        binding = FragmentEditCardNewBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        bundle = requireArguments()
        // The list is filled before initViewPager builds the adapter from it, so the pager starts
        // with all twelve pages.
        loadData()
        initViewPager()
        setHasOptionsMenu(true)
        setOnClickListener()
        // Arguments must carry the strings cname and cbg; the non-null assertions here and in
        // onResume throw if either is missing.
        binding!!.cardName.setText(bundle.getString("cname")!!)
        // Pager positions are zero-based, image names start at card_1
        selectedBg = (getImagePosition(bundle.getString("cbg")!!) - 1).coerceAtLeast(0)
        return binding?.root
    }

    override fun onResume() {
        // Puts the pager back on the saved background each time the fragment resumes; for cbg
        // card_7 the digits give 7, so page 6 is shown.
        binding?.mainVp?.currentItem = getImagePosition(bundle.getString("cbg")!!) - 1
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.mainVp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                selectedBg = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        super.onViewCreated(view, savedInstanceState)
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
            editCard()
        }
    }

    private fun editCard() {
        // An empty name stops the save and shows a toast; a name made only of spaces still passes
        // this check.
        if (binding!!.cardName.editableText.toString() != "") {
            // Values are written to the default Paper book under fixed keys, and only then is
            // sendEditCardRequest called, which takes no arguments.
            Paper.book().write("card_number", bundle.getString("cnumber"))
            Paper.book().write("is_default", bundle.getChar("cid"))
            Paper.book().write("card_name", binding!!.cardName.editableText.toString())
            // Stores the image name rather than the pager index, so page 4 is saved as card_5.
            Paper.book().write("background", getCardBackground(selectedBg))
            showProgress()
            presenter?.sendEditCardRequest()
        } else {
            Toast.makeText(requireContext(), getString(R.string.input_card_name), Toast.LENGTH_SHORT).show()
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Responses for other DB_TYPES are ignored here, which leaves the progress indicator
        // showing.
        if (pipeLineResponse.dbTypes == DB_TYPES.EDIT_CARD_INFO) {
            hideProgress()
            // Tells the activity-scoped HomeVM that card data changed before this screen is left.
            vm.setShouldUpdate(true)
            pop()
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message!!, true)
    }

    private fun initViewPager() {
        cardsAdapter = CardBgAdapter(requireContext(), data)
        binding?.mainVp?.adapter = cardsAdapter
        // The indicator is bound after the adapter is set, so it sees all twelve pages.
        binding?.indicator?.setViewPager(binding?.mainVp)
    }

    private fun loadData() {
        with(data) {
            add(BackgroundData(R.drawable.card_1))
            add(BackgroundData(R.drawable.card_2))
            add(BackgroundData(R.drawable.card_3))
            add(BackgroundData(R.drawable.card_4))
            add(BackgroundData(R.drawable.card_5))
            add(BackgroundData(R.drawable.card_6))
            add(BackgroundData(R.drawable.card_7))
            add(BackgroundData(R.drawable.card_8))
            add(BackgroundData(R.drawable.card_9))
            add(BackgroundData(R.drawable.card_10))
            add(BackgroundData(R.drawable.card_11))
            add(BackgroundData(R.drawable.card_12))
        }
    }

    /**
     * Reverses getImagePosition minus one: page 0 gives card_1 and page 11 gives card_12, and the
     * 0 branch yields the same string as the general one.
     */
    private fun getCardBackground(selectedPage: Int): String {
        return when (selectedPage) {
            0 -> "card_1"
            else -> "card_${selectedPage + 1}"
        }
    }

    /**
     * Keeps only the digits of name, so card_12 gives 12; a name with no digits gives 0, which
     * onCreateView clamps to page 0.
     */
    private fun getImagePosition(name: String): Int {
        val getNumber = name.replace("[^0-9]".toRegex(), "")
        return if (getNumber.isEmpty()) 0 else getNumber.toInt()
    }
}
