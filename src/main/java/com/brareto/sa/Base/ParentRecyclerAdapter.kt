package com.brareto.sa.Base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.brareto.sa.Listners.OnItemClickListener

/**
 * Keeps the list it is given by reference, so removing a row also removes it from that list.
 */
abstract class ParentRecyclerAdapter<T>(val context: Context?, val data: MutableList<T>) :
    RecyclerView.Adapter<ParentRecyclerViewHolder>() {

    private var mItemClickListener: OnItemClickListener? = null

    val itemClickListener: OnItemClickListener?
        get() = mItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    /**
     * Replaces the rows with the given list, in its order.
     */
    fun updateAll(list: List<T>) {
        val items = ArrayList(list)
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The rows after the removed one are rebound, so positions they captured stay right.
     */
    fun Delete(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size - position)
    }

    fun DeleteAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
