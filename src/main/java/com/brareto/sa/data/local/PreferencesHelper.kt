/*
 * Persists login state, the user profile as Gson JSON, the chosen language, the device id and a
 * point as two text values in one private SharedPreferences file named "app_prefs". Every setter
 * writes with apply(), so later reads in the same process see the value at once while the disk
 * write happens in the background. The loginStatus and userData properties only delegate to
 * getLoginStatus() and getUserData(); their JvmName annotations keep the property getters from
 * clashing with those functions on the JVM.
 */
package com.brareto.sa.data.local

import android.content.Context
import com.brareto.sa.data.Model.UserData.UserData
import com.google.gson.Gson

/**
 * The app's stored settings. Callers use both getX() and property syntax, so the properties
 * carry their own JVM getter names beside the getX() functions.
 */
class PreferencesHelper(context: Context) {

    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getLoginStatus(): Boolean = prefs.getBoolean(KEY_LOGIN_STATUS, false)

    @get:JvmName("loginStatusProperty")
    val loginStatus: Boolean
        get() = getLoginStatus()

    fun setLoginStatus(status: Boolean) {
        prefs.edit().putBoolean(KEY_LOGIN_STATUS, status).apply()
    }

    // Stored as JSON.
    fun getUserData(): UserData? =
        prefs.getString(KEY_USER_DATA, null)?.let { Gson().fromJson(it, UserData::class.java) }

    @get:JvmName("userDataProperty")
    val userData: UserData?
        get() = getUserData()

    fun setUserData(user: UserData?) {
        // A null user removes the key instead of storing JSON, so a later getUserData() finds
        // nothing and returns null.
        if (user == null) prefs.edit().remove(KEY_USER_DATA).apply()
        else prefs.edit().putString(KEY_USER_DATA, Gson().toJson(user)).apply()
    }

    // "" when no language was chosen.
    fun getLanguage(): String = prefs.getString(KEY_LANGUAGE, null) ?: ""

    fun setLanguage(language: String) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun getDevice_Id(): String? = prefs.getString(KEY_DEVICE_ID, null)

    /**
     * In SharedPreferences, putString with a null value removes the key, so after
     * setDevice_Id(null) getDevice_Id() returns null again.
     */
    fun setDevice_Id(id: String?) {
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
    }

    // The chosen point, latitude and longitude as text.
    var lat: String?
        get() = prefs.getString(KEY_LAT, null)
        set(value) = prefs.edit().putString(KEY_LAT, value).apply()

    /**
     * Stored under its own key, separate from the value that getLanguage() reads.
     */
    var lang: String?
        get() = prefs.getString(KEY_LANG, null)
        set(value) = prefs.edit().putString(KEY_LANG, value).apply()

    companion object {
        private const val KEY_LOGIN_STATUS = "login_status"
        private const val KEY_USER_DATA = "user_data"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_LAT = "lat"
        private const val KEY_LANG = "lang"
    }
}
