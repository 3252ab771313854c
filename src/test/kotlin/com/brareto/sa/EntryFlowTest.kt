/*
 * Walks the entry screens under Robolectric against the local BackendServer: language choice,
 * splash routing, the backend's intro slides, the guest home and sign-in, and the location picker
 * for a logged-in user. splash() launches the splash and advances fake time so its delayed start
 * can run, and openNext then launches whatever activity was started. Preferences and backend data
 * set before a launch decide the route the splash takes.
 */
package com.brareto.sa

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.brareto.sa.UIComponent.Authentication.Activities.ActivityLangauge
import com.brareto.sa.UIComponent.Authentication.Activities.SignInTypsActivity
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.UIComponent.IntroScreen.tutorial.MaterialTutorialActivity
import com.brareto.sa.UIComponent.Splash.ActivityEnterLocation
import com.brareto.sa.UIComponent.Splash.ActivitySplash
import com.brareto.sa.Utils.Extentions.userSettting
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class EntryFlowTest : AppTest() {

    private fun splash(): Activity {
        val splash = launch(ActivitySplash::class.java).get()
        // Two seconds of fake time on the main looper let a delayed start posted by the splash
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        return splash
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Language -> splash -> backend slides page by page -> Home as guest -> profile tab -> sign-in stores the backend user. */
    @Test
    fun guestGoesFromLanguageThroughSlidesToSignIn() {
        val language = launch(ActivityLangauge::class.java).get()
        language.findViewById<TextView>(R.id.btn_english).performClick()
        val splash = openNext(language)
        assertEquals(ActivitySplash::class.java, splash.javaClass)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The slides come from the backend on another thread, so the next activity may start only
        // after further idling.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val tutorial = openNext(splash)
        assertEquals(MaterialTutorialActivity::class.java, tutorial.javaClass)
        val image = tutorial.findViewById<ImageView>(R.id.iv_tutorial_image)
        for (slide in BackendServer.store.intro) {
            assertEquals(slide.getTitleName(), text(tutorial, R.id.tv_tutorial_title))
            assertEquals(slide.getDetailsName(), text(tutorial, R.id.tv_tutorial_details))
            // Each round idles 50 ms; the loop ends once the slide image has been loaded as a
            // bitmap exactly 1 px wide.
            waitFor { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); (image.drawable as? BitmapDrawable)?.bitmap?.width == 1 }
            // No activity may start before Next is pressed on the last slide.
            assertNull(nextIntent(tutorial))
            tutorial.findViewById<TextView>(R.id.btn_tutorial_next).performClick()
        }
        val home = openNext(tutorial)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Selecting the profile tab as a guest starts sign-in instead of showing a profile.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.l_item_profile
        val signIn = openNext(home)
        assertEquals(SignInTypsActivity::class.java, signIn.javaClass)
        signIn.findViewById<TextView>(R.id.btn_sign_in).performClick()
        waitFor { userSettting.getLoginStatus() }
        assertEquals(BackendServer.store.user.name, userSettting.userData!!.name)
        val token = FirebaseMessaging.getInstance().getToken()
        // The push token must be saved both as the device id preference and in the stored user
        // data.
        assertEquals(listOf(token, token), listOf(userSettting.getDevice_Id(), userSettting.userData!!.device_id))
        // After sign-in the app starts again from the splash.
        assertEquals(ActivitySplash::class.java.name, nextIntent(signIn)!!.component!!.className)
    }

    /** Language saved: empty slides go straight to Home; logged in wins over language: map point -> stored lat/lang -> Home. */
    @Test
    fun splashRoutesEmptySlidesAndLoggedIn() {
        userSettting.setLanguage("ar")
        BackendServer.store.intro.clear()
        val waiting = splash()
        // With a saved language and no slides, the splash finishes and starts Home directly.
        waitFor { waiting.isFinishing }
        assertEquals(HomeActivity::class.java, openNext(waiting).javaClass)

        logIn()
        // Once logged in, the splash starts the location picker even though a language is saved.
        val location = openNext(splash())
        assertEquals(ActivityEnterLocation::class.java, location.javaClass)
        location.findViewById<MapView>(R.id.map_picker).getMap().performMapClick(LatLng(24.8, 46.6))
        location.findViewById<TextView>(R.id.btn_confirm_location).performClick()
        // The picked point is stored as text in lat and lang.
        assertEquals(listOf("24.8", "46.6"), listOf(userSettting.lat, userSettting.lang))
        assertEquals(HomeActivity::class.java, openNext(location).javaClass)
    }
}
