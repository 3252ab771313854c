// Stand-in for Google Maps' MapView: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

/** A plain light area; a click on it is a map click at the camera target. */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var googleMap = GoogleMap()

    internal constructor(context: Context, map: GoogleMap) : this(context) {
        googleMap = map
    }

    init {
        setBackgroundColor(Color.rgb(229, 238, 222))
        isClickable = true
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun getMapAsync(callback: OnMapReadyCallback?) {
        callback?.onMapReady(googleMap)
    }

    /** For tests. */
    fun getMap(): GoogleMap = googleMap

    override fun performClick(): Boolean {
        super.performClick()
        googleMap.performMapClick()
        return true
    }
}
