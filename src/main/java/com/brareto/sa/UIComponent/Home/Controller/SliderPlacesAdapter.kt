/*
 * Shows each Slider as a row with its image, name and distance text, inflated from
 * item_slider_place. A null list becomes an empty ArrayList, and any other list is copied with
 * toMutableList before it reaches the base adapter, so later changes to the caller's list do not
 * reach the rows. Holders get the adapter's itemClickListener when they are built, and they are
 * filled from data by position.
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
import com.brareto.sa.data.Model.HomeAds.Slider

// The rows keep the order of the given list, so a clicked position indexes that list too.
class SliderPlacesAdapter(context: Context?, data: List<Slider>?) :
    ParentRecyclerAdapter<Slider>(context, data?.toMutableList() ?: ArrayList()) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_place, parent, false)
        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        fun onBindData(position: Int) {
            val place = data[position]
            containerView.findViewById<ImageView>(R.id.iv_slider_place_image).loadImageFromUrl(place.image)
            containerView.findViewById<TextView>(R.id.tv_slider_place_name).text = place.name
            // distance is shown exactly as the string it arrives as; no unit or formatting is
            // added here.
            containerView.findViewById<TextView>(R.id.tv_slider_place_distance).text = place.distance
        }
    }
}
