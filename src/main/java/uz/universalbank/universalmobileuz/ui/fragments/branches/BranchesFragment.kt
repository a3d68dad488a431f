/*
 * Shows bank branches from the presenter's reply as pins on a Google MapView, with the user's last
 * known location as a separate marker. onCreateView inflates the layout, attaches the presenter
 * and starts async map loading, and onViewCreated requests branches unless hasData is already set.
 * The reply and onMapReady can arrive in either order, so each draws the pins only when the other
 * has already happened, tracked by hasData and onMapIsCalled. The branch list, the split lists and
 * the map sit in the companion object and outlive a single view. Tapping a pin fills the info
 * strip, and tapping the strip opens BranchInfoFragment with the matched branch's fields.
 */
package uz.universalbank.universalmobileuz.ui.fragments.branches

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil

import kotlin.math.roundToInt

import org.koin.android.ext.android.getKoin

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Branches
import uz.universalbank.universalmobileuz.base.models.BranchesResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentBranchesBinding
import uz.universalbank.universalmobileuz.ui.adapters.BranchesAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.brancheslist.BranchListFragment
import uz.universalbank.universalmobileuz.utils.extensions.bitmapDescriptorFromVector
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.lockScreen
import uz.universalbank.universalmobileuz.utils.extensions.unlockScreen

class BranchesFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback, LocationListener,
    GoogleMap.OnMarkerClickListener, BranchesMvpView, BaseInterface {
    private var binding: FragmentBranchesBinding? = null
    private var branchesAdapter: BranchesAdapter? = null

    /**
     * When true, onViewCreated skips the request and onMapReady draws the pins at once; it is set
     * only after a reply whose result is 0.
     */
    var hasData = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var lastLocation: Location? = null
    /**
     * Key under which the MapView's own state is nested inside the fragment's saved bundle;
     * onSaveInstanceState writes it and onCreateView reads it back.
     */
    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

    /**
     * Coordinates of the last tapped branch pin, written by the marker listener in initMarkers.
     */
    private var location: LatLng? = null

    /**
     * Set once onMapReady has assigned map, and checked by responseMessage before drawing pins;
     * onDestroyView clears it because a new view gets a new map callback.
     */
    private var onMapIsCalled = false

    /**
     * Kept so that currLocationMarker can remove the old "Current Location" marker before it adds
     * a new one.
     */
    private var currentMarker: Marker? = null

    private var presenter: BranchesPresenter<BranchesMvpView>? = null

    /**
     * Resolved from Koin on first use, which is initMvp during onCreateView.
     */
    private val manager : BaseManager by lazy { getKoin().get() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBranchesBinding.inflate(inflater, container, false)
        binding?.toolbar?.let { changeToolbarFont(it) }
        initMvp()
        setHasOptionsMenu(true)
        setOnClickListeners()
        // Only the nested MapView bundle is restored; with no saved state the MapView gets null
        // and starts fresh.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        binding?.mapView?.onCreate(mapViewBundle)
        // onMapReady runs later, so map cannot be used before that callback.
        binding?.mapView?.getMapAsync(this)

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onCreateView runs, so it is ready by the time onMapReady calls
        // currLocationMarker.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first visit fetches branches and locks the screen until responseMessage or
        // onDestroyView unlocks it; when data is already held, only the spinner is hidden.
        if (!hasData) {
            presenter?.getBranches()
            lockScreen(requireActivity())
        } else {
            binding?.progress?.visibility = View.GONE
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnClickListeners() {
        binding?.search?.setOnClickListener(this)
        binding?.branchInfo?.setOnClickListener(this)
    }

    private fun initMvp() {
        presenter = BranchesPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    /**
     * Stores the map in the companion so later calls can reach it, and applies the night style
     * only in night UI mode. It turns off the built-in controls, draws pins if data has already
     * arrived, then places the user marker without animation at zoom 12.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        onMapIsCalled = true
        // Masking uiMode keeps only the night bits, so other mode flags do not affect the
        // comparison.
        val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            try {
                val  success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(), R.raw.style_json
                    )
                )
                // setMapStyle returns false when the style JSON cannot be parsed; in both failure
                // paths the map keeps its default look.
                if (!success) {
                    Log.e("===", "Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                Log.e("===", "Can't find style. Error: ", e)
            }
        }
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        // This listener applies until initMarkers replaces it with its own lambda once the pins
        // are drawn.
        map.setOnMarkerClickListener(this)
        if (hasData) {
            initMarkers()
        }
        currLocationMarker(12f, false)
    }

    /**
     * Shared by every instance and kept across view recreation; map is lateinit, so reading it
     * before the first onMapReady throws.
     */
    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
        var currentLatLng: LatLng? = null
        var list: List<Branches>? = null
        var listAtms: ArrayList<Branches> = arrayListOf()
        var listExchangePoints: ArrayList<Branches> = arrayListOf()
        var listChildBranches: ArrayList<Branches> = arrayListOf()
        lateinit var map: GoogleMap
    }

    /**
     * Replies whose result is not a BranchesResponse are ignored; for a result code other than 0
     * it only hides the spinner and unlocks the screen.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        if (pipeLineResponse.result is BranchesResponse) {
            binding?.progress?.visibility = View.GONE
            unlockScreen(requireActivity())
            val response = pipeLineResponse.result as BranchesResponse
            if (response.result == 0) {
                branchesAdapter = BranchesAdapter(this)
                branchesAdapter?.submitList(response.branches)
                hasData = true
                list = response.branches
                // Each split list is filled only while empty, so later replies add no duplicates
                // and the lists keep the entries of the first successful reply. For example, codes
                // F, B, H, F give two, one and one entries.
                if (listChildBranches.isEmpty()) {
                    for (b in list!!.indices) {
                        if (list!![b].filial_type == "F") {
                            listChildBranches.add(list!![b])
                        }
                    }
                }
                if (listAtms.isEmpty()) {
                    for (bi in list!!.indices) {
                        if (list!![bi].filial_type == "B") {
                            listAtms.add(list!![bi])
                        }
                    }
                }
                if (listExchangePoints.isEmpty()) {
                    for (c in list!!.indices) {
                        if (list!![c].filial_type == "H") {
                            listExchangePoints.add(list!![c])
                        }
                    }
                }
                // If the map is not ready yet, onMapReady draws the pins later, because hasData is
                // now true.
                if (onMapIsCalled) {
                    initMarkers()
                }
            }
        }
    }

    private fun initMarkers() {
        for (i in list!!.indices) {
            val x = if (list!![i].x_coordinate == "") 0.0 else list!![i].x_coordinate.toDouble()
            Log.d("TTT", x.toString())
            val y = if (list!![i].y_coordinate == "") 0.0 else list!![i].y_coordinate.toDouble()
            val sydney = LatLng(x, y)
            map.addMarker(
                MarkerOptions().position(sydney)
                    .title(list!![i].name)
                    .icon(bitmapDescriptorFromVector(App.context, R.drawable.ic_pin_1))
            )
        }
        // Finds the branch by matching the marker title to its name and the marker latitude to its
        // parsed x_coordinate, so two branches with the same name at different latitudes stay
        // apart. Returning false keeps the map's default tap behaviour of showing the info window
        // and centring on the pin.
        map.setOnMarkerClickListener { marker: Marker ->
            for (m in list!!.indices) {
                if ((marker.title == list!![m].name) &&
                    (marker.position.latitude == (if (list!![m].x_coordinate == "") 0.0 else list!![m].x_coordinate.toDouble()))
                ) {
                    binding?.name?.text = list!![m].name
                    val coordinates = LatLng(
                        if (list!![m].x_coordinate == "") 0.0 else list!![m].x_coordinate.toDouble(),
                        if (list!![m].y_coordinate == "") 0.0 else list!![m].y_coordinate.toDouble()
                    )
                    location = coordinates
                    val current = currentLatLng
                    if (current != null) {
                        // Distance in km, rounded to two places: 3456.789 m gives 3.456789, times
                        // 100 is 345.6789, rounded to 346, divided by 100 is 3.46. With no known
                        // user position the label is blank.
                        val df = SphericalUtil.computeDistanceBetween(current, coordinates) / 1000
                        val d = (df * 100.0).roundToInt() / 100.0
                        binding?.tvDistance?.text = "От вас $d км"
                    } else {
                        binding?.tvDistance?.text = ""
                    }
                    // onClick compares this latitude text with the branch's raw x_coordinate
                    // string.
                    binding?.lat?.text = marker.position.latitude.toString()
                    binding?.branchInfo?.visibility = View.VISIBLE
                }
            }
            false
        }
        // Tapping the map away from a pin hides the info strip.
        map.setOnMapClickListener {
            binding?.branchInfo?.visibility = View.GONE
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message!!, true)
    }

    /**
     * Reuses the nested bundle if super already wrote one, or else creates it, so the MapView
     * always saves into the key that onCreateView reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding?.mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        // A MapView does not follow the host lifecycle by itself, so this method and those around
        // it forward each callback to it.
        binding?.mapView?.onResume()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // A branch reply that comes after this no longer reaches the fragment, so the screen
        // that waits for it is unlocked here.
        presenter?.onDetach()
        unlockScreen(requireActivity())
        binding?.mapView?.onDestroy()
        binding = null
        onMapIsCalled = false
        currentMarker = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding?.mapView?.onDestroy()
        // Releases the drawer lock taken in onStart.
        unlockDrawer()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onStart() {
        // Asks for fine location whenever it is missing, then starts the MapView, sets the
        // back-arrow toolbar, hides the bottom navigation and locks the drawer.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
        binding?.mapView?.onStart()
        initToolbarWithArrow(this, binding?.toolbar)
        hideBottomNav(this)
        lockDrawer()
        super.onStart()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search -> {
                currLocationMarker(14f, true)
                binding?.branchInfo?.visibility = View.GONE
            }
            R.id.branch_info -> {
                Log.d("===", "branchInfo")
                // Opens details only for a branch whose name matches the strip text and whose
                // x_coordinate string equals the latitude text exactly. The stored string must
                // read the same as the Double's text form, and the first match wins.
                for (i in list!!.indices) {
                    if (binding?.name?.text!!.isNotEmpty()
                        && (binding?.name?.text!! == list!![i].name)
                        && binding?.lat?.text!!.equals(list!![i].x_coordinate)
                    ) {
                        val bundle = Bundle()
                        bundle.putString("name", list!![i].name)
                        bundle.putString("phone", list!![i].helpline)
                        bundle.putString("mode", list!![i].working_time)
                        bundle.putString("workdays", list!![i].admission_days)
                        bundle.putString("address", list!![i].address)
                        bundle.putString("transport", list!![i].transport)
                        bundle.putString("x", list!![i].x_coordinate)
                        bundle.putString("y", list!![i].y_coordinate)

                        val fragment = BranchInfoFragment()
                        fragment.arguments = bundle
                        // Shown as a dialog, with the matched branch's fields passed under the
                        // bundle keys above.
                        fragment.show(requireFragmentManager().beginTransaction(), BranchInfoFragment.TAG)
                        break
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu_branches item opens the branch list as a dialog.
        if (item.itemId == R.id.action_branches) {
            val f = BranchListFragment()
            f.show(requireFragmentManager().beginTransaction(), BranchListFragment.TAG)
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("MissingPermission")
    private fun currLocationMarker(zoom: Float, isMove: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
            return
        }
        map.isMyLocationEnabled = true
        fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location ->
            // The last known location can be null.
            if (location != null) {
                lastLocation = location
                currentLatLng = LatLng(location.latitude, location.longitude)
                // Each call replaces the previous "Current Location" marker, so a search tap
                // leaves only one.
                currentMarker?.remove()
                currentMarker = map.addMarker(MarkerOptions().position(currentLatLng!!).title("Current Location"))
                if (isMove) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        currentLatLng!!, zoom))
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        currentLatLng!!, zoom))
                }
            }
        }
    }

    /**
     * Left empty; the user marker comes from the single last-location read in currLocationMarker,
     * not from these callbacks.
     */
    override fun onLocationChanged(location: Location) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false keeps the default pin tap behaviour.
        return false
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Called only because onCreateView sets setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_branches, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

}
