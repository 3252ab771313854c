// Stand-in for Google Maps' Marker: the Maps SDK needs Google Play services.
package com.google.android.gms.maps.model

class Marker internal constructor(var position: LatLng, var title: String?, private val mOnMap: MutableList<Marker>) {
    fun remove() { mOnMap.remove(this) }

    /** Nothing is drawn, so the icon is not kept. */
    fun setIcon(icon: BitmapDescriptor?) {}
}
