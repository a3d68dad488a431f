/*
 * Screen that lists course items in a RecyclerView and opens the calculator screen with them.
 * onCreateView builds the binding, list and presenter, then asks the presenter for the course list
 * unless the shared HomeVM already holds it. Replies come back through responseMessage or
 * errorMessage, which store the courses and date in HomeVM. The list itself is filled only by
 * observing vm.courses, so both a fresh reply and cached data reach the adapter through
 * updateAdapters. The presenter must exist before the request is made, and subProtocolId decides
 * whether a reply belongs to this screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.base.models.CourseItemHeader
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentRatesBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.RatesAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import java.util.HashMap

class RatesFragment : BaseFragment(), RatesMvpView {
        private var binding: FragmentRatesBinding? = null
        private var adapter: RatesAdapter? = null
        private var layoutManager: LinearLayoutManager? = null
        private val manager: BaseManager by inject()
        private var presenter: RatesPresenter<RatesMvpView>? = null
        /**
         * Becomes 305 only when this instance sends the course request; while it is still 0,
         * responseMessage ignores every reply, so a fragment recreated with cached courses never
         * handles one.
         */
        private var subProtocolId = 0
        private val vm: HomeVM by sharedViewModel()
        /**
         * Holds the rows shown now; updateAdapters clears and refills it, then hands it to the
         * adapter.
         */
        private var courses = ArrayList<CourseItem>()

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
                binding = FragmentRatesBinding.inflate(inflater, container, false)
                binding?.toolbar?.let { changeToolbarFont(it) }
                initList()
                // initMvp has to run before getCourseRates: with a null presenter the safe call
                // skips the request, yet hasCourses would still become true.
                initMvp()
                setOnClickListeners()
                getCourseRates()
                return binding?.root
        }

        private fun getCourseRates() {
                // The shared HomeVM outlives this fragment, so the course list is requested again
                // only after a failed request. Later visits reuse the cached courses and date. The flag is
                // set as soon as the request is sent, not when it succeeds.
                if (vm.hasCourses.not()) {
                        showProgress()
                        val requestMap: HashMap<String, String> = HashMap()
                        requestMap.put("sub_protocol", SubProtocol.GET_COURSE_LIST.toString())
                        presenter?.getCourseRates(requestMap)
                        // Set after the request is sent; responseMessage accepts a reply only
                        // while this value is in place.
                        subProtocolId = 305
                        vm.hasCourses = true
                }

                // The callback is tied to viewLifecycleOwner, so it goes away with the view; back
                // simply pops this fragment off the navigation back stack.
                requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                        findNavController().popBackStack()
                                }
                        }
                )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                observeViewModel()
        }

        private fun observeViewModel() {
                // Tied to viewLifecycleOwner so the observer is dropped with the view; this is the
                // only path by which courses reach the adapter.
                vm.courses.observe(viewLifecycleOwner, { courses ->
                        updateAdapters(courses)
                })
                // Shows the date cached by an earlier reply; responseMessage also sets the text
                // directly when a new reply arrives.
                binding?.published?.text = vm.updatedDate
        }

        private fun initMvp() {
                presenter = RatesPresenter<RatesMvpView>(manager)
                presenter?.onAttach(this)
                presenter?.setBaseInterface(this)
        }

        private fun initList() {
                adapter = RatesAdapter(requireContext())
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                binding?.list?.adapter = adapter
                binding?.list?.layoutManager = layoutManager
        }

        private fun setOnClickListeners() {
                // Passes the adapter's current rows and the shown date to the calculator; if the
                // adapter has no list yet, the bundle carries null for RATES_LIST.
                binding?.calculator?.setOnClickListener {
                        val bundle =
                                bundleOf(
                                        "RATES_LIST" to adapter?.list,
                                        "RATES_DATE" to binding?.published?.text
                                )
                        gotoWithTransition(R.id.calculatorFragment, bundle)
                }
        }

        override fun onStart() {
                super.onStart()
                // Hides the bottom navigation and locks the drawer on every start; onDestroy
                // unlocks the drawer again.
                hideBottomNav()
                setHasOptionsMenu(true)
                lockDrawer()
                initToolbarWithArrow(binding?.toolbar)
        }

        override fun onDestroy() {
                super.onDestroyView()
                unlockDrawer()
                super.onDestroy()
        }

        override fun responseMessage(pipeLineResponse: PipeLineResponse) {
                // Handles a reply only if it is of SUB_PROTOCOL type and this instance sent the
                // course request; the result is then cast to CourseItemHeader, which throws if it
                // is any other type.
                if (pipeLineResponse.dbTypes == DB_TYPES.SUB_PROTOCOL &&
                                subProtocolId == 305
                ) {
                        hideProgress()
                        val result = pipeLineResponse.result as CourseItemHeader
                        // updateCourseList feeds vm.courses, whose observer refreshes the list;
                        // the date is both cached in HomeVM for later views and shown now.
                        vm.updateCourseList(result.courses)
                        vm.updatedDate = result.date_begin
                        binding?.published?.text = result.date_begin
                }
        }

        override fun errorMessage(pipeLineResponse: PipeLineResponse) {
                hideProgress()
                // Clearing the flag lets the next getCourseRates call, in the next onCreateView,
                // send the request again. This runs for any error, without checking subProtocolId.
                vm.hasCourses = false
                pipeLineResponse.message?.let { showSnackBar(it) }
        }

        private fun updateAdapters(courseItem: List<CourseItem>) {
                // Example: a reply of 3 items empties courses, appends the 3 items one by one and
                // then sets courses as the adapter list; an empty reply leaves courses empty.
                courses.clear()
                for (item in courseItem) {
                        courses.add(item)
                        adapter?.apply {
                                // The index is the adapter list's size at that moment, or 0 while
                                // the adapter has no list yet.
                                val index = list?.size ?: 0
                                notifyItemInserted(index)
                        }
                }
                adapter?.list = courses
        }
}
