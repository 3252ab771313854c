// Stand-in for sharish's ShimmerRecyclerView: not published as a package (and predates androidx).
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** While shimmering it shows a few grey rows; an adapter set meanwhile waits for hideShimmerAdapter(). */
class ShimmerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val shimmerAdapter = PlaceholderAdapter()
    private var realAdapter: Adapter<*>? = null
    private var isShimmering = false

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }

    fun showShimmerAdapter() {
        if (!isShimmering) realAdapter = adapter
        isShimmering = true
        super.setAdapter(shimmerAdapter)
    }

    fun hideShimmerAdapter() {
        if (!isShimmering) return
        isShimmering = false
        super.setAdapter(realAdapter)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (isShimmering) realAdapter = adapter else super.setAdapter(adapter)
    }
}

/**
 * Always shows four static grey rows. The library instead shimmers an animated placeholder, and
 * its layout and row count can be set in XML.
 */
private class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        val row = View(parent.context)
        row.setBackgroundColor(Color.LTGRAY)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (64 * density).toInt())
            .apply { val margin = (8 * density).toInt(); setMargins(margin, margin, margin, margin) }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
