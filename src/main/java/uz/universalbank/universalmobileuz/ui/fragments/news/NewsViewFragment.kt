/*
 * Shows one news entry passed in through fragment arguments, with a toolbar and four buttons that
 * open outside links. onCreateView inflates the binding first, then sets the shared-element
 * transitions, wires the click listeners and fills the text fields, so every later step can reach
 * the views. The fragment itself is the click listener and dispatches on view id in onClick, while
 * onStart sets up the toolbar arrow each time the fragment becomes visible.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentNewsViewBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class NewsViewFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentNewsViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before the calls below, since they all read binding through safe calls and
        // would silently do nothing while it is null.
        binding = FragmentNewsViewBinding.inflate(inflater, container, false)
        binding?.toolbar?.let { changeToolbarFont(it) }
        // Enter and return use the same transition resource, so the shared image animates the same
        // way in both directions.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_image_transition)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_image_transition)
        setHasOptionsMenu(true)
        setOnClickListeners()
        init()
        return binding?.root
    }

    fun init() {
        // Without arguments the fields keep their layout text, and a missing key makes getString
        // return null, which leaves that TextView empty.
        arguments?.let {

            binding?.title?.text = it.getString("title")
            binding?.published?.text = it.getString("date")
            binding?.desc?.text = it.getString("content")
            binding?.published?.text = it.getString("published")

        }

    }


    private fun setOnClickListeners() {
        binding?.telegram?.setOnClickListener(this)
        binding?.instagram?.setOnClickListener(this)
        binding?.facebook?.setOnClickListener(this)
        binding?.website?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the four views registered in setOnClickListeners reach here, so any other id
        // matches no branch and is ignored.
        when (v?.id) {
            R.id.telegram -> {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.telegram.me/examplebank/")
                    )
                )
            }

            R.id.website -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://bank.example/")
                    )
                )
            }

            R.id.instagram -> {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://instagram.com/examplebank?igshid=1hxo8dou1wzj5/")
                    )
                )
            }

            R.id.facebook -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("fb://page/100000000000000")
                        )
                    )
                } catch (e: Exception) {
                    // No app handles the fb:// link, open the page in the browser instead
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplebank/")
                        )
                    )
                }
            }
        }
    }

    override fun onStart() {
        // This runs on every start, so the arrow toolbar is set up again after returning from
        // another screen.
        initToolbarWithArrow(this, binding?.toolbar)
        super.onStart()
    }
}
