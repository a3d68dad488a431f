/*
 * Shows one suggestion's name, email, text and date, read as strings from the fragment arguments
 * into a view binding created in onCreateView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.universalbank.universalmobileuz.databinding.FragmentSuggestionInfoBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class SuggestionInfoFragment : BaseFragment() {

    private var binding: FragmentSuggestionInfoBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the toolbar and text views are touched below; every later
        // access goes through it null-safely.
        binding = FragmentSuggestionInfoBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        initSuggestionInfo()
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after onCreateView has set the binding.
        initToolbarWithArrow(binding?.toolbar)
    }

    private fun initSuggestionInfo() {
        // With no arguments, the text views keep their layout defaults; a missing key sets a null
        // text.
        val arguments = arguments
        arguments?.apply {
                binding?.nameTv?.text = getString("name")
                binding?.emailTv?.text = getString("email")
                binding?.textTv?.text = getString("text")
                binding?.dateTv?.text = getString("date")
            }
        }

}
