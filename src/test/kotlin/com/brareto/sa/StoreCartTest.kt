/*
 * Exercises a store page and its cart under Robolectric and checks texts, started screens and the
 * orders the in-memory backend records. It covers product rows, the product sheet with sizes,
 * add-ons and spinners, category jumps, order-now and cart sends, payment, and the branch picker.
 * RecyclerViews bind rows only during layout, so the helpers measure and lay views out at 3000 px
 * before reading a row. idle gives the main looper two seconds for posted work such as spinner
 * callbacks and scrolls. openStore logs in and returns the store fragment, and add, addOn and cart
 * all work on that fragment or the sheet it opens.
 */
package com.brareto.sa

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.SeedData
import com.brareto.sa.Base.App
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.Network.Extentions.getUserRepositry
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.UIComponent.Home.Fragments.MyOrdersFragment
import com.brareto.sa.UIComponent.Common.Activities.PhotoViewActivity
import com.brareto.sa.UIComponent.PlaceDetails.Activities.ActivityBranches
import com.brareto.sa.UIComponent.PlaceDetails.Activities.ActivitySpecialPlace
import com.brareto.sa.UIComponent.PlaceDetails.Activities.PlaceCommentsActivity
import com.brareto.sa.UIComponent.PlaceDetails.Components.TimesDialog
import com.brareto.sa.UIComponent.PlaceDetails.Fragment.SpecialStoreFragment
import com.brareto.sa.UIComponent.StoreDetails.Adapter.ProductAdapter
import com.brareto.sa.Utils.Constants.Constant.PassingKeys.MODEL
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.local.Cash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Fixes the screen size for every test here, so the same rows fall inside the laid-out area on
 * each run.
 */
@Config(qualifiers = "w360dp-h760dp")
class StoreCartTest : AppTest() {

    /**
     * Exact 3000 px measure and layout: a RecyclerView creates view holders only for rows that fit
     * in its laid-out bounds, and without this pass findViewHolderForAdapterPosition returns null.
     */
    private fun lay(v: View) {
        val m = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        v.measure(m, m)
        v.layout(0, 0, 3000, 3000)
    }

    /**
     * Fails with a NullPointerException when row i is not bound after layout, for example when it
     * lies beyond the 3000 px.
     */
    private fun View.row(id: Int, i: Int) =
        findViewById<RecyclerView>(id).also { lay(it) }.findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = window.decorView.text(id)
    private fun idle() = shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /**
     * The id goes to the activity in MODEL as the place id; the page's only fragment is assumed to
     * be the store fragment once it has been added.
     */
    private fun openStore(id: Int): SpecialStoreFragment {
        logIn()
        val a = launch(ActivitySpecialPlace::class.java, Intent(App.instance, ActivitySpecialPlace::class.java).putExtra(MODEL, id)).get()
        waitFor { a.supportFragmentManager.fragments.isNotEmpty() }
        return a.supportFragmentManager.fragments[0] as SpecialStoreFragment
    }

    /**
     * Tapping a product row opens a dialog. Its root is taken as the grandparent of the done
     * button and laid out so its lists bind, the caller's pick runs on that root, and done then
     * adds the product with those choices.
     */
    private fun add(f: SpecialStoreFragment, pos: Int, pick: (View) -> Unit = {}) {
        f.requireView().row(R.id.rv_prodacts, pos).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).parent.parent as View
        lay(sheet)
        pick(sheet)
        sheet.tap(R.id.btn_done)
    }

    /**
     * Add-on i sits in a list nested inside the first row of the sheet's main list, so both lists
     * are laid out on the way down.
     */
    private fun View.addOn(i: Int) = row(R.id.recycler, 0).row(R.id.add_recycler, i).tap(R.id.ch_add)
    private fun cart(f: SpecialStoreFragment): Activity {
        f.requireView().tap(R.id.fl_card)
        // Opens the cart from the counter badge and lays out its list so rows can be read straight
        // away.
        return openNext(f.requireActivity()).also { lay(it.findViewById(R.id.recycler)) }
    }

    /** Header, menu, product sheet to cart, category tap, order now (twice, a sized product), other buttons. */
    @Test
    fun storePageAsAUserRunsIt() {
        // Changes the seed place before the page loads, so the product arrives already selected
        // when the store is fetched.
        BackendServer.store.places[0].place.menucategories!![2].products[0].select = true
        val f = openStore(1)
        val a = f.requireActivity()
        val v = f.requireView()
        assertEquals(listOf("(\t21\t)", "11\tcomments", "Olaya St, Riyadh", "2.3 km"), visibleTexts(v).take(4))
        assertEquals(4.5f, v.findViewById<RatingBar>(R.id.rating_bar).rating)
        assertEquals("18\tSAR", v.row(R.id.rv_prodacts, 1).text(R.id.tv_price))
        add(f, 1) { s ->
            assertEquals(listOf("Small\t18", "Medium\t24", "Large\t30", "Extras"), visibleTexts(s).subList(1, 5))
            s.addOn(0); s.addOn(1); s.addOn(1)
            val sp = s.row(R.id.recycler_addons, 0).findViewById<Spinner>(R.id.spinner)
            // Each selection is followed by layout and idle because a Spinner reports its
            // selection through a posted callback.
            for (i in 1..2) { sp.setSelection(i, false); lay(s); idle() }
            // Rebinding after the change checks that the chosen position, 2, is kept in the item
            // data and not only in the old spinner view.
            s.findViewById<RecyclerView>(R.id.recycler_addons).adapter!!.notifyDataSetChanged()
            val shown = s.row(R.id.recycler_addons, 0).findViewById<Spinner>(R.id.spinner)
            assertEquals(2, shown.selectedItemPosition)
            s.tap(R.id.iv_minuse); s.tap(R.id.iv_pluse)
        }
        // One cart line for the one product added.
        assertEquals("1", v.text(R.id.tv_card_counter))
        assertEquals(listOf("Classic Burger", "Beef, cheese, lettuce\t,\tCheese\t,\tWell done Large", "33.0", "2"),
            visibleTexts(cart(f).findViewById(R.id.recycler)))

        val rv = v.findViewById<RecyclerView>(R.id.rv_prodacts)
        idle()
        // Row 6 is not bound yet; the category taps below must bring it into view.
        assertEquals(null, rv.findViewHolderForAdapterPosition(6))
        v.row(R.id.cats_recycler, 1).performClick()
        v.row(R.id.cats_recycler, 2).performClick()
        idle()
        // After idle the list has scrolled so that row 6, the header titled Drinks, is bound.
        assertEquals("Drinks", rv.findViewHolderForAdapterPosition(6)!!.itemView.text(R.id.title))
        // Only the last tapped category, index 2, keeps the selected background; createdFromResId
        // names the drawable resource it came from.
        assertEquals(listOf(false, false, true), (0..2).map {
            shadowOf(v.row(R.id.cats_recycler, it).background).createdFromResId == R.drawable.selected })
        v.row(R.id.rv_prodacts, 7).tap(R.id.iv_pluse)
        // No screen sets select; the sized burger (Large chosen above) is marked here.
        ((rv.adapter as ProductAdapter).data[1] as Product).select = true
        // Sending twice gives the same details and price, so nothing builds up between sends; 70.0
        // equals 2 × 30 for the Large burger plus 2 × 5 for the Cola.
        repeat(2) {
            v.tap(R.id.btn_order_now)
            val order = openNext(a)
            assertEquals("2\tClassic Burger\n2\tCola\n", order.text(R.id.tv_order_details))
            assertEquals("70.0 SAR", order.text(R.id.tv_order_price))
        }

        v.tap(R.id.ll_client_comments)
        assertEquals(PlaceCommentsActivity::class.java, openNext(a).javaClass)
        v.tap(R.id.tv_show_times); idle()
        // The opening hours appear in a dialog fragment added to the store fragment's child
        // manager under the MODEL tag.
        val times = (f.childFragmentManager.findFragmentByTag(MODEL) as TimesDialog).requireView()
        assertEquals("Sat - Thu: 9:00 - 23:00\nFri: 13:00 - 23:00", times.text(R.id.tv_opening_hours))
        // Called directly rather than through a tap; item 1 opens the photo viewer with that menu
        // image's URL.
        f.onItemClick(v, 1)
        assertEquals(SeedData.IMAGES + "menu1_2.png", (openNext(a) as PhotoViewActivity).intent.getStringExtra(MODEL))
    }

    /** Cart rows, +/- (never below 1), remove, send, pay, success screen to My orders. */
    @Test
    fun cartAsAUserRunsIt() {
        val f = openStore(1)
        // runBlocking makes the suspend settings request finish before the cart is built.
        Cash.mSettingsModel = runBlocking { getUserRepositry().onGetUserSetting() }
        add(f, 2); add(f, 7); add(f, 5)
        val cart = cart(f)
        val rv = cart.findViewById<View>(R.id.recycler)
        // Plus raises Chicken Burger to 2, minus leaves Cola at 1 because the count never drops
        // below 1, and remove drops the third line.
        rv.row(R.id.recycler, 0).tap(R.id.iv_pluse)
        rv.row(R.id.recycler, 1).tap(R.id.iv_minuse)
        rv.row(R.id.recycler, 2).tap(R.id.iv_remove)
        // Idle lets the removal reach the adapter, and the new layout binds the remaining rows.
        idle(); lay(rv)
        assertEquals(listOf("Chicken Burger", "Grilled chicken ", "20.0", "2", "Cola", "Cold can ", "5.0", "1"), visibleTexts(rv))
        cart.findViewById<View>(R.id.mSend).performClick()
        val order = openNext(cart)
        val lines = "2\tChicken Burger(Grilled chicken )\n1\tCola(Cold can )\n"
        assertEquals(lines, order.text(R.id.tv_order_details))
        order.window.decorView.row(R.id.rv_payment, 1).performClick()
        // The order screen finishes itself once the order has been sent and paid.
        waitFor { order.isFinishing }
        // single() requires exactly one posted order; its price 45.0 is 2 × 20 for Chicken Burger
        // plus 1 × 5 for Cola, and payment row 1 is the wallet.
        assertEquals(listOf("1", "Burger House - Olaya", 45.0, lines, 24.695, 46.685, "24.7136, 46.6753", 24.7136, 46.6753, "wallet"),
            BackendServer.store.orders.single().run { listOf(store_id, store_name, price, details, receive_lat, receive_lng, deliver_address, deliver_lat, deliver_lng, payment) })
        val done = openNext(order)
        done.findViewById<View>(R.id.btn_my_orders).performClick()
        val home = openNext(done) as HomeActivity
        // The success screen leads to home with My orders in the container and the order flag
        // cleared.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is MyOrdersFragment && !Cash.isOrder)
    }

    /** Prices: one price hides sizes, largest size chosen, add-ons add, cart sums count x price on each send, no price left from another row. */
    @Test
    fun priceRules() {
        val f = openStore(7)
        add(f, 1) { s ->
            assertEquals(View.GONE, s.findViewById<View>(R.id.size_radio).visibility)
            s.addOn(0); s.tap(R.id.iv_pluse)
        }
        add(f, 2) { s ->
            assertEquals(listOf("Small\t10", "Medium\t15"), visibleTexts(s.findViewById(R.id.size_radio)))
            // With Small and Medium offered, the larger one, Medium, starts checked.
            assertEquals(true, s.findViewById<RadioButton>(R.id.radio_meduim).isChecked)
        }
        val cart = cart(f)
        // Each cart row shows four texts (name, description, price, count), and indices 2 and 3 of
        // each group keep the price and the count.
        assertEquals(listOf("35.0", "2", "15.0", "1"), visibleTexts(cart.findViewById(R.id.recycler)).filterIndexed { i, _ -> i % 4 > 1 })
        repeat(2) {
            cart.findViewById<View>(R.id.mSend).performClick()
            // Both sends give 85.0, which is 2 × 35 plus 1 × 15, so a second send does not add the
            // lines again.
            assertEquals("85.0 SAR", openNext(cart).text(R.id.tv_order_price))
        }
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_prodacts)
        val row = f.requireView().row(R.id.rv_prodacts, 1).let(rv::getChildViewHolder) as ParentRecyclerViewHolder
        val products = rv.adapter as ProductAdapter
        // Removing every price from item 1 and rebinding the same holder must clear the shown
        // price instead of leaving the old "10"-style value from an earlier bind.
        products.data[1] = (products.data[1] as Product).copy(price = "", sPrice = "", mPrice = "", lPrice = "")
        products.onBindViewHolder(row, 1)
        assertEquals("", row.itemView.text(R.id.tv_price))
    }

    /** Branch result: a cancel keeps the address, a picked branch's address replaces it. */
    @Test
    fun branchResult() {
        val f = openStore(1)
        val a = f.requireActivity()
        // Each call taps change-address and returns the intent that the store started for a
        // result.
        val req = { f.requireView().tap(R.id.tv_change_addresse); shadowOf(a).nextStartedActivityForResult.intent }
        // A cancelled result with no data leaves the address unchanged.
        shadowOf(a).receiveResult(req(), Activity.RESULT_CANCELED, null)
        assertEquals("Olaya St, Riyadh", a.text(R.id.tv_place_addresse))
        val i = req()
        // The branch list is launched with the store's own request intent; the backend's branches
        // are the places of the same group, three here.
        val b = launch(ActivityBranches::class.java, i).get()
        waitFor { b.findViewById<RecyclerView>(R.id.recycler_branches).adapter!!.itemCount == 3 }
        val row = b.window.decorView.row(R.id.recycler_branches, 2)
        assertEquals(listOf("Burger House - Malqa", "Malqa, Riyadh"), visibleTexts(row))
        row.performClick()
        // Hands the branch screen's result back to the store as if it had returned, and the picked
        // branch's address replaces the old one.
        shadowOf(a).receiveResult(i, shadowOf(b).resultCode, shadowOf(b).resultIntent)
        assertEquals("Malqa, Riyadh", a.text(R.id.tv_place_addresse))
    }
}
