/*
 * Drives the chat-style ordering screen under Robolectric against the local BackendServer. The
 * tests tap prompt rows, pick results in child activities, fill the details sheet, choose payment
 * and then check what the backend stored. Helpers lay the chat's RecyclerView out at a fixed
 * 480x9000 size so its rows exist as children. They advance the main looper in 1500 ms steps so
 * timed prompts appear, and they hand a child activity's result back to its caller with
 * receiveResult. The cases cover shop and package orders, coupons, blank details, restart and the
 * greeting chosen by the time of day.
 */
package com.brareto.sa

import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.EditText
import android.widget.ListView
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer.store
import com.brareto.sa.Network.Extentions.getUserRepositry
import com.brareto.sa.UIComponent.ChatSystem.Activities.AllShopsActivity
import com.brareto.sa.UIComponent.ChatSystem.Activities.ChatPotActivity
import com.brareto.sa.UIComponent.Home.Activities.FinishedOrdersAtivity
import com.brareto.sa.UIComponent.Order.Activities.AddOrderActivity
import com.brareto.sa.UIComponent.Order.Activities.OrderSuccessfullyRequestedActivity
import com.brareto.sa.data.local.Cash
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

class ChatOrderTest : AppTest() {
    lateinit var chat: ChatPotActivity

    @After
    fun zone() = TimeZone.setDefault(null)

    /**
     * Sets a default time zone whose raw offset makes the local time of day equal min minutes past
     * midnight; adding d keeps the offset in 0 until d. Example: if now % d is 3,600,000 (01:00
     * UTC) and min is 719, the offset is (43,140,000 − 3,600,000 + 86,400,000) % 86,400,000 =
     * 39,540,000 ms, so local time is 11:59. The zone() method resets the default after each test.
     */
    fun at(min: Int, d: Long = 86400000) = TimeZone.setDefault(SimpleTimeZone(((min * 60000L - System.currentTimeMillis() % d + d) % d).toInt(), "T"))

