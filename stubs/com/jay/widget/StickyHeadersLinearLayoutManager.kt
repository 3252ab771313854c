// Stand-in for qiujayen's sticky-layoutmanager StickyHeadersLinearLayoutManager: not published as a package.
package com.jay.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the rows out linearly; headers scroll with the rows instead of staying pinned. */
class StickyHeadersLinearLayoutManager<T>(context: Context?) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders
