/*
 * Shows each CategoryModel as a row with its image and name, inflated from item_category.
 * onCreateViewHolder builds the holder and gives it the adapter's itemClickListener.
 * onBindViewHolder fills that holder from data at the same position, so the row count, the rows
 * and any clicked position all refer to one list.
 */
package com.brareto.sa.UIComponent.Home.Controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.data.Model.CategoryModel.CategoryModel

class CategoryAdapter(context: Context?, data: ArrayList<CategoryModel>) : ParentRecyclerAdapter<CategoryModel>(context, data) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        fun onBindData(position: Int) {
            val category = data[position]
            // A null or empty image loads nothing, because loadImageFromUrl returns at once.
            containerView.findViewById<ImageView>(R.id.iv_category_image).loadImageFromUrl(category.image)
            containerView.findViewById<TextView>(R.id.tv_category_name).text = category.name
        }
    }
}
