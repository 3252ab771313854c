package com.brareto.sa.Base

import com.brareto.sa.data.Model.UserData.UserData

/**
 * Holds the user last shown by a fragment.
 */
class UserViewModel {
    var user: UserData? = null
        private set

    fun setUserData(user: UserData?) {
        this.user = user
    }
}
