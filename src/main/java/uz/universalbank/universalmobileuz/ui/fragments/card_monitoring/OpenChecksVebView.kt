/*
 * Shows a web page in a styled dialog, with a progress bar visible while each page loads. onCreate
 * applies the dialog style, onCreateView inflates the binding, and onViewCreated then calls
 * initViews. initViews attaches a WebViewClient that toggles the progress bar, turns on zoom, wide
 * viewport and JavaScript, and loads the address given to the constructor. initViews uses both
 * binding and the fragment's view, so it can only run once onCreateView has returned.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.OpenChecksVebviewBinding

/**
 * string is the address passed to loadUrl; it lives only in this instance, not in the arguments
 * Bundle.
 */
class OpenChecksVebView(val string: String) : DialogFragment() {

    /**
     * Set in onCreateView; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OpenChecksVebviewBinding

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogAnimationForMonitoringInfo)
        // A recreated dialog has lost the page that it shows, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OpenChecksVebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

    }

    private fun initViews() {
        // Both callbacks fire for each navigation inside the view, including followed links, so
        // the progress bar shows and hides per page.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                binding.progressbar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressbar.visibility = View.GONE
            }
        }
        // The settings are applied before loadUrl so the first page already loads with them;
        // overview mode with a wide viewport fits wide pages to the screen.
        view!!.findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
        view!!.findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        view!!.findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        view!!.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        view!!.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webView).loadUrl(string)
    }

    companion object {
        const val TAG = "FULLSCREEN"
    }

}
