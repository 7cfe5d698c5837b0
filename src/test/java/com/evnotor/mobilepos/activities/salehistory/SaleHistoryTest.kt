/*
 * Checks the sale history screens under Robolectric. Sales with one item each are written through
 * the Koin-provided data sources, then the history activity is started and its list order checked.
 * A tap on the first row starts the detail activity from the intent the history screen sent, and
 * its fields are compared with the stored sale.
 */
package com.evnotor.mobilepos.activities.salehistory

import androidx.recyclerview.widget.RecyclerView
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.clickRow
import com.evnotor.mobilepos.data.datasource.SaleDataSource
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.koinBean
import com.evnotor.mobilepos.offMain
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.util.mdetect.MMTextView
import com.evnotor.mobilepos.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaleHistoryTest {

    @After
    fun tearDown() {
        // Runs after each test, so the next one starts from what resetApp leaves rather than from
        // these saved sales.
        resetApp()
    }

    /**
     * Stores one sale with one item and returns the sale's id. The sale goes in first because the
     * id from insertOne becomes the item's saleId, and the blocking calls wait for each write to
     * finish.
     */
    private fun save(total: String, createdAt: String, item: String): Long {
        val id = offMain { koinBean<SaleDataSource>().insertOne(SaleEntity(null, total, "100", "1", createdAt)).blockingGet() }
        offMain { koinBean<SaleItemDataSource>().insertSome(listOf(SaleItemEntity(saleId = id, name = item, price = total, quantity = "1"))).blockingAwait() }
        return id
    }

    @Test
    fun theListShowsSalesNewestFirstAndTheDetailShowsTheChosenSale() {
        save("40", "1000", "Rice")
        val newest = save("99", "2000", "Oil")
        val history = Robolectric.buildActivity(SaleHistoryActivity::class.java).setup().get()
        // The adapter is read only once it holds both sales, not right after setup.
        waitUntil { history.saleHistoryItemAdapter.itemCount == 2 }
        // The 99 sale has createdAt 2000 and the 40 sale has 1000, so 99 must come first.
        assertEquals(listOf("99", "40"), history.saleHistoryItemAdapter.items.map { (it as SaleEntity).totalAmount })

        history.findViewById<RecyclerView>(R.id.rvSaleHistory).clickRow(0)
        // Built from the intent the tap started, so the detail screen gets whatever the history
        // row put in it.
        val detail = Robolectric.buildActivity(SaleHistoryDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        waitUntil { detail.saleItemAdapter.itemCount == 1 }
        // Row 0 is the 99 sale, so the id shown must be the one save returned for it.
        assertEquals(newest.toString(), detail.findViewById<MMTextView>(R.id.tvId).text.toString())
        assertEquals("99", detail.findViewById<MMTextView>(R.id.tvTotalAmount).text.toString())
        assertEquals("Oil", (detail.saleItemAdapter.items[0] as SaleItemEntity).name)
    }
}
