// Stand-in for smarteist Android-Image-Slider's SliderViewAdapter: not published as a package.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Each page is a view holder whose itemView goes into the pager. */
abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> : PagerAdapter() {

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    abstract override fun getCount(): Int

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    override fun isViewFromObject(view: View, item: Any) = (item as ViewHolder).itemView === view

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as ViewHolder).itemView)
    }

    // Pages are rebuilt on notifyDataSetChanged.
    override fun getItemPosition(item: Any) = POSITION_NONE

    open class ViewHolder(val itemView: View)
}
