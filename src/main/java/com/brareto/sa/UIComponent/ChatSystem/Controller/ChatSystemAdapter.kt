/*
 * Shows a step-by-step ordering chat as a list, with one row per MsgSystemModel and the row's type
 * choosing both the layout and the view holder class. onCreateViewHolder turns each type constant
 * into a holder. onBindViewHolder pushes model data only into the holders that show per-row
 * content; the others just wire their buttons in init to callbacks on the shared listner.
 * onAddMessage appends a row and scrolls the given recyclerView to it. Three holders embed a
 * MapView and place a single marker once the map reports ready.
 */
package com.brareto.sa.UIComponent.ChatSystem.Controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.R
import com.brareto.sa.UIComponent.ChatSystem.Listners.OnChatSystemListner
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.ChatSystem.MsgSystemModel
import com.brareto.sa.data.Model.SettingsModel.PaymentMethod
import com.brareto.sa.data.local.Cash
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The recyclerView passed in must be the one showing this adapter, because onAddMessage scrolls it
 * directly.
 */
class ChatSystemAdapter(
        context: Context,
        data: MutableList<MsgSystemModel>,
        var recyclerView: RecyclerView
) :
    ParentRecyclerAdapter<MsgSystemModel>(context, data) {
     /**
      * Every click handler reads this at click time through a safe call, so it can be set or
      * swapped after holders exist. While it is null, every button tap does nothing.
      */
     var listner : OnChatSystemListner? = null
     var mCurrentStep : Int = 0

    override fun getItemCount() = data.size

    /**
     * The model's own type constant becomes the view type, so onCreateViewHolder and
     * onBindViewHolder switch on the same values.
     */
    override fun getItemViewType(position: Int) = data[position].type

    /**
     * Only seven types get bound here. The rest (order menu, package, order kind, details, add
     * location, coupon, payment, order complete, loading) show fixed layout content plus the
     * listeners set in init. Each cast depends on onCreateViewHolder having built the matching
     * class for that type; for example, messgaText always yields a ChatTextHolder.
     */
    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val model = data[position]
        val type = model.type
        when (type) {
            Constant.ChaSystemKeys.messgaText -> {
                (viewHolder as ChatTextHolder).onBindData(model)
            }
            Constant.ChaSystemKeys.messgaUersText -> {
                (viewHolder as ChatUserTextHolder).onBindData(model)
            }
            Constant.ChaSystemKeys.messgePlaceDetails ->{
                (viewHolder as ChatPlaceHolder).onBindData(model)
            }
            Constant.ChaSystemKeys.mEessageOrderDetailsAddedSucces ->{
                (viewHolder as ChatOrderAddedHolder).onBindData(model)
            }
            Constant.ChaSystemKeys.messageOnAddLocationOrderAdded ->{
                (viewHolder as ChatMapLocationHolder).onBindData(model)
            }
            Constant.ChaSystemKeys.messageOnMapOrderAdded ->{
                (viewHolder as ChatMapLocationReciveHolder).onBindData(model)
            }
            // This row ignores the model and takes its coordinates from userSettting instead.
            Constant.ChaSystemKeys.messageOnOrderPackageAdded ->{
                (viewHolder as ChatShareLocationHolder).onBindData()
            }

        }
    }

    /**
     * The comparisons are checked top to bottom and the first match wins. Any type not listed
     * falls back to ChatTextHolder with the system text layout. Views are inflated with
     * attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        return if (viewType == Constant.ChaSystemKeys.messgaText)
            ChatTextHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_text, parent, false))
        else  if (viewType == Constant.ChaSystemKeys.messgaUersText)
            ChatUserTextHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_user_text, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messgeOrder)
            return ChatOrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_type, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnOrderPackage)
            return ChatPackageOrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_send_package_location, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOrderKind)
                return ChatOrderKindHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_kind, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messgePlaceDetails)
                    return ChatPlaceHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_user_place, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messgeAddOrderDetails)
                return ChatOrderDetailsHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_details, parent, false))
        else if (viewType == Constant.ChaSystemKeys.mEessageOrderDetailsAddedSucces)
            return ChatOrderAddedHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_user_details_result, parent, false))
        else if(viewType == Constant.ChaSystemKeys.messageOnAddLocationOrder)
            return ChatOrderAddLocationHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_delever_location, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnAddLocationOrderAdded)
            return ChatMapLocationHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_user_map_location, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnCopone)
            return ChatOrderAddCoponeHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_copone, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnPayment)
            return ChatPaymentTypeHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_payment_type, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnOrderSuccessfully)
        return ChatOrderComplate(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_order_full_add, parent, false))
        else if (viewType == Constant.ChaSystemKeys.messageOnOrderPackageAdded)
            return ChatShareLocationHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_share_map_location, parent, false))
            else if (viewType == Constant.ChaSystemKeys.messageOnMapOrderAdded)
                return ChatMapLocationReciveHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_user_map_recieve_location, parent, false))
                else if (viewType == Constant.ChaSystemKeys.messageLoading)
                return ChatLoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_loading, parent, false))

                        else
            ChatTextHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_text, parent, false))
    }

    /**
     * Inserting at index data.size appends the row, and data.size - 1 then points at it. For
     * example, with 3 rows the new one goes to index 3, which is then notified and scrolled to.
     * notifyItemInserted redraws only that row rather than the whole list.
     */
    fun onAddMessage(messages: MsgSystemModel) {
        data.add(data.size,messages)
        notifyItemInserted(data.size - 1)
        recyclerView.smoothScrollToPosition(data.size - 1)

    }

     /**
      * The safe call skips the assignment if the inflated layout lacks tv_system_message.
      */
     class ChatTextHolder(itemView : View) : ParentRecyclerViewHolder(itemView){
        fun onBindData(model: MsgSystemModel){
            containerView.findViewById<TextView>(R.id.tv_system_message)?.text = model.message
        }
    }
     /**
      * Has no binding; the loading layout is shown as inflated.
      */
     class ChatLoadingHolder(itemView : View) : ParentRecyclerViewHolder(itemView){

    }

     class ChatUserTextHolder(itemView : View) : ParentRecyclerViewHolder(itemView){
        fun onBindData(model: MsgSystemModel){
            containerView.findViewById<TextView>(R.id.tv_user_message)?.text = model.message
        }
    }
    /**
     * Declared inner so the click lambdas can reach the adapter's listner. Buttons are wired once
     * in init because they carry no row data. All three ids must exist in the layout, since
     * setOnClickListener on a missing view throws while the holder is being built.
     */
    inner class ChatOrderHolder(itemView : View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_add_order).setOnClickListener {
                listner?.onNewOrder()
            }
            containerView.findViewById<TextView>(R.id.btn_send_package).setOnClickListener {
                listner?.onPackageOrder()
            }
            containerView.findViewById<TextView>(R.id.btn_finished_order).setOnClickListener {
                listner?.onFinishedOrders()
            }
        }

    }
    /**
     * Offers the single action of sharing a map location for a package order.
     */
    inner class ChatPackageOrderHolder(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_share_map).setOnClickListener {
                listner?.onPackageOrderMapLocation()
            }
        }
    }
    /**
     * Lets the user choose between a shop list and picking a point on the map.
     */
    inner class ChatOrderKindHolder(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_shops_list).setOnClickListener {
                listner?.onOrderPlaceList()
            }
            containerView.findViewById<TextView>(R.id.btn_open_map).setOnClickListener {
                listner?.onOrderMapLocation()
            }
        }
    }
    /**
     * Asks the user to add order details through the listner.
     */
    inner class ChatOrderDetailsHolder(itemView : View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_add_details).setOnClickListener {
                listner?.onAddOrderDetails()
            }
        }

    }

    /**
     * When model.place is null, both TextViews receive null text and are cleared. These
     * findViewById calls have no safe call, so the three ids are required in the layout.
     */
    inner class  ChatPlaceHolder(itemView : View) : ParentRecyclerViewHolder(itemView){
        fun onBindData(model: MsgSystemModel){
            containerView.findViewById<CircleImageView>(R.id.iv_logo).loadImageFromUrl(model.place?.icon)
            containerView.findViewById<TextView>(R.id.tv_addresse).text = model.place?.distance
            containerView.findViewById<TextView>(R.id.tv_name).text = model.place?.name
        }

    }
    /**
     * Shows the entered order details from model.message, and tv_change reports a request to edit
     * them.
     */
    inner class ChatOrderAddedHolder(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.tv_change).setOnClickListener {
                listner?.onChangeDetails()
            }

        }
        fun onBindData(model: MsgSystemModel){
            containerView.findViewById<TextView>(R.id.tv_order_details)?.text = model.message
        }

    }
    /**
     * Its open-map button asks the listner to open a map for the delivery location.
     */
    inner class ChatOrderAddLocationHolder( itemView: View): ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_open_map).setOnClickListener {
                listner?.onOpenMap()
            }
        }

    }
    /**
     * Shows a received location as an address line and a map with one marker.
     */
    inner class ChatMapLocationReciveHolder( itemView: View): ParentRecyclerViewHolder(itemView) ,
        OnMapReadyCallback{

        /**
         * Stays null until onMapReady runs; until then setMarker has no map to act on.
         */
        var mGoogleMap: GoogleMap? = null
        var model : MsgSystemModel?=null

        /**
         * The model is stored before getMapAsync, because onMapReady runs later and reads it from
         * the field. MapView's onCreate and onResume are called on every bind, ahead of the async
         * map request.
         */
        fun onBindData(model: MsgSystemModel){
            this.model = model
            containerView.findViewById<TextView>(R.id.tv_user_recive_location).text = model.geoLocation?.addresse
            containerView.findViewById<MapView>(R.id.map_recive_location)?.onCreate(null)
            containerView.findViewById<MapView>(R.id.map_recive_location)?.onResume()
            containerView.findViewById<MapView>(R.id.map_recive_location)?.getMapAsync(this)
            try {
                MapsInitializer.initialize(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * This may fire after the holder has already been rebound. It then draws the marker for
         * whichever model was stored most recently.
         */
        override fun onMapReady(map: GoogleMap?) {
            mGoogleMap = map
            MapsInitializer.initialize(context)
            setMarker(model)

        }

        /**
         * Without a geoLocation no marker is added and the camera stays. Otherwise the camera
         * zooms to level 14 on that point.
         */
        private fun setMarker(model : MsgSystemModel?) {
            val geoLocation = model?.geoLocation
            val latLng = if (geoLocation != null) LatLng(
                    geoLocation.lat,
                    geoLocation.lang
                ) else null
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.vectorperson))
                .title(markerOptions.getTitle())

            mGoogleMap?.setOnMapClickListener {
                // map clicks are ignored
            }
            // A rebound row shows only its own marker.
            mGoogleMap?.clear()
            // The return happens after clear, so a model without geoLocation leaves the map blank
            // rather than showing an earlier row's marker.
            markerOptions.position(latLng ?: return) // here we have the cursor
            mGoogleMap?.addMarker(markerOptions)
            // moveCamera jumps straight to the point with no animation. For example, a point at
            // (10.0, 20.0) is centred at zoom 14.
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14f
                )
            ) // here zoom to the desired value
        }

    }
    /**
     * Works the same as ChatMapLocationReciveHolder, but binds to the map_location and
     * tv_user_location ids and serves messageOnAddLocationOrderAdded rows.
     */
    inner class ChatMapLocationHolder( itemView: View): ParentRecyclerViewHolder(itemView) ,
         OnMapReadyCallback{

          var mGoogleMap: GoogleMap? = null
        var model : MsgSystemModel?=null

        fun onBindData(model: MsgSystemModel){
            // Stored first for the same reason as in the received-location holder: onMapReady
            // reads the field later.
            this.model = model
            containerView.findViewById<TextView>(R.id.tv_user_location).text = model.geoLocation?.addresse
            containerView.findViewById<MapView>(R.id.map_location)?.onCreate(null)
            containerView.findViewById<MapView>(R.id.map_location)?.onResume()
            containerView.findViewById<MapView>(R.id.map_location)?.getMapAsync(this)
            try {
                MapsInitializer.initialize(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Draws the marker for the model stored most recently when the map becomes ready.
         */
        override fun onMapReady(map: GoogleMap?) {
            mGoogleMap = map
            MapsInitializer.initialize(context)
            setMarker(model)

        }

        /**
         * Without a geoLocation no marker is added and the camera stays. Otherwise the camera
         * zooms to level 14 on that point.
         */
        private fun setMarker(model : MsgSystemModel?) {
            val geoLocation = model?.geoLocation
            val latLng = if (geoLocation != null) LatLng(
                    geoLocation.lat,
                    geoLocation.lang
                ) else null
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.vectorperson))
                .title(markerOptions.getTitle())

            mGoogleMap?.setOnMapClickListener {
                // map clicks are ignored
            }
            // A rebound row shows only its own marker.
            mGoogleMap?.clear()
            // Returning after clear leaves an empty map when the row has no coordinates.
            markerOptions.position(latLng ?: return) // here we have the cursor
            mGoogleMap?.addMarker(markerOptions)
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14f
                )
            ) // here zoom to the desired value
        }


    }
    /**
     * Shows the user's own stored location on a map. There is no address text and no model data.
     */
    inner class ChatShareLocationHolder( itemView: View): ParentRecyclerViewHolder(itemView) ,
        OnMapReadyCallback{

        var mGoogleMap: GoogleMap? = null
        /**
         * Takes no model, because the coordinates come from userSettting when the map becomes
         * ready.
         */
        fun onBindData(){
            containerView.findViewById<MapView>(R.id.map_share_location)?.onCreate(null)
            containerView.findViewById<MapView>(R.id.map_share_location)?.onResume()
            containerView.findViewById<MapView>(R.id.map_share_location)?.getMapAsync(this)
            try {
                MapsInitializer.initialize(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * The marker is built from the stored coordinates as they are at the moment the map is
         * ready, not at bind time.
         */
        override fun onMapReady(map: GoogleMap?) {
            mGoogleMap = map
            MapsInitializer.initialize(context)
            setMarker()

        }

        /**
         * The marker and the camera use a coordinate built from userSettting. The !! calls throw
         * when a stored value is null.
         */
        private fun setMarker() {
            val latLng = LatLng(userSettting.lat?.toDouble()!!,userSettting.lang?.toDouble()!!)
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.vectorperson))
                .title(markerOptions.getTitle())

            mGoogleMap?.setOnMapClickListener {
                // map clicks are ignored
            }
            // Unlike the other map holders, this one does not clear the map before adding its
            // marker.
            markerOptions.position(latLng) // here we have the cursor
            mGoogleMap?.addMarker(markerOptions)
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14f
                )
            ) // here zoom to the desired value
        }


    }
    /**
     * Two buttons report whether the user has a coupon.
     */
    inner class ChatOrderAddCoponeHolder(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_have_copone).setOnClickListener {
                listner?.onHaveCapone()
            }
            containerView.findViewById<TextView>(R.id.btn_not_have_copone).setOnClickListener {
                listner?.onNotHaveCopone()
            }
        }

    }
    /**
     * The cast throws when Cash.mSettingsModel or its paymentMethods is null, so settings must be
     * loaded before a payment row is created. The list is read once in init, so the options
     * reflect the settings at the time the holder was built.
     */
    inner class ChatPaymentTypeHolder(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            val adapter = PaymentSelectAdapter(context,Cash.mSettingsModel?.paymentMethods as MutableList<PaymentMethod>)
            containerView.findViewById<RecyclerView>(R.id.rv_payment)?.adapter = adapter
            adapter.setItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The clicked position indexes the current Cash list at click time. When that
                    // list is the same one given to the adapter, the reported method matches the
                    // tapped item.
                    listner?.onPaymentSelect(Cash.mSettingsModel?.paymentMethods?.get(position))
                }

            })
        }

    }
    /**
     * The final summary step, with buttons to send, edit or cancel the order, each forwarded to
     * the listner.
     */
    inner class ChatOrderComplate(itemView: View) : ParentRecyclerViewHolder(itemView){
        init {
            containerView.findViewById<TextView>(R.id.btn_send_order).setOnClickListener {
                listner?.onSendOrder()
            }
            containerView.findViewById<TextView>(R.id.btn_edite_order).setOnClickListener {
                listner?.onEditOrder()
            }
            containerView.findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener{
                listner?.onCancelOrder()
            }
        }

    }
}
