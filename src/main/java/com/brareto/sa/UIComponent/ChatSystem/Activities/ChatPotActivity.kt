/*
 * Runs a scripted ordering chat: the adapter shows the bubbles and reports button taps through
 * OnChatSystemListner, and this screen answers each tap by adding a user bubble and posting the
 * next system step on a Handler. Every system step starts with onStartLoading. After TIMEINTERVAL
 * it removes the last item and adds a message whose type becomes adapter.mCurrentStep, and the
 * listener callbacks check that value so only the current step's buttons act. Shop, map and
 * package picks come back through onActivityResult and fill the receive fields and delivery fields
 * as text. The details, coupon and payment steps follow, and onAddOrder sends everything to the
 * orders repository.
 */
package com.brareto.sa.UIComponent.ChatSystem.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Listners.OnSuccessListener
import com.brareto.sa.Network.Extentions.getOrdersRepository
import com.brareto.sa.R
import com.brareto.sa.UIComponent.ChatSystem.Controller.ChatSystemAdapter
import com.brareto.sa.UIComponent.ChatSystem.Listners.OnChatSystemListner
import com.brareto.sa.UIComponent.Common.Activities.ActivityLocation
import com.brareto.sa.UIComponent.Home.Activities.FinishedOrdersAtivity
import com.brareto.sa.UIComponent.Home.Components.AddCouponDialog
import com.brareto.sa.UIComponent.Order.Activities.AddOrderActivity
import com.brareto.sa.UIComponent.Order.Activities.AddOrderDetailsActivity
import com.brareto.sa.UIComponent.Order.Activities.OrderSuccessfullyRequestedActivity
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onPrintLog
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.showErrorToast
import com.brareto.sa.data.Model.ChatSystem.MsgSystemModel
import com.brareto.sa.data.Model.ConversationModel.GeoModel
import com.brareto.sa.data.Model.OrderCreate.OrderCreationModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.SettingsModel.PaymentMethod
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.math.BigDecimal
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_chat_system.*
import kotlinx.android.synthetic.main.view_chat_system_details_sheat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatPotActivity : ParentActivity() {
    override fun isSwipeEnabled(): Boolean {
        return false
    }
    var adapter: ChatSystemAdapter? = null
    var handler: Handler?=null
    /**
     * Delay in milliseconds before each system step replaces its loading bubble; the opening
     * greeting, welcome text and order menu take four such delays, about 6 s in all.
     */
    var TIMEINTERVAL:Long = 1500
     /**
      * Receive side coordinates and address, kept as text. They are set from the picked shop, the
      * first map pick or the package screen's rlat, rlng and rlocation extras, and parsed to
      * Double only where used.
      */
     var mReciveLang:String?=null
     var mReciveLat:String?=null
    var mReciveAdresse:String?=null
    /**
     * Delivery side coordinates and address, set from the GETLOCATION map pick or the package
     * screen and parsed to Double where used.
     */
    var mLat:String?=null
    var mLang:String?=null
    var mAdresse:String?=null
    /**
     * Order details typed in the sheet. They are prefilled when the sheet reopens, sent with the
     * order and copied into mPlace by onEditOrder.
     */
    var mDetails:String?=null
    /**
     * Key of the chosen PaymentMethod, or null if the adapter passes no method.
     */
    var payment:String?=null
    /**
     * True for a package order. After the details sheet such an order goes straight to the coupon
     * step, because the package screen already gave the delivery point.
     */
    var isPackage = false
    /**
     * Shop picked from AllShopsActivity; it stays null for map and package orders, and onEditOrder
     * uses that to choose between its two edit screens.
     */
    var mPlace:PlaceGoogleModel?=null
    override fun setupViews() {
        iv_close.setOnClickListener {
            onBackPressed()

        }
        tv_restart_chat.setOnClickListener {
            // Drops the queued steps, the picked shop and every message, then replays the greeting
            // sequence from the start.
            handler?.removeCallbacksAndMessages(null)
            mPlace = null
            this.adapter?.DeleteAll()
            onStartChat()
        }
        var list = ArrayList<MsgSystemModel>()
        // The adapter owns the message list and mCurrentStep; the list starts empty and
        // onStartChat fills it.
        adapter = ChatSystemAdapter(this,list,recycler)
        recycler.adapter = adapter
        // The no-argument Handler binds to the calling thread's Looper; every step is posted
        // through it, and restart clears it.
        handler = Handler()
        // Each callback that moves the chat forward first compares mCurrentStep with the step its
        // button belongs to. Taps on buttons in older bubbles, or while a loading bubble is shown,
        // therefore do nothing.
        this.adapter?.listner = object : OnChatSystemListner {
            override fun onNotHaveCopone() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnCopone)
                {
                    onAddUserAction(getString(R.string.not_have_copone))
                    onAddPayment()
                }
            }

            // Handles the user's answer that they have a coupon; it is distinct from the
            // activity's own onHaveCapone, which posts the coupon question. Only a successful
            // dialog moves on to payment, and a false result leaves the step at the coupon
            // question so the user can answer again.
            override fun onHaveCapone() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnCopone)
                {
                    AddCouponDialog(object : OnSuccessListener{
                        override fun Succes(succes: Boolean) {
                            if (succes == true)
                            {
                                onAddUserAction(getString(R.string.copone_added))
                                onAddPayment()
                            }
                        }
                    }).show(supportFragmentManager,Constant.PassingKeys.MODEL)
                }
            }

            // Adds the reply and opens the finished orders screen without changing the step, so
            // the order menu still accepts taps on return.
            override fun onFinishedOrders() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messgeOrder)
                {
                    onAddUserAction(getString(R.string.previus_orders))
                    onStartActivity(FinishedOrdersAtivity())
                }
            }

            // Final confirmation on the summary bubble; onAddOrder sends the order.
            override fun onSendOrder() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnOrderSuccessfully)
                {
                    onAddOrder()
                }
            }

            // Stores the key for onAddOrder and shows the method name as the user's reply before
            // the summary step.
            override fun onPaymentSelect(method: PaymentMethod?) {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnPayment)
                {
                    payment = method?.key
                    onAddUserAction(method?.name)
                    onOrderAddedData()
                }
            }

            // Shop route: the result arrives under shopsScreen in onActivityResult, which fills
            // mPlace and the receive fields.
            override fun onOrderPlaceList() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOrderKind){
                    onAddUserAction(getString(R.string.shops_list))
                    startActivityForResult(Intent(this@ChatPotActivity,AllShopsActivity::class.java),
                        Constant.PassKey.shopsScreen)
                }
            }

            // Delivery location pick. It adds no user bubble here; the result in onActivityResult
            // adds a location bubble instead.
            override fun onOpenMap() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnAddLocationOrder)
                    startActivityForResult(Intent(this@ChatPotActivity, ActivityLocation::class.java),
                        Constant.RequestCode.GETLOCATION)
            }

            // Map route for the receive point. It uses the same map screen as onOpenMap, but under
            // GETLOCATIONSTART, so the result fills the receive fields instead of the delivery
            // fields.
            override fun onOrderMapLocation() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOrderKind){
                    onAddUserAction(getString(R.string.location_onmap))
                    startActivityForResult(Intent(this@ChatPotActivity, ActivityLocation::class.java),
                        Constant.RequestCode.GETLOCATIONSTART)
                }
            }

            // Package route: ChatPackageActivity returns both delivery and receive points under
            // packageScree.
            override fun onPackageOrderMapLocation() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messageOnOrderPackage)
                {
                    startActivityForResult(Intent(this@ChatPotActivity,
                        ChatPackageActivity::class.java),Constant.PassKey.packageScree)
                }
            }

            // Opens the details sheet, whose done button decides the next step.
            override fun onAddOrderDetails() {
               if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messgeAddOrderDetails)
                   onAddDeatilsSheat()
            }

            // isPackage is set in both order branches, so a restarted chat never keeps the
            // previous choice.
            override fun onNewOrder() {
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messgeOrder)
                {
                    isPackage = false
                    onAddUserAction(getString(R.string.new_order))
                    onAddOrderKind()
                }
            }

            override fun onPackageOrder() {
                onPrintLog(this@ChatPotActivity.adapter?.mCurrentStep)
                if (this@ChatPotActivity.adapter?.mCurrentStep == Constant.ChaSystemKeys.messgeOrder)
                {
                    isPackage = true
                    onAddUserAction(getString(R.string.delever_package))
                    onGetpackageShareLocation()
                }
            }

            // Not gated by the step: any cancel tap closes the chat screen.
            override fun onCancelOrder() {
               finish()
            }

            override fun onChangeDetails() {

            }

            // Not gated by the step. With a picked shop, the typed details are copied into it and
            // it is passed serialized to the details screen; mDetails must be set by then because
            // of the !!. Without a shop, the plain order screen opens.
            override fun onEditOrder() {
                if (mPlace != null)
                {
                    mPlace?.details = mDetails!!
                    val bundle= Bundle()
                    bundle.putSerializable(Constant.PassingKeys.MODEL,mPlace)
                    onStartActivity(AddOrderDetailsActivity(),bundle)
                }else {
                    onStartActivity(AddOrderActivity())
                }
            }

        }
        // Starts the greeting sequence once adapter, handler and listener are all set, since
        // onStartChat posts through them.
        onStartChat()
    }

    override fun isToolbarHidden(): Boolean {
        return false
    }

    override fun isFullscreen(): Boolean {
        return false
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_chat_system
    }

    override fun onClick(v: View?) {

    }



    /**
     * Three nested delayed steps, each removing the previous loading bubble: the greeting at 1.5
     * s, the welcome text at 3 s and onAddOrderType at 4.5 s, whose own delay shows the order menu
     * at 6 s. Each step adds a fresh loading bubble before posting the next, so deleting the last
     * item removes that bubble.
     */
    fun onStartChat() {
        onStartLoading()
       handler?.postDelayed(object : Runnable{
            override fun run() {
             adapter?.Delete(adapter?.data!!.size - 1)
                val calendar = Calendar.getInstance()
                val timeOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                // HOUR_OF_DAY runs from 0 to 23, so 11:59 gets the morning greeting and 12:00
                // onward the evening one; the user's name follows a tab.
                if(timeOfDay < 12){
                   onAddSystemText(getString(R.string.good_morining)+"\t"+preferancesHelper.getUserData()?.name)

                }
                else{
                    onAddSystemText(getString(R.string.good_evinig)+"\t"+preferancesHelper.getUserData()?.name)
                }
                onStartLoading()
                handler?.postDelayed(object : Runnable{
                    override fun run() {
                        adapter?.Delete(adapter?.data!!.size - 1)
                        onAddSystemText(getString(R.string.welcome_msg))
                        onStartLoading()
                        handler?.postDelayed(object : Runnable{
                            override fun run() {
                               adapter?.Delete(adapter?.data!!.size - 1)
                                onAddOrderType()
                            }
                        },TIMEINTERVAL)
                    }
                },TIMEINTERVAL)
            }
        },TIMEINTERVAL)
    }


    /**
     * System bubbles keep the default type of MsgSystemModel and leave mCurrentStep unchanged.
     */
    fun onAddSystemText(msg:String)
    {
        var model = MsgSystemModel()
        model.message = msg
        adapter?.onAddMessage(model)
    }
    /**
     * User replies change no step either; the step moves only when a following step method posts
     * its message.
     */
    fun onAddUserAction(msg:String?)
    {
        var model = MsgSystemModel()
        model.type = Constant.ChaSystemKeys.messgaUersText
        model.message = msg
        adapter?.onAddMessage(model)
    }
    /**
     * Bubble showing the shop picked on the shops screen.
     */
    fun onAddUserPlaceDetails(place : PlaceGoogleModel?)
    {
        var model = MsgSystemModel()
        model.type = Constant.ChaSystemKeys.messgePlaceDetails
        model.place = place
        adapter?.onAddMessage(model)
    }
    // Adds the loading bubble; each delayed step removes it before adding its own message. Until
    // then the step is the loading one, so no earlier answer acts twice.
    fun onStartLoading()
    {
        var model = MsgSystemModel()
        model.type = Constant.ChaSystemKeys.messageLoading
        adapter?.mCurrentStep = model.type
        adapter?.onAddMessage(model)
    }
    /**
     * Shared pattern of the step methods: a loading bubble now, then after TIMEINTERVAL that
     * bubble is removed and the step message is added. Its type becomes mCurrentStep, so the
     * matching listener callbacks start accepting taps. This step offers the first menu, whose
     * taps reach onNewOrder, onPackageOrder and onFinishedOrders.
     */
    fun onAddOrderType()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messgeOrder
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }
    /**
     * Details step, reached from onActivityResult after a shop, a receive map point or a package
     * result; its tap reaches onAddOrderDetails.
     */
    fun onAddOrderPlaceDetails()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messgeAddOrderDetails
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }
    /**
     * Echoes the saved details as a bubble without a step change; the caller posts the next step.
     */
    fun onAddOrderDetails(msg: String?)
    {
        var model = MsgSystemModel()
        model.type = Constant.ChaSystemKeys.mEessageOrderDetailsAddedSucces
        model.message = msg
        adapter?.onAddMessage(model)
    }
    /**
     * Delivery location step for non-package orders; onOpenMap accepts taps only here.
     */
    fun onAddDeleverLocation()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOnAddLocationOrder
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }
    /**
     * A fresh sheet is built on every call and prefilled with mDetails; its views are read from
     * the dialog after setContentView and show.
     */
    fun onAddDeatilsSheat()
    {
        var  mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.view_chat_system_details_sheat, null)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
        mBottomSheetDialog.et_order_details?.setText(mDetails)
        mBottomSheetDialog.iv_close_dialog.setOnClickListener{
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.btn_done.setOnClickListener {
            // isNullOrBlank treats whitespace-only text as empty, so the sheet stays open and an
            // error toast appears.
            if (mBottomSheetDialog.et_order_details?.text.isNullOrBlank())
                showErrorToast(getString(R.string.write_your_order_details))
            else {
                mDetails = mBottomSheetDialog.et_order_details?.text.toString()
                mBottomSheetDialog.dismiss()
                onAddOrderDetails(mDetails)
                // Package orders already have their delivery point, so they jump to the coupon
                // step; other orders still need one.
                if (isPackage)
                    onHaveCapone()
                else
                onAddDeleverLocation()
            }
        }
    }
    /**
     * Step offering the shop list or a map point for a new order.
     */
    fun onAddOrderKind()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOrderKind
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }

    /**
     * Package step whose tap opens ChatPackageActivity.
     */
    fun onGetpackageShareLocation()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOnOrderPackage
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }

    /**
     * Payment step, reached from either coupon answer.
     */
    fun onAddPayment()
    {

        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOnPayment
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)

    }
    /**
     * Summary step whose send tap calls onAddOrder.
     */
    fun onOrderAddedData()
    {

        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOnOrderSuccessfully
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }

    /**
     * Runs on the main dispatcher, with a progress dialog shown around the repository call. The
     * coordinate strings are parsed here, and a null field is passed as null; the place fields are
     * null for map and package orders. Only a non-null result opens the success screen and closes
     * the chat. A null result keeps the summary step, so send can be tapped again.
     */
    fun onAddOrder()
    {
      onPrintLog(mAdresse)
      onPrintLog(mReciveAdresse)
        scope.launch(Dispatchers.Main) {
            showProgressDialog()
            var model:OrderCreationModel? = getOrdersRepository().onCreateOrder(
               mPlace?.id?.toString(),mPlace?.placeId,mPlace?.placeId, mPlace?.name,
                mPlace?.icon, mReciveAdresse, mReciveLat?.toDouble(),
                mReciveLang?.toDouble(),mAdresse,mLat?.toDouble(),mLang?.toDouble(),"1",
                0.0,0.0,mDetails,payment, emptyList())
            hideProgressDialog()
           onPrintLog(model)
           if (model != null)
           {
               onStartActivity(OrderSuccessfullyRequestedActivity())
               finish()
           }
        }
    }

    fun onDeleverLocationAdded()
    {
        // Needs mLat and mLang set and numeric, since a null throws at the !!. The bubble sets no
        // step; the caller moves on to the coupon question.
        var model  = MsgSystemModel()
        var geo = GeoModel()
        geo.lang = mLang?.toDouble()!!
        geo.lat = mLat?.toDouble()!!
        geo.addresse = mAdresse
        model.geoLocation = geo
        model.type = Constant.ChaSystemKeys.messageOnAddLocationOrderAdded
        adapter?.onAddMessage(model)
    }

    /**
     * Same location bubble for the receive side, filled from the receive fields.
     */
    fun onReceiveLocationAdded()
    {
        var model  = MsgSystemModel()
        var geo = GeoModel()
        geo.lang = mReciveLang?.toDouble()!!
        geo.lat = mReciveLat?.toDouble()!!
        geo.addresse = mReciveAdresse
        model.geoLocation = geo
        model.type = Constant.ChaSystemKeys.messageOnMapOrderAdded
        adapter?.onAddMessage(model)
    }


    /**
     * Confirms the package result with a bubble that carries no location data.
     */
    fun onMessageOnOrderPackageAdded()
    {
        var model  = MsgSystemModel()
        model.type = Constant.ChaSystemKeys.messageOnOrderPackageAdded
        adapter?.onAddMessage(model)
    }
    /**
     * Ignores every result other than RESULT_OK, so a cancelled picker leaves the chat at its
     * current step. Shop, receive map and package results fall through to the details step at the
     * end. The delivery pick returns early, and other request codes return before it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constant.PassKey.shopsScreen) {
                // The serializable extra is cast directly. lat and lng go through BigDecimal to
                // plain decimal text, so exponent text such as 1.0E-5 becomes 0.000010.
                mPlace =data?.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceGoogleModel
                mReciveLat = mPlace?.let { BigDecimal(it.lat.toString()).toPlainString() }
                mReciveLang = mPlace?.let { BigDecimal(it.lng.toString()).toPlainString() }
                mReciveAdresse = mPlace?.address
                onPrintLog(mPlace)
               onAddUserPlaceDetails(mPlace)
            }
          else if (requestCode == Constant.RequestCode.GETLOCATION) {
                if (data != null) {
                    // Missing extras come back as 0.0 and are stored as the text 0.0.
                    mLat = data.getDoubleExtra("lat", 0.0).toString()
                    mLang = data.getDoubleExtra("lng", 0.0).toString()
                    mAdresse = data.getStringExtra("address")
                    onDeleverLocationAdded()
                   onHaveCapone()
                }
                // The delivery location step continues with the coupon step, not the details step
                return
            } else if (requestCode == Constant.RequestCode.GETLOCATIONSTART) {
                if (data == null) return
                mReciveLat = data.getDoubleExtra("lat", 0.0).toString()
                mReciveLang = data.getDoubleExtra("lng", 0.0).toString()
                mReciveAdresse = data.getStringExtra("address")
                onReceiveLocationAdded()
            } else
              {
                  // Request codes other than packageScree end here without a details step.
                  if (requestCode != Constant.PassKey.packageScree || data == null) return
                  mLat = data.getDoubleExtra("lat", 0.0).toString()
                  mLang = data.getDoubleExtra("lng", 0.0).toString()
                  mAdresse = data.getStringExtra("location")
                  mReciveLat = data.getDoubleExtra("rlat", 0.0).toString()
                  mReciveLang = data.getDoubleExtra("rlng", 0.0).toString()
                  mReciveAdresse = data.getStringExtra("rlocation")
                  onMessageOnOrderPackageAdded()
              }

            // Details step after the shop, receive map and package results.
            onAddOrderPlaceDetails()
        }
    }

    /**
     * Coupon question step, posted after a delivery pick or, for packages, after the details
     * sheet. The listener's onHaveCapone is a separate method that handles the answer.
     */
    fun onHaveCapone()
    {
        onStartLoading()
        handler?.postDelayed(object : Runnable{
            override fun run() {
                adapter?.Delete(adapter?.data!!.size - 1)
                var model = MsgSystemModel()
                model.type = Constant.ChaSystemKeys.messageOnCopone
                adapter?.mCurrentStep = model.type
                adapter?.onAddMessage(model)
            }
        },TIMEINTERVAL)
    }

}
