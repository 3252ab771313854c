// Stand-in for Google Maps' LatLng: the Maps SDK needs Google Play services, which no machine here has.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
