/*
 * Shows one row per option category, each with the category title and a nested list of its
 * options. On bind, the row builds an Addition2Adapter over that category's options and passes on
 * this adapter's listner. Checkbox toggles in any nested list therefore reach the same listener
 * and change the Option objects held in the categories.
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
import com.brareto.sa.data.Model.Placedetails.Option2

import kotlinx.android.synthetic.main.item_text.*

class AdditionAdapter(
    context: Context,
    data: MutableList<Option2>

) : ParentRecyclerAdapter<Option2>(context, data) {
    companion object{
        var context: Context? = null
    }
    // This value is copied into each nested adapter when a row is bound. Setting it later only
    // reaches rows bound after that.
    var listner: OnCalcAddsPrice? = null
    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val viewHolder=LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false).run{ViewHolder(this)}
        viewHolder.setOnItemClickListener(itemClickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }
    inner class ViewHolder(itemView:View):ParentRecyclerViewHolder(itemView){
        /**
         * Each category row nests its own Addition2Adapter over that category's options, and it is
         * rebuilt on every bind with this adapter's listner.
         */
        fun onBindData(position: Int){
            val model = data[position]
            tv_type.text =model.catTitle
            // The cast does not copy the list, so toggles in the nested adapter change this
            // category's own options and still show after a rebind.
            val adapter=Addition2Adapter(context!!,model.listOptions as MutableList<Option>)
            adapter.listner = listner
            add_recycler.adapter=adapter
        }
    }

}