    /**
     * Without an explicit measure and layout, the RecyclerView has no children to read; the 9000
     * px height lets rows far down the chat be laid out too.
     */
    fun lay(v: View) = v.run { measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(9000, EXACTLY)); layout(0, 0, 480, 9000) }
    /**
     * Each step idles 1500 ms of fake time on the main looper, so delayed messages the chat posts
     * fire in order; open() uses four steps for the opening prompts.
     */
    fun step(n: Int = 1) = repeat(n) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500)) }
    /**
     * Lays out the whole decor view before reading the children of r, which is the chat list
     * unless a nested list such as the payment row is passed.
     */
    fun kids(a: FragmentActivity, r: View = a.findViewById(R.id.recycler)) =
        (r as RecyclerView).also { lay(a.window.decorView) }.let { (0 until it.childCount).map(it::getChildAt) }
    fun rows() = kids(chat)
    /**
     * A prompt id can appear in several rows as the chat grows. The newest match is the last one,
     * and old = true takes the first match so tests can tap stale prompts.
     */
    fun row(id: Int, old: Boolean = false) = rows().mapNotNull { it.findViewById<View>(id) }.let { if (old) it[0] else it.last() }
    fun tap(id: Int, old: Boolean = false) = row(id, old).performClick()
    fun next(id: Int) = step().also { tap(id) }
    fun texts() = rows().flatMap { visibleTexts(it) }
    /**
     * Clicks the i-th option in the newest payment row. Index 1 is stored as "wallet" and index 0
     * as "cash" in the tests below.
     */
    fun pay(i: Int) = step().let { kids(chat, row(R.id.rv_payment))[i].performClick() }
    fun opened() = nextIntent(chat)!!.component!!.className
    /**
     * single() fails unless the newest map row with this id shows exactly one marker.
     */
    fun mark(id: Int) = (row(id) as MapView).getMap().markers.single().position
    /**
     * Types t into the details sheet, presses Done and returns whether the dialog is still
     * showing: true means the text was refused, false means it was accepted.
     */
    fun sheet(t: String) = ShadowDialog.getLatestDialog().apply {
        findViewById<EditText>(R.id.et_order_details).setText(t)
        findViewById<View>(R.id.btn_done).performClick()
    }.isShowing

    fun open() {
        // Settings are fetched into Cash before the chat launches, and step(4) lets the greeting
        // and first prompts arrive.
        logIn(); Cash.mSettingsModel = runBlocking { getUserRepositry().onGetUserSetting() }
        chat = launch(ChatPotActivity::class.java).get(); step(4)
    }

    /**
     * Opens the activity that from started last, lets act drive it, then passes its result code
     * and data back to from as Android would on return.
     */
    fun pick(from: FragmentActivity, act: (FragmentActivity) -> Unit) {
        val a = openNext(from) as FragmentActivity
        act(a)
        shadowOf(from).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
    }

    /**
     * Picks p on the picker's map, then confirms it, which ends the picker with that point as its
     * result.
     */
    fun onMap(p: LatLng): (FragmentActivity) -> Unit = {
        it.findViewById<MapView>(R.id.map_picker).getMap().performMapClick(p)
        it.findViewById<View>(R.id.btn_confirm_location).performClick()
    }

    /**
     * Idling first lets the fragment transaction commit. The cast fails if no DialogFragment is
     * tagged "model".
     */
    fun dialog(a: FragmentActivity) =
        shadowOf(getMainLooper()).idle().let { (a.supportFragmentManager.findFragmentByTag("model") as DialogFragment).requireView() }

    /** A shop-list order through every step is stored by the backend; success screen. */
    @Test
    fun shopOrderIsStoredByTheBackend() {
        open()
        tap(R.id.btn_add_order); step()
        tap(R.id.btn_shops_list)
        pick(chat) { a ->
            waitFor { kids(a).isNotEmpty() }
            kids(a)[0].performClick()
        }
        // Choosing the first shop in the list puts its name into the chat.
        assertTrue(texts().contains("Green Pharmacy"))
        next(R.id.btn_add_details)
        // An accepted sheet closes, so sheet returns false.
        assertFalse(sheet("Milk"))
        next(R.id.btn_open_map)
        pick(chat, onMap(LatLng(24.7, 46.69)))
        // The delivery point picked on the map is echoed as "lat, lng" text.
        assertTrue(texts().contains("24.7, 46.69"))
        next(R.id.btn_not_have_copone)
        pay(1)
        next(R.id.btn_edite_order)
        // The edit button opens a screen that still shows the details typed earlier.
        assertTrue(visibleTexts(openNext(chat).window.decorView).contains("Milk"))
        tap(R.id.btn_send_order)
        waitFor { chat.isFinishing }
        assertEquals(OrderSuccessfullyRequestedActivity::class.java.name, opened())
        // The shop's own coordinates become the receive point and the map pick becomes the deliver
        // point; payment index 1 is stored as "wallet".
        assertEquals(
            listOf("7", "Green Pharmacy", 24.715, 46.675, 24.7, 46.69, "Milk", "wallet"),
            store.orders.single().run { listOf(store_id, store_name, receive_lat, receive_lng, deliver_lat, deliver_lng, details, payment) }
        )
    }

    /** Nearest first, discount on offers only, blank-search toast, search, empty state. */
    @Test
    fun shopListSearchesNearTheStoredPoint() {
        logIn()
        val a = launch(AllShopsActivity::class.java).get()
        val q = a.findViewById<SearchView>(R.id.search)
        fun shown() = kids(a).map { visibleTexts(it) }
        // Ten rows come from the backend for the point stored by logIn().
        waitFor { shown().size == 10 }
        assertEquals(listOf("Green Pharmacy", "Al Wurud, Riyadh", "0.2 km"), shown()[0])
        // Only the third row carries the discount text, as it is the only offer among the first
        // three rows checked.
        assertEquals(listOf("Burger House - Olaya", "Olaya St, Riyadh", "Discount\t10\t\u066a", "2.3 km"), shown()[2])
        // A blank query is rejected with a toast instead of a search.
        a.onQueryTextSubmit("")
        assertEquals("Please type a place name to search", getTextOfLatestToast())
        q.setQuery("burger", true)
        waitFor { shown().size == 3 && shown().all { it[0].startsWith("Burger House") } }
        q.setQuery("zzz", true)
        // A query with no match shows the mState view and leaves the list empty.
        waitFor { a.findViewById<View>(R.id.mState).isShown && shown().isEmpty() }
    }

    /** Package points (saved address, map) skip the delivery prompt and are stored. */
    @Test
    fun packageOrderSkipsTheDeliveryPrompt() {
        open()
        Cash.mAddrssesData = runBlocking { getUserRepositry().onGetAdresses() }
        tap(R.id.btn_send_package); step()
        tap(R.id.btn_share_map)
        pick(chat) { p ->
            val map = (p.supportFragmentManager.findFragmentById(R.id.shop_info_map) as SupportMapFragment).getMap()
            val done = p.findViewById<View>(R.id.btn_done)
            p.findViewById<View>(R.id.rl_recive).performClick()
            // The dialog's list must be laid out before child 0 can be clicked.
            val list = dialog(p).findViewById<ListView>(R.id.lv_addresses).also { lay(it) }
            list.performItemClick(list.getChildAt(0), 0, 0)
            // Done stays disabled until both the receive and deliver points are set.
            assertFalse(done.isEnabled)
            p.findViewById<View>(R.id.rl_delever).performClick()
            dialog(p).findViewById<View>(R.id.btn_new_point).performClick()
            pick(p, onMap(LatLng(24.75, 46.7)))
            assertEquals(2, map.markers.size)
            // With two markers, the camera centres between them: ((24.696 + 24.75) / 2, (46.684 +
            // 46.7) / 2) = (24.723, 46.692).
            assertEquals(LatLng((24.696 + 24.75) / 2, (46.684 + 46.7) / 2), map.cameraPosition.target)
            assertTrue(done.isEnabled)
            done.performClick()
        }
        // The chat's share map marks the point stored by logIn(), not either point picked in the
        // package screen.
        assertEquals(LatLng(24.7136, 46.6753), mark(R.id.map_share_location))
        next(R.id.btn_add_details)
        sheet("A parcel")
        step()
        // A package order already has its delivery point, so no open-map prompt is added.
        assertTrue(rows().none { it.findViewById<View>(R.id.btn_open_map) != null })
        tap(R.id.btn_have_copone)
        val code = dialog(chat).findViewById<EditText>(R.id.et_coupon_code)
        val apply = code.rootView.findViewById<View>(R.id.btn_apply_coupon)
        code.setText("NOPE"); apply.performClick()
        // A rejected code shows its error on the input field and leaves the dialog open.
        waitFor { code.error == "This coupon is not valid" }
        code.setText("WELCOME10"); apply.performClick()
        waitFor { texts().contains("Coupon added") }
        pay(0)
        next(R.id.btn_send_order)
        waitFor { store.orders.size == 1 }
        // A map-picked deliver point has no address, so its coordinates are stored as text for
        // deliver_address.
        assertEquals(
            listOf("Olaya St 12, Riyadh", 24.696, 46.684, "24.75, 46.7", 24.75, 46.7, "A parcel", "cash"),
            store.orders.single().run { listOf(receive_address, receive_lat, receive_lng, deliver_address, deliver_lat, deliver_lng, details, payment) }
        )
    }

    /** Greeting by the hour; old prompts and a second tap do nothing; restart replays once; finished orders. */
    @Test
    fun onlyTheNewestPromptActs() {
        at(719); open()
        // at(719) makes local time 11:59, which gives the morning greeting.
        assertEquals("Good morning\tSara Ahmed", texts()[0])
        tap(R.id.btn_add_order); tap(R.id.btn_add_order); step()
        // Two quick taps on the same prompt add only one user message.
        assertEquals(1, rows().count { it.findViewById<View>(R.id.tv_user_message) != null })
        val n = rows().size
        tap(R.id.btn_send_package, true); tap(R.id.btn_finished_order, true); tap(R.id.btn_add_order, true)
        // Taps on older prompts add no rows.
        assertEquals(n, rows().size)
        at(720)
        // Two restart taps must replay the greeting once; at(720) makes it 12:00, which the test
        // expects to give the evening greeting.
        repeat(2) { chat.findViewById<View>(R.id.tv_restart_chat).performClick() }
        step(4)
        assertEquals(listOf("Good evening\tSara Ahmed"), texts().filter { it.startsWith("Good") })
        tap(R.id.btn_finished_order)
        assertEquals(FinishedOrdersAtivity::class.java.name, opened())
    }

    /** Restart forgets the shop; map start point; blank details keep the sheet; edit; cancel stores nothing. */
    @Test
    fun blankDetailsAreRefused() {
        open()
        tap(R.id.btn_add_order); step()
        tap(R.id.btn_shops_list)
        pick(chat) { a -> waitFor { kids(a).isNotEmpty() }; kids(a)[0].performClick() }
        // Restarting after a shop was picked must forget it, so the next order offers the map for
        // the pickup point.
        chat.findViewById<View>(R.id.tv_restart_chat).performClick(); step(4)
        tap(R.id.btn_add_order); step()
        tap(R.id.btn_open_map)
        pick(chat, onMap(LatLng(24.72, 46.68)))
        assertEquals(LatLng(24.72, 46.68), mark(R.id.map_recive_location))
        next(R.id.btn_add_details)
        // Blank text keeps the sheet open and shows a toast.
        assertTrue(sheet("  "))
        assertEquals("Please write your order details", getTextOfLatestToast())
        assertFalse(sheet("Bread"))
        next(R.id.btn_open_map)
        pick(chat, onMap(LatLng(24.7, 46.69)))
        next(R.id.btn_not_have_copone)
        pay(0)
        next(R.id.btn_edite_order)
        assertEquals(AddOrderActivity::class.java.name, opened())
        tap(R.id.btn_cancel_order)
        // Cancelling from the edit screen ends the chat without storing an order.
        assertTrue(chat.isFinishing && store.orders.isEmpty())
    }
}
