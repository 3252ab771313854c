// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/** A null target or zoom leaves that part of the camera as it is. */
class CameraUpdate internal constructor(private val target: LatLng?, private val zoom: Float?) {
    internal fun applyTo(position: CameraPosition) =
        CameraPosition(target ?: position.target, zoom ?: position.zoom)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng?, zoom: Float) = CameraUpdate(latLng, zoom)

    /** Centres on the bounds; the padding is ignored (nothing is drawn to fit). */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds?, padding: Int) = CameraUpdate(bounds?.center, null)
}
