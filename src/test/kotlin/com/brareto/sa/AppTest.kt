package com.brareto.sa

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.local.Cash
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs each test against the backend stand-in on this machine, with an empty cache. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        BackendServer.start()
        BackendServer.reset()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        Cash.mAddrssesData = null
        Cash.mSettingsModel = null
        Cash.mIntroList = null
        Cash.isOrder = false
        Cash.mModelsincard.clear()
    }

    @After
    fun stopBackend() = BackendServer.stop()

    /** Idles the main looper until [done] holds (the backend answers on another thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("condition not reached", done())
    }

    /** Stores the backend's user as logged in, at a point near the seed places. */
    fun logIn(delegate: Boolean = false) {
        BackendServer.store.user.isDelegate = delegate
        userSettting.setUserData(BackendServer.store.user)
        userSettting.setLoginStatus(status = true)
        userSettting.lat = "24.7136"
        userSettting.lang = "46.6753"
    }

    fun nextIntent(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** Opens the activity that [activity] started last, as Android would. */
    fun openNext(activity: Activity): Activity {
        val intent = nextIntent(activity)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent).get()
    }

    /** The texts a user sees on the screen. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    }

    fun describe(activity: Activity): String =
        activity.javaClass.simpleName + " \"" + activity.title + "\": " + visibleTexts(activity.window.decorView)
}
