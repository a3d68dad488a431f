/*
 * Shows deposit details as an HTML page inside a WebView, reading the markup from the fragment
 * arguments under "deposit_key". It also styles the toolbar and gives it a back arrow.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uz.universalbank.universalmobileuz.databinding.FragmentDepositWebViewBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class DepositWebView : BaseFragment() {
    private var binding: FragmentDepositWebViewBinding? = null
    private var summary = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDepositWebViewBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        arguments?.let {
            // If the fragment has no arguments, summary stays empty.
            summary = it.getString("deposit_key")!!
        }
        // With a null base URL, the summary string is rendered as inline HTML decoded as UTF-8
        // rather than loaded from a URL.
        binding?.webview?.loadDataWithBaseURL(
            null,
            summary,
            "text/html",
            "utf-8",
            null
        )
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The arrow toolbar is set up in onStart, so it is applied again each time the fragment
        // becomes visible.
        initToolbarWithArrow(binding?.toolbar)
    }
}
