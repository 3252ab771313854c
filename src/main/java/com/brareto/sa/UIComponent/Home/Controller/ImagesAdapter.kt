/*
 * Feeds the ad slider from the list of Ad, with one page for each entry. Each page inflates
 * item_slider_image. onBindViewHolder loads that position's image into the view the holder already
 * holds.
 */
package com.brareto.sa.UIComponent.Home.Controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.brareto.sa.R
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.data.Model.HomeAds.Ad
import com.smarteist.autoimageslider.SliderViewAdapter

// One page per ad, showing its image.
class ImagesAdapter(context: Context?, val data: List<Ad>) : SliderViewAdapter<ImagesAdapter.SliderAdapterVH>() {

    override fun getCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_slider_image, parent, false)
        return SliderAdapterVH(itemView)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        viewHolder.imageView.loadImageFromUrl(data[position].image)
    }

    class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        /**
         * The ImageView is looked up once per holder, so binding a page only starts the image
         * load.
         */
        val imageView: ImageView = itemView.findViewById(R.id.iv_slider_image)
    }
}
