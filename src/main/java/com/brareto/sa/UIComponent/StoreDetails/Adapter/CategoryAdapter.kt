/*
 * Shows store menu categories as name chips from item_store_category, each highlighted by its
 * select flag. Rows are filled by position from data, and holders carry the adapter's
 * itemClickListener. The background is set on every bind in both cases, so a recycled view never
 * keeps an old highlight. This adapter never changes select itself, so a highlight moves only
 * after the data changes and the rows are bound again.
 */
package com.brareto.sa.UIComponent.StoreDetails.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.data.Model.PlaceGoogleDetails.MenuCategory

class CategoryAdapter(context: Context, data: MutableList<MenuCategory>) : ParentRecyclerAdapter<MenuCategory>(context, data) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_store_category, parent, false)
        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        fun onBindData(position: Int) {
            val category = data[position]
            val name = containerView.findViewById<TextView>(R.id.tv_store_category)
            name.text = category.name
            // Only a category whose select is true is highlighted; null counts as not selected.
            name.setBackgroundResource(if (category.select == true) R.drawable.selected else R.drawable.unselected)
        }
    }
}
