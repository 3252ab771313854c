// Stand-in for qiujayen's sticky-layoutmanager StickyHeadersLinearLayoutManager: the library is not served by the registries here.
package com.jay.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the rows out linearly; headers scroll with the rows instead of staying pinned. */
class StickyHeadersLinearLayoutManager<T>(context: Context?) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders
