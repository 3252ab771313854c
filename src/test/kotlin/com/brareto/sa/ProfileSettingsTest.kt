/*
 * Drives the profile tab of the home screen, logout, the coupon dialog, finished orders, settings
 * and the wallet under Robolectric against the in-memory backend, and checks the texts the screens
 * show and the activities they start. Each test first logs in (one test as a delegate) and seeds
 * or resets BackendServer.store. It then launches a screen and reads the results through the small
 * helpers at the top. tap, text and shown look views up by id, next and cls turn each started
 * Intent into a short screen name, and idle or waitFor let queued main-looper work and backend
 * answers arrive. Started intents are read back in the order they were started, so a tap that
 * starts two screens needs two next calls, as the join-delegate step shows.
 */
package com.brareto.sa

import android.app.Activity
import android.content.DialogInterface.*
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import backend.BackendServer.store
import backend.SeedData
import com.brareto.sa.R.id.*
import com.brareto.sa.UIComponent.Home.Activities.*
import com.brareto.sa.UIComponent.Settings.Activities.*
import com.brareto.sa.Utils.Constants.Constant.PassingKeys
import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.UserData.UserData
import com.ezzak.sa.FCM.onGetFCMToken
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog

class ProfileSettingsTest : AppTest() {

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown
    /**
     * Fails the test with a NullPointerException when the tap started nothing; repeated calls
     * return the intents one after another in start order.
     */
    private fun next(a: Activity) = nextIntent(a)!!
    /**
     * Short screen name from the started component: a class named …SettingsActivity gives
     * "Settings", while ActivitySplash keeps its full name because only a trailing "Activity" is
     * removed.
     */
    private fun Intent.cls() = component!!.className.substringAfterLast('.').removeSuffix("Activity")
    /**
     * Runs the main-looper tasks that are due now without moving the clock, so delayed posts still
     * wait.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * Taps each id in turn and reads the screen it started, so the space-separated names must list
     * the screens in the same order as the ids; on a mismatch the failure shows both whole lists.
     */
    private fun opens(a: Activity, ids: List<Int>, names: String) =
        assertEquals(names.split(" "), ids.map { a.tap(it); next(a).cls() })

    /**
     * Setting selectedItemId goes through the bottom bar's listener as a user tap would, and the
     * wait ends once the user name has been filled from the backend; the launch result is returned
     * instead of the activity so callers can pause and resume it.
     */
    private fun profile() = launch(HomeActivity::class.java).also {
        it.get().findViewById<BottomNavigationView>(bottom_navigation).selectedItemId = l_item_profile
        waitFor { it.get().findViewById<TextView?>(tv_user_name)?.text?.isNotEmpty() == true }
    }

    /** The profile tab shows the backend's user on each resume; its buttons open their screens. */
    @Test
    fun profileShowsTheUserAndOpensItsScreens() {
        logIn()
        // A user with only a name set: the first profile load shows this user, and with it the
        // telegram button stays hidden.
        store.user = UserData(name = "Ali")
        val c = profile()
        val home = c.get()
        assertFalse(home.shown(bt_telegram))
        // Puts the seed user back in the store; the pause and resume below make the tab fetch the
        // profile again, so the shown name changes to the seed's.
        BackendServer.reset()
        c.pause().resume()
        waitFor { home.text(tv_user_name) == "Sara Ahmed" }
        // Each amount is followed by a tab and the currency, and points are written as Points(n).
        assertEquals(
            listOf("Points(40)", "125.5\tSAR", "320.0\tSAR", "45.0\tSAR", "7", "3"),
            listOf(tv_points, mValue, total_bills, total_taxes, order_count, mtotla_reviews)
                .map { home.text(it) })
        assertEquals(4.5f, home.findViewById<RatingBar>(rating_bar).rating)
        assertTrue(home.shown(bt_telegram))
        // Each poll moves the main looper 300 ms ahead so the avatar load can finish; the
        // drawable's string form names Picasso once the image loader has set it.
        waitFor { shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); "Picasso" in "${home.findViewById<ImageView>(civ_avatar).drawable}" }
        opens(home, listOf(bt_setting, img_notifications_setting, ll_client_comments, bt_telegram, btn_exchange),
            "Settings NotificationSetting Comments ComplaintsAndSuggestions Transfer")
    }

    /** Logout: cancel does nothing; yes logs the device out, drops token and login, restarts at the splash. */
    @Test
    fun logoutAsksThenLogsOut() {
        logIn()
        // Gives the device an id before the profile loads; the final check expects exactly this id
        // in the backend's list of logged-out devices.
        onGetFCMToken()
        val device = userSettting.getDevice_Id()!!
        val home = profile().get()
        home.tap(img_sign_out)
        (getLatestDialog() as AlertDialog).getButton(BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(userSettting.getLoginStatus())
        assertNull(nextIntent(home))
        home.tap(img_sign_out)
        val dialog = getLatestDialog() as AlertDialog
        assertEquals("Do you want to log out?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // Logout goes through the backend, so the test waits for the splash screen to start
        // instead of expecting it right after the click.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val splash = next(home)
        // The stub backend records the device_id query parameter of the logout request. CLEAR_TASK
        // means the splash replaces the whole back stack, and afterwards the login flag is false
        // and the stored device id is null.
        assertEquals(listOf("ActivitySplash", true, listOf(device), false, null),
            listOf(splash.cls(), splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0, store.loggedOutDevices,
                userSettting.getLoginStatus(), userSettting.getDevice_Id()))
    }

    /** Coupon: an empty or rejected code shows an error; an accepted one closes the dialog. */
    @Test
    fun couponOutcomes() {
        logIn()
        profile().get().tap(copone)
        idle()
        val dialog = getLatestDialog()
        val code = dialog.findViewById<EditText>(et_coupon_code)
        val apply = dialog.findViewById<View>(btn_apply_coupon)
        // An empty code is rejected without a request, so its error is read at once.
        apply.performClick()
        assertEquals("Enter the coupon code", code.error)
        // NOPE and SAVE20 go to the backend, which compares the trimmed code with its coupon list
        // while ignoring case; the error or the dismissal arrives later, hence waitFor.
        code.setText("NOPE")
        apply.performClick()
        waitFor { code.error == "This coupon is not valid" }
        code.setText("SAVE20")
        apply.performClick()
        waitFor { !dialog.isShowing }
    }

    /** A customer sees only the "My orders" page, without the tab strip. */
    @Test
    fun finishedOrdersForACustomer() {
        logIn()
        // The window's visible texts are only these two, so no tab label such as "My deliveries"
        // appears.
        assertEquals(listOf("My orders", "All orders"), visibleTexts(launch(FinishedOrdersAtivity::class.java).get().window.decorView))
    }

    /** Delegates: finished orders add "My deliveries" and the tab strip; settings hide "join". */
    @Test
    fun delegateDifferences() {
        logIn(delegate = true)
        val a = launch(FinishedOrdersAtivity::class.java).get()
        // For a delegate these two labels sit in the tab strip itself.
        assertEquals(listOf("My orders", "My deliveries"), visibleTexts(a.findViewById(tabs)))
        assertFalse(launch(SettingsActivity::class.java).get().shown(tv_join_delegate))
    }

    /** Each settings entry opens its screen, payment page, browser, store page or share chooser. */
    @Test
    fun settingsEntriesOpenTheirScreens() {
        logIn()
        val s = launch(SettingsActivity::class.java).get()
        opens(s, listOf(tv_about_app, tv_wallet, tv_contact_us_setting, tv_edit_profile,
            tv_language_setting, tv_list_of_complains, tv_privacy, tv_usage_terms),
            "AboutApp Wallet ComplaintsAndSuggestions EditProfile LanguageSetting TicketsActivtiy Privacy UsageTermsAndConditions")
        // Charge starts the in-app WebView screen with its title in MODEL and the payment URL in
        // SCANMODEL.
        s.tap(tv_charge)
        val web = next(s)
        assertEquals(listOf("WebView", "Charge wallet", "https://service.example/payment/1"),
            listOf(web.cls(), web.getStringExtra(PassingKeys.MODEL), web.getStringExtra(PassingKeys.SCANMODEL)))
        // Joining as a delegate starts two activities; the first is skipped, and only the second,
        // a view of the delegation URL, is checked.
        s.tap(tv_join_delegate)
        next(s)
        assertEquals("https://service.example/delegation", next(s).dataString)
        s.tap(tv_rate_setting)
        // Rating opens the market page of the app's own package.
        assertEquals("market://details?id=com.brareto.sa", next(s).dataString)
        s.tap(tv_share_app)
        // The share text comes from the backend, so the chooser starts only after that answer; it
        // wraps the send intent, whose text must equal the seed's share title.
        waitFor { shadowOf(s).peekNextStartedActivity() != null }
        assertEquals(SeedData.SHARE_TITLE, next(s).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // With the server stopped the share request fails: the latest dialog must close and
        // nothing may start.
        BackendServer.stop()
        s.tap(tv_share_app)
        idle()
        waitFor { !getLatestDialog().isShowing }
        assertNull(nextIntent(s))
    }

    /** The wallet shows the backend's balance; charge opens the user's payment page. */
    @Test
    fun walletShowsBalanceAndCharges() {
        logIn()
        // Set before launch so the first balance request already returns it.
        store.user.balance = "80"
        val w = launch(WalletActivity::class.java).get()
        waitFor { w.text(tv_mony) == "80" }
        w.tap(btn_charge_mony)
        val page = openNext(w)
        assertEquals("Charge wallet", page.title)
        // Nothing is rendered under Robolectric, so the loaded URL is read from the WebView's
        // shadow.
        assertEquals("https://pay.example/payment/1", shadowOf(page.findViewById<WebView>(web_view)).lastLoadedUrl)
    }
}
