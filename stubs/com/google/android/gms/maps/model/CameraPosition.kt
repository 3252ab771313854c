// Stand-in for Google Maps' CameraPosition: the Maps SDK needs Google Play services.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
