/*
 * Lays out a 12-cell numeric keypad: positions 0 to 8 show digits 1 to 9, position 9 is a blank
 * cell, 10 shows 0 and 11 is backspace. Every clickable cell tags its view with its position and
 * shares one View.OnClickListener, so the listener tells keys apart by the tag, not by the text.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.databinding.NumpadBackspaceItemBinding
import uz.universalbank.universalmobileuz.databinding.NumpadItemBinding

class NumpadGridAdapter(context: Context, private val listener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_NUMBER = 1
    private val TYPE_BACKSPACE = 2
    private val TYPE_SPACE = 3

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Position 9 has its own type even though it inflates the backspace layout, so RecyclerView
     * never reuses the hidden blank cell as backspace, or the reverse.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            9 -> TYPE_SPACE
            11 -> TYPE_BACKSPACE
            else -> TYPE_NUMBER
        }
    }

    inner class NumberVH(private val numpadItemBinding: NumpadItemBinding) : RecyclerView.ViewHolder(numpadItemBinding.root){
        fun onBind(){
            // Tag 10 is the 0 key, so a listener that maps tags to digits must treat it apart from
            // tags 0 to 8, which are the digit minus one.
            if (position != 10) {
                numpadItemBinding.tvNumpad.text = (position + 1).toString()
            } else {
                numpadItemBinding.tvNumpad.text = "0"
            }
            numpadItemBinding.tvNumpad.tag = position
            numpadItemBinding.tvNumpad.setOnClickListener(listener)
        }
    }

    inner class ImageButtonVH(private val numpadBackspaceItemBinding: NumpadBackspaceItemBinding) : RecyclerView.ViewHolder(numpadBackspaceItemBinding.root){
        fun onBind(){
            when (position) {
                9 -> numpadBackspaceItemBinding.tvNumpad.visibility = View.INVISIBLE
                11 -> {
                    numpadBackspaceItemBinding.tvNumpad.tag = position
                    numpadBackspaceItemBinding.tvNumpad.setOnClickListener(listener)
                }
            }
        }
    }

    /**
     * Any type other than TYPE_NUMBER, TYPE_SPACE included, inflates the backspace layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == TYPE_NUMBER -> {
                NumberVH(NumpadItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                ImageButtonVH(NumpadBackspaceItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemCount(): Int = 12

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the same position rule that chose the holder class in
        // onCreateViewHolder, which is what makes the casts below hold.
        val type = getItemViewType(position)
        if (type == TYPE_NUMBER) {
            holder as NumberVH
            holder.onBind()
        } else {
            holder as ImageButtonVH
            holder.onBind()
        }
    }
}
