// Stand-in for smarteist Android-Image-Slider's SliderView: not published as a package.
package com.smarteist.autoimageslider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

/** A ViewPager that can turn its pages by itself; nothing is animated. */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    private val cycleHandler = Handler(Looper.getMainLooper())
    private var forward = true
    private val cycle = object : Runnable {
        override fun run() {
            showNextPage()
            cycleHandler.postDelayed(this, scrollTimeInSec * 1000L)
        }
    }

    /**
     * Setting these does nothing and reading them gives null, and no page indicator is drawn. The
     * library uses them to animate its indicator and the page transitions.
     */
    var indicatorAnimation: IndicatorAnimations? get() = null; set(_) {}
    var sliderTransformAnimation: SliderAnimations? get() = null; set(_) {}
    /** 0 forward, 1 backward, 2 back and forth. */
    var autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT
    var scrollTimeInSec = 2

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        pager.adapter = adapter
    }

    fun startAutoCycle() {
        cycleHandler.removeCallbacks(cycle)
        cycleHandler.postDelayed(cycle, scrollTimeInSec * 1000L)
    }

    private fun showNextPage() {
        val count = pager.adapter?.count ?: 0
        if (count < 2) return
        val current = pager.currentItem
        val next = when (autoCycleDirection) {
            AUTO_CYCLE_DIRECTION_LEFT -> if (current == 0) count - 1 else current - 1
            AUTO_CYCLE_DIRECTION_BACK_AND_FORTH -> {
                if (current == count - 1) forward = false else if (current == 0) forward = true
                if (forward) current + 1 else current - 1
            }
            else -> (current + 1) % count
        }
        pager.setCurrentItem(next, true)
    }

    override fun onDetachedFromWindow() {
        cycleHandler.removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }

    companion object {
        const val AUTO_CYCLE_DIRECTION_RIGHT = 0
        const val AUTO_CYCLE_DIRECTION_LEFT = 1
        const val AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2
    }
}
