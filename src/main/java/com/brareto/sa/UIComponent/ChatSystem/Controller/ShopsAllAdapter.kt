/*
 * Binds shops (PlaceGoogleModel) into rows that show a logo, name, distance and address. A
 * discount label appears only for shops whose offer flag is the exact string "true". Each holder
 * looks up its shop in the adapter's data by position when it is bound.
 */
package com.brareto.sa.UIComponent.ChatSystem.Controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel

import de.hdodenhof.circleimageview.CircleImageView

class ShopsAllAdapter(context: Context, data: MutableList<PlaceGoogleModel>) : ParentRecyclerAdapter<PlaceGoogleModel>(context, data) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_specific_shop_item, parent, false)
        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        fun onBindData(position: Int) {
            // The position must be inside data's range, or this list access throws.
            val shop = data[position]
            containerView.findViewById<CircleImageView>(R.id.iv_logo).loadImageFromUrl(shop.icon)
            containerView.findViewById<TextView>(R.id.tv_name).text = shop.name
            containerView.findViewById<TextView>(R.id.tv_dist).text = shop.distance
            containerView.findViewById<TextView>(R.id.tv_addresse).text = shop.address
            // This is a string comparison, so "True", "1" or null all hide the label.
            if (shop.offer == "true"){
                // Both branches set visibility because recycled rows keep the state an earlier
                // shop left.
                containerView.findViewById<TextView>(R.id.tv_discount).setVisibility(true)
                containerView.findViewById<TextView>(R.id.tv_discount).text = buildString {
                    append(this@ShopsAllAdapter.context?.getString(R.string.discount)) .append("\t"); append(shop.offer_amount)  .append("\t"); append("\u066a")}
            }else
                containerView.findViewById<TextView>(R.id.tv_discount).setVisibility(false)

        }
    }

    companion object {
        /**
         * Because this lives in the companion object, one value is shared by every ShopsAllAdapter
         * instance.
         */
        var context: Context? = null

    }
}
