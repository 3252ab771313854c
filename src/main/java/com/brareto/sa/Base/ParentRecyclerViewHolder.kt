/*
 * Rows built on this holder report clicks through an OnItemClickListener. The clickable view can
 * be narrowed from the whole row with setClickableRootView. Both setters rewire the click.
 */
package com.brareto.sa.Base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brareto.sa.Listners.OnItemClickListener
import kotlinx.android.extensions.LayoutContainer

open class ParentRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    override val containerView: View = itemView

    private var mClickableRoot: View = itemView
    private var mRowClickListener: OnItemClickListener? = null

    /**
     * A click on the clickable root (the whole row unless set otherwise) reports the row.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mRowClickListener = listener
        onWireRootClick()
    }

    fun setClickableRootView(view: View) {
        mClickableRoot = view
        onWireRootClick()
    }

    private fun onWireRootClick() {
        // The listener and position are read when the click happens, so the order of the two
        // setters does not matter. A row being removed reports RecyclerView.NO_POSITION (-1).
        mClickableRoot.setOnClickListener { mRowClickListener?.onItemClick(it, bindingAdapterPosition) }
    }
}
