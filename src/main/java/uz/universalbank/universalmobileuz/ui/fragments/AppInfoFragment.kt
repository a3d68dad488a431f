/*
 * Shows the app's about screen. onCreateView inflates the view binding and sets up the toolbar,
 * then onViewCreated calls initViews to wire each row to its action: rating opens the store
 * listing for the running package, the bank info row navigates inside the app, the offer row opens
 * a web page, and share sends the store link through a chooser. The binding is assigned in
 * onCreateView, and the lifecycle runs that before onViewCreated, so initViews always sees it set.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.FragmentAppInfoBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class AppInfoFragment : BaseFragment() {

    /**
     * lateinit, so reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAppInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppInfoBinding.inflate(inflater, container, false)
        val view = binding.root
        changeToolbarFont(binding.toolbar)
        initToolbarWithArrow(this, binding.toolbar)
        hideBottomNav(this)
        // Registers the fragment to receive options menu callbacks.
        setHasOptionsMenu(true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

        // The version label is a literal string, not read from the installed package.
        binding.appVersion.text = "v1.7.2"
        binding.rateUs.setOnClickListener {
            // The market: scheme is tried first; if no app can handle it, startActivity throws
            // ActivityNotFoundException and the catch opens the same listing over http.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + App.context.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // An ActivityNotFoundException from this second launch is not caught here.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + App.context.packageName)
                    )
                )
            }
        }
        binding.bankInfo.setOnClickListener {
            // Navigates by destination id; the id must exist in the navigation graph that hosts
            // this fragment.
            gotoWithTransition(R.id.bankInfoFragment2)
        }
        binding.publicOffer.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://portal.example/cib/default.htm")
                )
            )
        }
        // Each createFromAsset call loads the font file from assets again, so the two labels get
        // separate Typeface objects of the same face.
        binding.appName.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
        binding.appVersion.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
        binding.share.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody =
                "Application Link : https://play.google.com/store/apps/details?id=" + App.context.packageName
            // The subject holds a fixed package id, while the body uses the running package name,
            // so the two differ if the app runs under another id.
            sharingIntent.putExtra(
                android.content.Intent.EXTRA_SUBJECT,
                "https://play.google.com/store/apps/details?id=uz.universalbank.universalmobileuz"
            )
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody)
            // createChooser shows the app picker on every share, not a saved default handler.
            startActivity(Intent.createChooser(sharingIntent, "Share App Link Via :"))
        }
    }
}
