// Stand-in for Google Maps' CameraPosition: the Maps SDK needs Google Play services, which no machine here has.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
