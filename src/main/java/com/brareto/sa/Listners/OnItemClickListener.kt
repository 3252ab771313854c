/*
 * Row click callback, which ParentRecyclerViewHolder calls with the clicked view and adapter
 * position.
 */
package com.brareto.sa.Listners

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
