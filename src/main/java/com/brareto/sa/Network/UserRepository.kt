/*
 * User-account requests over safeCall, each giving null when the request fails.
 */
package com.brareto.sa.Network

import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.Model.SettingsModel.SettingsModel
import com.brareto.sa.data.Model.UserData.UserData

class UserRepository {

    // Sends this device's push id, which the backend keeps on the profile.
    suspend fun onGetProfileData(): UserData? =
        safeCall { getProfile(userSettting.getDevice_Id()) }

    /**
     * Three outcomes: true or false from the reply's status, or null when the request failed.
     */
    suspend fun onLogOut(device_Id: String?): Boolean? =
        safeCall { logout(device_Id).status }

    suspend fun onGetAdresses(): List<AddresseModel>? =
        safeCall { getAddresses() }

    suspend fun onGetUserSetting(): SettingsModel? =
        safeCall { getSettings() }

    /**
     * Null both when the request fails and when the reply has no balance field.
     */
    suspend fun onGetBalance(): String? =
        safeCall { getBalance().balance }
}
