/*
 * Covers selling: search, the POS list, checkout and the success screen, together with the shared
 * sale-item selection held in SaleItemDataSource. sellThroughCheckout stores one item priced 1.5
 * with 5 in stock, finds it by searching, checks it out with the given paid amount and returns the
 * success screen's intent unbuilt. PrintTest calls it as well. The other tests cover rejected paid
 * amounts, how change is computed, how appending the same item raises its quantity up to the stock
 * limit, how spaces in a search are trimmed, and adjusting or removing rows.
 */
package com.evnotor.mobilepos.activities.pos

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pos.checkout.PosFragment
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.QuantityAdjustDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.clickRow
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.datasource.SaleDataSource
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.koinBean
import com.evnotor.mobilepos.offMain
import com.evnotor.mobilepos.util.mdetect.MMEditText
import com.evnotor.mobilepos.util.mdetect.MMTextView
import com.evnotor.mobilepos.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.evnotor.mobilepos.resetApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Searches an item into the sale on the POS tab, checks out and returns the success screen's intent. */
fun sellThroughCheckout(name: String, paid: String): Intent {
    // The item has barcode "111", price 1.5 and 5 in stock; the SellingTest stock check looks it
    // up by that barcode.
    offMain { koinBean<InventoryDataSource>().insertOne(InventoryEntity(barcode = "111", name = name, description = "d",
        price = "1.5", onHandQuantity = "5", category = "1", createdAt = "1")).blockingAwait() }
    val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
    shadowOf(pos).clickMenuItem(R.id.menuItemSearch)
    val request = shadowOf(pos).nextStartedActivityForResult
    // The search start is also queued as a plain start; consuming it here makes the later
    // nextStartedActivity return the checkout intent.
    shadowOf(pos).nextStartedActivity // the same start, also queued as a plain one
    val search = Robolectric.buildActivity(POSSearchActivity::class.java, request.intent).setup().get()
    // Typing the first two characters, such as "Gr" for "Green Tea", must match exactly one item.
    search.findViewById<MMEditText>(R.id.etSearch).setText(name.take(2))
    waitUntil { search.posSearchItemAdapter.itemCount == 1 }
    search.findViewById<RecyclerView>(R.id.rvItem).clickRow(0)
    // Returns the picked row to the POS screen as the search activity's result.
    shadowOf(pos).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    val fragment = pos.supportFragmentManager.fragments.filterIsInstance<PosFragment>().single()
    waitUntil { fragment.posItemAdapter.itemCount == 1 }
    // One unit at 1.5 gives a total of 1.5.
    assertEquals("1.5", pos.findViewById<MMTextView>(R.id.tvTotalAmount).text.toString())

    pos.findViewById<View>(R.id.fabCheckout).performClick()
    val checkout = Robolectric.buildActivity(POSCheckoutActivity::class.java, shadowOf(pos).nextStartedActivity).setup().get()
    assertEquals("1.5", checkout.findViewById<MMEditText>(R.id.etTotalAmount).text.toString())
    checkout.findViewById<MMEditText>(R.id.etPaidAmount).setText(paid)
    checkout.findViewById<View>(R.id.btnCheckout).performClick()
    // Checkout is done once it has started the success screen; by then the POS selection has been
    // emptied.
    waitUntil { shadowOf(checkout).peekNextStartedActivity() != null }
    assertEquals(0, fragment.posItemAdapter.items.size)
    // Returned unbuilt, so callers can build the success screen themselves.
    return shadowOf(checkout).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class SellingTest {

    @After
    fun tearDown() {
        resetApp()
    }

    @Test
    fun searchAddCheckoutAndSuccessSaveTheSaleAndLowerTheStock() {
        // Paying 5 for a 1.5 total should store 3.5 as change.
        val success = sellThroughCheckout("Green Tea", "5")
        val sale = offMain { koinBean<SaleDataSource>().getAll().blockingGet() }.single()
        assertEquals(listOf("1.5", "5", "3.5"), listOf(sale.totalAmount, sale.paidAmount, sale.changeAmount))
        val items = offMain { koinBean<SaleItemDataSource>().getSomeBySaleId(sale.id!!).blockingGet() }
        assertEquals(listOf("Green Tea" to "1"), items.map { it.name to it.quantity })
        // Stock goes from 5 to 4 after one unit is sold; the test waits because the update may
        // land after checkout finishes.
        waitUntil { offMain { koinBean<InventoryDataSource>().getOne("111").blockingGet() }.onHandQuantity == "4" }

        val screen = Robolectric.buildActivity(POSSuccessActivity::class.java, success).setup().get()
        waitUntil { screen.saleItemAdapter.itemCount == 1 }
        assertEquals(sale.id.toString(), screen.findViewById<MMTextView>(R.id.tvId).text.toString())
        assertEquals("3.5", screen.findViewById<MMTextView>(R.id.tvChangeAmount).text.toString())
    }

    @Test
    fun checkoutRefusesAnEmptyOrTooSmallPaidAmountAndShowsTheChange() {
        // The cake is put straight into the shared selection, so checkout opens with a 2.5 total
        // and no POS screen.
        koinBean<SaleItemDataSource>().appendSelectedSaleItemEntity(cake())
        val checkout = Robolectric.buildActivity(POSCheckoutActivity::class.java).setup().get()
        val paid = checkout.findViewById<MMEditText>(R.id.etPaidAmount)

        // With the paid field empty, checkout shows please_enter_paid_amount.
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        assertEquals(checkout.getString(R.string.please_enter_paid_amount), dialogMessage())
        paid.setText("2")
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        assertEquals(checkout.getString(R.string.invalid_paid_amount), dialogMessage())
        // Paying 2 against 2.5 is refused as invalid, but the change field still shows 2 - 2.5 =
        // -0.5.
        assertEquals("-0.5", checkout.findViewById<MMEditText>(R.id.etChangeAmount).text.toString())
        paid.setText("10")
        // 10 - 2.5 = 7.5, and the change field updates as the text changes, without pressing
        // checkout.
        assertEquals("7.5", checkout.findViewById<MMEditText>(R.id.etChangeAmount).text.toString())
        // A lone decimal point is no amount yet; spaces between digits are dropped
        paid.setText(".")
        assertEquals("0", checkout.findViewById<MMEditText>(R.id.etChangeAmount).text.toString())
        paid.setText("1 0")
        assertEquals("10", paid.text.toString())
        assertEquals("7.5", checkout.findViewById<MMEditText>(R.id.etChangeAmount).text.toString())
        // None of the attempts got through, so no sale was stored.
        assertEquals(0, offMain { koinBean<SaleDataSource>().getAll().blockingGet() }.size)
    }

    @Test
    fun aSetListStartsTheSelectionAndChoosingTheSameItemAgainRaisesItsQuantityUpToTheOnHandQuantity() {
        val repository = koinBean<SaleItemDataSource>()
        // Setting the list starts the selection with Tea at quantity 2.
        repository.setSelectedSaleItemEntityList(listOf(SaleItemEntity(name = "Tea", price = "1", quantity = "2", oldId = 8, onHandQuantity = "9")))
        repeat(4) { repository.appendSelectedSaleItemEntity(cake()) }
        // The cake has 3 on hand: the first append adds it at quantity 1, the next two raise it to
        // 3, and the fourth leaves it at 3, while Tea stays at 2.
        assertEquals(listOf("2", "3"), repository.getSelectedSaleItemEntityList().value!!.map { it.quantity })
    }

    @Test
    fun aSearchKeepsTheSpaceInsideANameAndDropsTheSpacesAroundIt() {
        offMain { koinBean<InventoryDataSource>().insertOne(InventoryEntity(barcode = "111", name = "Green Tea", description = "d",
            price = "1.5", onHandQuantity = "5", category = "1", createdAt = "1")).blockingAwait() }
        val search = Robolectric.buildActivity(POSSearchActivity::class.java).setup().get()
        search.findViewById<MMEditText>(R.id.etSearch).setText(" Green Tea")
        // The leading space is dropped, but the space inside the name stays, and the trimmed text
        // still finds the item.
        assertEquals("Green Tea", search.findViewById<MMEditText>(R.id.etSearch).text.toString())
        waitUntil { search.posSearchItemAdapter.itemCount == 1 }
    }

    @Test
    fun aTapAdjustsTheQuantityALongPressRemovesTheItemAndAnEmptySaleCannotCheckOut() {
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        val fragment = pos.supportFragmentManager.fragments.filterIsInstance<PosFragment>().single()
        koinBean<SaleItemDataSource>().appendSelectedSaleItemEntity(cake())
        waitUntil { fragment.posItemAdapter.itemCount == 1 }
        val rows = pos.findViewById<RecyclerView>(R.id.rvItem)
        val total = pos.findViewById<MMTextView>(R.id.tvTotalAmount)
        // Typing 3 gives 3 × 2.5 = 7.5; an empty entry brings the total back to 2.5, the price of
        // one cake.
        for ((typed, shown) in listOf("3" to "7.5", "" to "2.5")) {
            rows.clickRow(0)
            val dialog = ShadowDialog.getLatestDialog() as QuantityAdjustDialog
            dialog.edQuantity.setText(typed)
            dialog.findViewById<View>(R.id.btnOk).performClick()
            waitUntil { total.text.toString() == shown }
        }
        // A long press asks for confirmation before removing the row; after OK the total drops to
        // "0.0".
        rows.clickRow(0, longPress = true)
        assertEquals(pos.getString(R.string.are_you_sure_to_remove), dialogMessage())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { total.text.toString() == "0.0" }

        pos.findViewById<View>(R.id.fabCheckout).performClick()
        assertEquals(pos.getString(R.string.please_add_item), dialogMessage())
        // With nothing in the sale, checkout shows please_add_item and starts no activity.
        assertEquals(null, shadowOf(pos).nextStartedActivity)
    }

    /**
     * The cake has 3 on hand, which is the cap on its quantity in the selection test.
     */
    private fun cake() = SaleItemEntity(name = "Cake", price = "2.5", quantity = "1", oldId = 7, onHandQuantity = "3")

    /**
     * Reads the message text of the most recent dialog, which must be a ConfirmDialog.
     */
    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<MMTextView>(R.id.tvMessage).text.toString()
}
