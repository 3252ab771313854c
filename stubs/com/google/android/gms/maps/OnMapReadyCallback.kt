// Stand-in for Google Maps' OnMapReadyCallback: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap?)
}
