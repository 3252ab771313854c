/*
 * Lists one category's options as checkbox rows, each showing the name and the price with its
 * currency. Tapping a checkbox flips that option's isSelected, tells listner the row position and
 * new state, and rebinds the whole list. The option objects hold the selection state, so it
 * survives when rows are rebound.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.Listners.OnCalcAddsPrice
import com.brareto.sa.R
import com.brareto.sa.data.Model.Placedetails.Option

import kotlinx.android.synthetic.main.item_cheacked_value.*

class Addition2Adapter(
    context: Context,
    data: MutableList<Option>

) : ParentRecyclerAdapter<Option>(context, data) {
    companion object{
        var context: Context? = null
    }
    // Set by the owner before rows are bound; while it is null, toggles still change the model but
    // nobody is told.
    var listner: OnCalcAddsPrice? = null
    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
    val viewHolder=LayoutInflater.from(parent.context).inflate(R.layout.item_cheacked_value, parent, false).run{ViewHolder(this)}
        viewHolder.setOnItemClickListener(itemClickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }
    inner class ViewHolder(itemView:View):ParentRecyclerViewHolder(itemView){
        fun onBindData(position: Int){
            val model = data[position]
            tv_add_name.text = model.name
            tv_ads_price.text =  "${model.price}\t${model.currency}"
            // The box is set from the model on each bind, so a reused row never shows the checked
            // state of the row it last held.
            ch_add.isChecked = model.isSelected
            ch_add.setOnClickListener {
                model.isSelected= !model.isSelected
                // position is the index within this category's options, not across all categories.
                listner?.onGetPosition(position,model.isSelected)
                // Rebinding every row keeps each box in step with its model flag.
                notifyDataSetChanged()}
        }
    }

}
