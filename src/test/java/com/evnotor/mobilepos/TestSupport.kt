package com.evnotor.mobilepos

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Runs the main looper on until the condition holds; work on Schedulers.io() posts back to it. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(20)
    }
}

/** A bean of the Koin graph that the Application started. */
inline fun <reified T : Any> koinBean(): T = GlobalContext.get().koin.get()

/** Lays the list out and taps its row at the given position, as a finger would. */
fun RecyclerView.clickRow(position: Int, longPress: Boolean = false) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    if (longPress) row.performLongClick() else row.performClick()
}

/** Counts the refreshes of the whole list that the adapter announces from now on. */
fun RecyclerView.Adapter<*>.countRefreshes(): AtomicInteger = AtomicInteger().also { count ->
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { count.incrementAndGet() }
    })
}

/** Empties the database, which outlives a test as a static singleton, and stops the Koin that the Application started. */
fun resetApp() {
    val database = koinBean<MobilePOSDatabase>()
    offMain { database.clearAllTables() }
    stopKoin()
}

/** Runs database work on the io scheduler, as the app does, and waits for its result. */
fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()
