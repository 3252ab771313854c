package com.ezzak.sa.FCM

import com.brareto.sa.Utils.Extentions.userSettting
import com.google.firebase.messaging.FirebaseMessaging

object FCMHandler {
    /**
     * Drops the push token and the stored device id.
     */
    fun disableFCM() {
        FirebaseMessaging.getInstance().deleteToken()
        userSettting.setDevice_Id(null)
    }
}
