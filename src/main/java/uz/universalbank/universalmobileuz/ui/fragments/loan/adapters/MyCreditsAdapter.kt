/*
 * Lists the user's credits from the list given at construction. Each row gets the product name,
 * current debt formatted with a UZS suffix, loan id and opening and closing dates. Tapping a row
 * passes that row's position and item to baseInterface.openPageCredit. The adapter keeps the list
 * it was handed, so changes to that list only show once the owner calls a notify method.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem

class MyCreditsAdapter(
    private val list: ArrayList<CreditItem>,
    private val baseInterface: BaseInterface
) :
    RecyclerView.Adapter<MyCreditsAdapter.ViewHolder>() {

    /**
     * Views are looked up once when the holder is created, so binding only has to set text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textDepositName: TextViewMedium = view.findViewById(R.id.title)
        val textDate: TextViewMedium = view.findViewById(R.id.year_interest)
        val loanId: TextViewRegular = view.findViewById(R.id.loan_id)
        val openingDate: TextViewRegular = view.findViewById(R.id.open_date)
        val closingDate: TextViewRegular = view.findViewById(R.id.close_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_credit, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



        val item = list[position]

        (App.formatMoney(item.dept_curr) + " UZS").also { holder.textDate.text = it }

        holder.loanId.text = item.loan_id
        holder.textDepositName.text = item.product_name
        holder.openingDate.text = item.open_date
        holder.closingDate.text = item.close_date

        // The lambda captures the position and item from this bind, and a recycled holder gets a
        // fresh lambda on its next bind.
        holder.itemView.setOnClickListener {
            baseInterface.openPageCredit(position,item)
        }


    }
}
