/*
 * Launches the splash screen on a fresh install, runs two seconds of main-looper time so its
 * posted work completes, prints the screen it opened and checks that it is the language screen.
 */
package com.brareto.sa

import android.os.Looper.getMainLooper
import com.brareto.sa.UIComponent.Authentication.Activities.ActivityLangauge
import com.brareto.sa.UIComponent.Splash.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: `mvn -q test -Dtest=StartTest` launches the app and prints the screen reached. */
class StartTest : AppTest() {

    @Test
    fun freshInstallReachesTheLanguageScreen() {
        val splash = launch(ActivitySplash::class.java).get()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        val screen = openNext(splash)
        println("Screen reached: " + describe(screen))
        assertEquals(ActivityLangauge::class.java, screen.javaClass)
    }
}
