// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the push service needs Google Play services and Firebase.
package com.google.firebase.messaging

import java.util.UUID

/** One token per process, made on first request and kept until deleteToken(). */
class FirebaseMessaging private constructor() {
    private var mToken: String? = null

    fun getToken(): String = mToken ?: UUID.randomUUID().toString().also { mToken = it }

    fun deleteToken() {
        mToken = null
    }

    companion object {
        private val shared = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = shared
    }
}
