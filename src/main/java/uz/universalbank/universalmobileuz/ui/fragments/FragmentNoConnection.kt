/*
 * Shows a no-connection screen with a refresh button. The fragment is its own click listener: a
 * click checks connectivity, and if a network is connected, pop removes this fragment so the
 * earlier screen returns. While offline a refresh press does nothing, and the user stays on this
 * screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentNoConnectionBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.pop

class FragmentNoConnection : BaseFragment(), View.OnClickListener {

    private var binding: FragmentNoConnectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoConnectionBinding.inflate(inflater, container, false)

        hideBottomNav(this)
        setOnClickListener()
        return binding?.root
    }

    private fun setOnClickListener() {
        binding?.btnRefresh?.setOnClickListener(this)
    }

    /**
     * Dispatches on view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_refresh -> {
                if (isOnline()) pop(this)
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected. With no active
     * network, activeNetworkInfo is null and the result stays false.
     */
    private fun isOnline(): Boolean {
        var isOnline = false
        try {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = cm.activeNetworkInfo
            isOnline = networkInfo != null && networkInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return isOnline
    }
}
