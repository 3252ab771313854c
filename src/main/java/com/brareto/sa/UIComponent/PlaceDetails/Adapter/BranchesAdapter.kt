/*
 * Shows each branch, a PlaceSpecialModel, as a row from item_branch with its store's name and
 * address. Holders are created with the adapter's itemClickListener and filled by position from
 * data. A clicked position can therefore be read back from that same list, as ActivityBranches
 * does.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel

class BranchesAdapter(context: Context, data: MutableList<PlaceSpecialModel>) : ParentRecyclerAdapter<PlaceSpecialModel>(context, data) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_branch, parent, false)
        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        fun onBindData(position: Int) {
            val branch = data[position]
            // A branch without a store sets both texts to null, which a TextView shows as empty.
            containerView.findViewById<TextView>(R.id.tv_branch_name).text = branch.store?.name
            containerView.findViewById<TextView>(R.id.tv_branch_address).text = branch.store?.address
        }
    }
}
