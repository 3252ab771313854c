package com.ezzak.sa.FCM

import com.brareto.sa.Utils.Extentions.onPrintLog
import com.brareto.sa.Utils.Extentions.userSettting
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Stores the push service's token as the device id.
 */
fun onGetFCMToken() {
    val token = FirebaseMessaging.getInstance().getToken()
    userSettting.setDevice_Id(token)
    onPrintLog(token)
}
