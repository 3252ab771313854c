/*
 * Polls connectivity on the main thread every INTERVAL ms while started. checkTask checks the
 * connection and then reposts itself. onCheckConnection shows one indefinite snackbar when the
 * device goes offline and dismisses it once the device is back online.
 */
package com.brareto.sa.UIComponent.Home.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.brareto.sa.R
import com.google.android.material.snackbar.Snackbar

/**
 * Checks the connection every few seconds between onStartRepeating() and stopRepeatingTask(),
 * and keeps a snackbar on the layout while offline.
 */
class HomePresenter(private val activity: HomeActivity, private val layout: LinearLayout?) {
    private val handler = Handler(Looper.getMainLooper())
    private var snackbar: Snackbar? = null

    /**
     * Each run reposts itself, so the loop continues until removeCallbacks cancels it.
     */
    private val checkTask = object : Runnable {
        override fun run() {
            onCheckConnection()
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun onStartRepeating() {
        // Removing any pending run first keeps a repeated start from running two loops.
        handler.removeCallbacks(checkTask)
        checkTask.run()
    }

    fun stopRepeatingTask() {
        handler.removeCallbacks(checkTask)
    }

    private fun onCheckConnection() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetworkInfo?.isConnected == true) {
            snackbar?.dismiss()
            snackbar = null
        } else if (snackbar == null && layout != null) {
            snackbar = Snackbar.make(layout, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
            snackbar?.show()
        }
    }

    companion object {
        const val INTERVAL = 5000L
    }
}
