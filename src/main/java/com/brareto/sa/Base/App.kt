package com.brareto.sa.Base

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * The running application, for code that needs a Context outside a screen.
         */
        lateinit var instance: App
    }
}
