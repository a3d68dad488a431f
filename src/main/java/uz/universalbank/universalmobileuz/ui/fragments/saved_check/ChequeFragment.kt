/*
 * Shows one cheque's HTML, passed in the "html" argument, in a WebView and lets the user share it
 * as an image. onCreate reads the argument and onCreateView enables whole-document drawing before
 * the WebView is inflated. initViews then loads the HTML and wires the save button to share. share
 * renders the WebView at its measured size into a bitmap, inserts it into the device's image store
 * and starts a send intent with the resulting URI.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import uz.universalbank.universalmobileuz.databinding.FragmentChequeBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class ChequeFragment : BaseFragment() {

    private lateinit var binding: FragmentChequeBinding
    /**
     * Stays null when the argument is missing, and then nothing is loaded into the WebView.
     */
    private var html: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            html =
                it.getString("html")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before any WebView is created in the process, so that drawing the WebView
        // captures the whole document and not only the visible part.
        WebView.enableSlowWholeDocumentDraw()
        binding = FragmentChequeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.apply {

            saveAsPdf.setOnClickListener {
                share()
            }

            webView.webViewClient = WebViewClient()
            // Uses cached resources when available and only goes to the network when they are
            // missing.
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.buildDrawingCache(true)

            html?.let {
                // The HTML is loaded as UTF-8 text; the base URL only gives relative references
                // something to resolve against.
                webView.loadDataWithBaseURL("fake://not/needed", it, "text/html", "utf-8", "")

            }

        }
    }

    // Renders the web view into a bitmap, stores it in the gallery and shares it
    private fun share() {
        binding.webView.isDrawingCacheEnabled = true

        binding.webView.buildDrawingCache()

        var bmWebView: Bitmap? = null

        // Before layout the measured size is 0, so no bitmap is made and share returns without
        // inserting or sending anything.
        if (binding.webView.measuredWidth > 0 && binding.webView.measuredHeight > 0) {

            bmWebView = Bitmap.createBitmap(
                binding.webView.measuredWidth,
                binding.webView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        if (bmWebView != null) {
            val c = Canvas(bmWebView!!)
            c.drawBitmap(bmWebView, 0f, bmWebView.height.toFloat(), Paint())
            // Draws the WebView's content onto the canvas backed by the bitmap.
            binding.webView.draw(c)
        }

        if (bmWebView == null) return

        // insertImage returns a content URI string, or null when the insert fails, in which case
        // the next line returns.
        val path =
            MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver,
                bmWebView,
                "Check",
                null
            )
        val uri = Uri.parse(path ?: return)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the image URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/jpg"
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        hideBottomNav()
        // Toolbar, bottom navigation and drawer are set up the same way as in ChecksFragment.
        setHasOptionsMenu(true)
        lockDrawer()
        initToolbarWithArrow(binding.toolbar)
    }


}
