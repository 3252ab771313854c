/*
 * Lets the user choose a receive place and a deliver place, shows each as a marker on a map, and
 * returns both to the calling activity. Each place comes from the cached saved-address list
 * through a dialog. If that list is null or empty, or the dialog reports no choice, it comes from
 * a location-picking activity, whose result arrives in onActivityResult under one of two request
 * codes. Both paths end in an update method that replaces that place's marker, widens a shared
 * bounds builder and re-fits the camera, then re-checks the done button. googleMap stays null
 * until onMapReady, so no marker can be added before then.
 */
package com.brareto.sa.UIComponent.ChatSystem.Activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Listners.onGeSelectionListner
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.ActivityLocation
import com.brareto.sa.UIComponent.Order.Components.AddresseDialog
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onSetTextMixed
import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.local.Cash
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.android.synthetic.main.activity_chat_add_package.*

class ChatPackageActivity : ParentActivity(), OnMapReadyCallback {

    // Null until chosen; the done button stays disabled while either place is null.
    var mReceivePlace: AddresseModel?=null
    var mDeleverPlace: AddresseModel?=null
    var googleMap: GoogleMap? = null
    // Shared by both update methods and never reset, so the fitted bounds keep every position
    // included so far, even for places that were later replaced.
    var builder: LatLngBounds.Builder? = null
    // Kept so each update can remove the previous marker for the same place before adding the new
    // one.
    var mPlaceMarker: Marker? = null
    var mDeleverMarker: Marker? = null
    /**
     * on map Ready listner
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // Centres on the stored lat and lang at zoom 12; both are force-unwrapped, so a missing
        // stored value throws here.
        googleMap?.animateCamera(CameraUpdateFactory
                .newLatLngZoom(LatLng(preferancesHelper.lat!!.toDouble(),
                    preferancesHelper.lang!!.toDouble()), 12.0f))
    }

    override fun isNavigationEnabled() :Boolean {
        return false

    }

    override fun initViews() {
        // The two rows and the done button send their clicks to onClick.
        onSetActionToView(rl_recive,rl_delever,btn_done)
        setToolbarTitle(getString(R.string.location_share))
        // Created before the map is requested, so both update methods share one builder from the
        // start.
        builder = LatLngBounds.Builder()
        // Getting reference to SupportMapFragment of the layout
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.shop_info_map) as SupportMapFragment?
        // Getting GoogleMap object from the fragment
        mapFragment!!.getMapAsync(this)
    }

    override fun isToolbarEnabled() :Boolean{return true}

    override fun isTransparent(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_chat_add_package
    }
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code decides which place the picked location fills; a missing lat or lng
        // extra defaults to 0.0.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.RequestCode.GETLOCATION){
            mReceivePlace = AddresseModel(address = data?.getStringExtra("address"),
                lat = data?.getDoubleExtra("lat",0.00),long = data?.getDoubleExtra("lng",00.00),name = data?.getStringExtra("name"))
            onUpdateeciveLocation(mReceivePlace?.lat, mReceivePlace?.long)
            tv_receive_name.onSetTextMixed(mReceivePlace?.name,mReceivePlace?.address)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.RequestCode.GETLOCATIONEND){
            mDeleverPlace = AddresseModel(address = data?.getStringExtra("address"),
                lat = data?.getDoubleExtra("lat",0.00),long = data?.getDoubleExtra("lng",00.00),name = data?.getStringExtra("name"))
            onUpdateDeleverLocation(mDeleverPlace?.lat, mDeleverPlace?.long)
            tv_delever_name.onSetTextMixed(mDeleverPlace?.name,mDeleverPlace?.address)
        }
    }
    fun onCheakStatus()
    {

        // Enabled only when both places are non-null.
        btn_done .isEnabled = !(mReceivePlace == null || mDeleverPlace == null)
    }
    override fun onClick(v: View?) {
        when (v) {
           rl_recive -> {
                onGetReceive()
            }
            rl_delever -> {
                onDeleverLocation()

            }
            // The deliver place goes out as lat, lng and location, and the receive place as rlat,
            // rlng and rlocation, before the screen closes.
            btn_done -> {
                val intent = Intent()
                intent.putExtra("lat",mDeleverPlace?.lat)
                intent.putExtra("lng",mDeleverPlace?.long)
                intent.putExtra("location",mDeleverPlace?.address)
                intent.putExtra("rlat",mReceivePlace?.lat)
                intent.putExtra("rlng",mReceivePlace?.long)
                intent.putExtra("rlocation",mReceivePlace?.address)
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }

    fun onDeleverLocation() {
        // A null or empty cached list skips the dialog and opens the location activity with
        // GETLOCATIONEND.
        if (Cash.mAddrssesData == null || Cash.mAddrssesData?.isEmpty()!!)
        {
            startActivityForResult(Intent(this, ActivityLocation::class.java), Constant.RequestCode.GETLOCATIONEND)
        }else{

            onSetAddresess(object : onGeSelectionListner {
                override fun <T> onGetPosition(model: T, state: Boolean) {
                    // When state is true, the model is an address chosen in the dialog. When it is
                    // false, the code falls back to the location activity with the same request
                    // code.
                    if (state) {
                        mDeleverPlace = model as AddresseModel
                        onUpdateDeleverLocation(mDeleverPlace?.lat, mDeleverPlace?.long)
                        // Only the name is shown here, whereas the activity-result path shows the
                        // name and address together.
                        tv_delever_name.text = mDeleverPlace?.name
                    }
                    else {
                        onStartLocationActiovity(Constant.RequestCode.GETLOCATIONEND)
                    }
                }

            })
        }
    }

    fun onGetReceive() {
        // Same flow as onDeleverLocation, but it fills the receive place and uses GETLOCATION.
        if (Cash.mAddrssesData == null || Cash.mAddrssesData?.isEmpty()!!)
        {
            onStartLocationActiovity(Constant.RequestCode.GETLOCATION)
        }else{

            onSetAddresess(object : onGeSelectionListner {
                override fun <T> onGetPosition(model: T, state: Boolean) {
                    if (state) {
                        mReceivePlace = model as AddresseModel
                        onUpdateeciveLocation(mReceivePlace?.lat, mReceivePlace?.long)
                        tv_receive_name.text = mReceivePlace?.name
                    }
                    else {
                        onStartLocationActiovity(Constant.RequestCode.GETLOCATION)
                    }
                }

            })
        }
    }

    fun onSetAddresess(listner: onGeSelectionListner  )
    {
        // The listener is handed to the dialog, which is shown under the tag
        // Constant.PassingKeys.MODEL.
        val dialog=AddresseDialog(listner)
        dialog.show(supportFragmentManager,Constant.PassingKeys.MODEL)
    }

    private fun onStartLocationActiovity(request :Int)
    {
        startActivityForResult(Intent(this, ActivityLocation::class.java),request)
    }
    /**
     * update selected deliver location
     */
    fun onUpdateDeleverLocation(lat : Double?, lang: Double?){
        // Removing the old marker first keeps a single deliver marker on the map.
        mDeleverMarker?.remove()
        mDeleverMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(lat!!.toDouble(),lang!!.toDouble())))
        mDeleverMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.vectorperson))
        // The bounds grow with each include. For example, after a receive place at (1,1) and a
        // deliver place at (2,2), the camera fits both with 170 px padding.
        builder?.include(mDeleverMarker?.position)
        val bounds = builder?.build()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds,170)
        googleMap?.animateCamera(cameraUpdate)
        // Re-evaluated after every change so the done button reflects both places.
        onCheakStatus()
    }
    /**
     * update selected receive location
     */
    fun onUpdateeciveLocation(lat : Double?, lang: Double?){
        // Mirrors onUpdateDeleverLocation for the receive marker, which uses the same icon.
        mPlaceMarker?.remove()
        mPlaceMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(lat!!.toDouble(),lang!!.toDouble())))
        mPlaceMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.vectorperson))

        builder?.include(mPlaceMarker?.position)
        val bounds = builder?.build()
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds,170)
        googleMap?.animateCamera(cameraUpdate)
        onCheakStatus()
    }
}
