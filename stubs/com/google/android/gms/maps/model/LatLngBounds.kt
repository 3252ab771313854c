// Stand-in for Google Maps' LatLngBounds: the Maps SDK needs Google Play services.
package com.google.android.gms.maps.model

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    /** Bounds of every included point (null points are skipped). */
    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng?): Builder {
            if (point != null) points.add(point)
            return this
        }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}
