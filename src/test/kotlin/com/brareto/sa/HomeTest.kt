/*
 * Exercises HomeActivity and its FragmentMain page under Robolectric against the local
 * BackendServer. The tests cover tab switching and back handling, guest redirects to sign-in,
 * caching of addresses and settings in Cash, the home page sections and their taps, delegate-only
 * waiting orders and behaviour when the backend is stopped. Helpers lay out a RecyclerView at
 * 1600x1600 to read its rows, idle the main looper for fake milliseconds and compare screens by
 * visible texts joined with "|". Most checks go through waitFor, because backend answers arrive on
 * another thread.
 */
package com.brareto.sa

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.UIComponent.Home.Fragments.FragmentMain
import com.brareto.sa.UIComponent.Order.Activities.ActivityWaitingOrders
import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.local.Cash
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.activity_waiting_orders.*
import kotlinx.android.synthetic.main.fragment_main.*
import kotlinx.android.synthetic.main.recycler_postponed_orders.view.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HomeTest : AppTest() {

    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Until it is measured and laid out, a RecyclerView has no children even when its adapter has
     * items.
     */
    private fun rows(rv: RecyclerView): List<View> {
        val e = makeMeasureSpec(1600, EXACTLY)
        rv.measure(e, e); rv.layout(0, 0, 1600, 1600)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
    private fun home() = launch(HomeActivity::class.java).get()
    private fun main(h: HomeActivity) = h.supportFragmentManager.findFragmentById(R.id.container)
    private fun page(h: HomeActivity) = main(h) as FragmentMain
    /**
     * The simple class name of the activity started last, or null if none was started.
     */
    private fun next(a: HomeActivity) = nextIntent(a)?.component?.className?.substringAfterLast('.')
    private fun shown(v: View) = visibleTexts(v).joinToString("|")
    /**
     * Idles 200 ms per round so the image load can finish; a loaded image here is a bitmap exactly
     * 1 px wide.
     */
    private fun loaded(v: ImageView) = waitFor { idle(200); (v.drawable as? BitmapDrawable)?.bitmap?.width == 1 }

    /** A user gets addresses and settings cached; tabs, back and the chat fab work. */
    @Test
    fun userUsesTheHomeShell() {
        logIn()
        val h = home()
        // A logged-in launch caches both lists from the backend: two addresses and three payment
        // methods.
        waitFor { Cash.mAddrssesData?.size == 2 && Cash.mSettingsModel?.paymentMethods?.size == 3 }
        for ((tab, text) in listOf(R.id.l_item_order to "My orders", R.id.l_item_notification to "Notifications", R.id.l_item_profile to "Sara Ahmed")) {
            h.bottom_navigation.selectedItemId = tab
            waitFor { text in visibleTexts(h.container) }
        }
        // Back from another tab returns to the home page and tab instead of finishing.
        h.onBackPressed(); idle()
        assertTrue(main(h) is FragmentMain && h.bottom_navigation.selectedItemId == R.id.l_item_home && !h.isFinishing)
        h.fab.performClick()
        assertEquals("ChatPotActivity", next(h))
        // Back on the home tab finishes the activity.
        h.onBackPressed()
        assertTrue(h.isFinishing)
    }

    /** Cached addresses are kept; home opens on the home page. */
    @Test
    fun cashPicksTheFirstTabAndKeepsAddresses() {
        val saved = listOf(AddresseModel())
        logIn(); Cash.mAddrssesData = saved
        val h = home()
        waitFor { Cash.mSettingsModel != null }
        // Identity (===) proves that the cached list was kept, not replaced by a new fetch.
        assertTrue(main(h) is FragmentMain && Cash.mAddrssesData === saved)
    }

    /** Leaving home before its answer is safe; the presenter checks only while started. */
    @Test
    fun earlyTabSwitchAndPresenterLifecycle() {
        logIn()
        val t = Thread.currentThread()
        val old = t.uncaughtExceptionHandler
        // Rethrows whatever reaches the main thread's handler, so an exception passed there fails
        // the test rather than being lost.
        t.setUncaughtExceptionHandler { _, e -> throw e }
        // Launch and the tab switch run while this thread holds BackendServer.store's monitor, so
        // any backend code that synchronizes on the same object must wait until the switch is
        // done.
        val c = synchronized(BackendServer.store) {
            launch(HomeActivity::class.java).apply { get().bottom_navigation.selectedItemId = R.id.l_item_profile; idle() }
        }
        val h = c.get()
        waitFor { "Sara Ahmed" in visibleTexts(h.container) }
        val cm = h.getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        val off = { h.getString(R.string.no_connection) in visibleTexts(h.window.decorView) }
        // With no active network, 5 s of fake time brings up the no-connection text.
        shadowOf(cm).setActiveNetworkInfo(null); idle(5000)
        assertTrue(off())
        c.pause().stop(); shadowOf(cm).setActiveNetworkInfo(online); idle(6000)
        // Restoring the network while the activity is stopped must not clear the message.
        assertTrue(off())
        c.start().resume(); idle()
        // Once started and resumed again, the screen sees the network and drops the message.
        assertFalse(off())
        t.uncaughtExceptionHandler = old
    }

    /** A guest's other tabs open sign-in, the fab does nothing, nothing is cached. */
    @Test
    fun guestIsSentToSignIn() {
        val h = home()
        for (tab in listOf(R.id.l_item_profile, R.id.l_item_order, R.id.l_item_notification)) {
            h.bottom_navigation.selectedItemId = tab; idle()
            // Each guest tab starts sign-in while the home page stays in the container.
            assertTrue(next(h) == "SignInTypsActivity" && main(h) is FragmentMain)
        }
        h.fab.performClick()
        assertTrue(nextIntent(h) == null && Cash.mAddrssesData == null && Cash.mSettingsModel == null)
    }

    /** The home page for the stored point; taps open their screens; close drops the ad. */
    @Test
    fun userUsesTheHomePage() {
        logIn()
        val h = home()
        val m = page(h)
        waitFor { m.relative_card.isShown && m.sliderView.isShown }
        // The exact order of all visible texts on the home page for the stored point.
        assertEquals("Famous places|Order anything|Burger House - Olaya|2.3 km|Coffee Corner - Tahlia|1.7 km|Categories|Restaurants|Coffee|Pharmacies|Groceries|Free delivery on your first order", shown(m.requireView()))
        loaded(m.ad_img)
        m.et_search.performClick()
        assertEquals("SearchActivity", next(h))
        rows(m.recycler)[1].performClick()
        // The second category row opens a screen titled with that category.
        assertEquals("Coffee", openNext(h).title)
        val p = rows(m.rv_cats_places)
        p[1].performClick()
        // The second place row opens that place's page; its title arrives from the backend later.
        openNext(h).let { waitFor { it.title == "Burger House - Olaya" } }
        p[0].performClick()
        // The first row of this list opens the order screen, not a place page.
        assertEquals("AddOrderActivity", next(h))
        m.close_btn.performClick()
        assertFalse(m.relative_card.isShown)
        // Closing the ad reports its id to the backend.
        waitFor { BackendServer.store.closedAdIds == listOf(10) }
    }

    /** The nearest-orders button shows for a logged-in delegate only. */
    @Test
    fun nearestOrdersForDelegatesOnly() {
        // Each entry launches a fresh home: null stays a guest, false and true log in as a normal
        // user and as a delegate.
        val seen = listOf(null, false, true).map { d -> d?.let { logIn(it) }; page(home()).iv_Nearest_orders.isShown }
        assertEquals(listOf(false, false, true), seen)
    }

    /** The delegate's button opens the waiting orders, rows in full. */
    @Test
    fun delegateSeesWaitingOrders() {
        logIn(true)
        val h = home()
        page(h).iv_Nearest_orders.performClick()
        val v = (openNext(h) as ActivityWaitingOrders).recycler_waiting_orders
        // Three waiting orders arrive for the delegate.
        waitFor { v.adapter!!.itemCount == 3 }
        val r = rows(v)
        assertEquals("Omar|2024-05-01 12:30|2 Classic Burger from Burger House - Olaya|To store:|2.3\tkm|To client:|0.7\tkm", shown(r[0]))
        loaded(r[0].img_user_avatar)
    }

    /** With no backend answer sections hide and no waiting orders show. */
    @Test
    fun nullHomeResponse() {
        logIn(true)
        // Stopping the backend before launch makes every request fail.
        BackendServer.stop()
        val h = home()
        val m = page(h)
        // A failed answer leaves the category recycler without an adapter.
        waitFor { m.recycler.adapter == null }
        assertTrue(shown(m.requireView()) == "Categories" && !m.sliderView.isShown)
        m.iv_Nearest_orders.performClick()
        val w = openNext(h) as ActivityWaitingOrders
        // The loading dialog must close before the empty list is counted.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, rows(w.recycler_waiting_orders).size)
    }
}
