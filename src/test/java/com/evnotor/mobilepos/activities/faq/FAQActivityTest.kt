/*
 * Runs FAQActivity under Robolectric and checks what its FaqViewModel ends up holding. In one test
 * the backend is a live HTTP server started as a separate JVM process; in the other it is a
 * loopback port that was bound and then released, so nothing listens there. Each test writes the
 * base URL into PreferenceStore before building the activity, so the activity finds that URL when
 * setup() creates it. awaitValue pumps the main looper until the view model publishes a value, and
 * tearDown stops Koin and ends the backend process.
 */
package com.evnotor.mobilepos.activities.faq

import android.os.Looper.getMainLooper
import app.pos.rx.FaqViewModel
import app.prefs.PreferenceStore
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FAQActivityTest {

    /**
     * Kept in a field so tearDown can end the process even when an assertion fails; it stays null
     * in the unreachable-backend test.
     */
    private var backend: Process? = null

    @After
    fun tearDown() {
        stopKoin()
        backend?.destroy()
        // Waiting for exit after destroy() means the process is gone before the next test starts
        // its own.
        backend?.waitFor()
    }

    @Test
    fun faqActivityReceivesTheStandInEntries() {
        val port = startBackend()
        val viewModel = startActivityWithBaseUrl("http://127.0.0.1:$port/")

        val faqs = awaitValue { viewModel.faqs.value?.takeIf { it.isNotEmpty() } }

        // The expected count is the number of top-level keys in the JSON object in faqs.json; an
        // object with three keys expects three FAQ entries.
        val expected = FileReader(DATA_FILE).use { JsonParser.parseReader(it).asJsonObject.size() }
        assertEquals(expected, faqs.size)
    }

    @Test
    fun unreachableBackendReachesTheError() {
        // Binding port 0 picks a free port, and closing the socket right away leaves a port with
        // no listener, so the request fails to connect.
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val viewModel = startActivityWithBaseUrl("http://127.0.0.1:$closedPort/")

        assertNotNull(awaitValue { viewModel.errorData.value })
        // After the error is published, loading must have been switched back to false.
        assertEquals(false, viewModel.loading.value)
    }

    /** Starts the stand-in on a free loopback port and returns the port it printed. */
    private fun startBackend(): Int {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The JDK launcher runs the .java source file directly, and the argument "0" is passed to
        // it; the port actually used is read back from its output.
        val process = ProcessBuilder(java, "stubs/faq-backend/FaqBackend.java", "0")
            .redirectErrorStream(true)
            .start()
        backend = process
        // Only the first line of the merged stdout and stderr is read; null means the process
        // ended without printing anything.
        val line = process.inputStream.bufferedReader().readLine() ?: error("stand-in did not start")
        return Regex("127\\.0\\.0\\.1:(\\d+)/").find(line)?.groupValues?.get(1)?.toInt()
            ?: error("unexpected stand-in output: $line")
    }

    private fun startActivityWithBaseUrl(baseUrl: String): FaqViewModel {
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("base_url", baseUrl)
        return Robolectric.buildActivity(FAQActivity::class.java).setup().get().viewModel
    }

    /** Idles the main looper until read() gives a value (the work runs on Schedulers.io()). */
    private fun <T : Any> awaitValue(read: () -> T?): T {
        // Polls for up to 15 seconds, with a 20 ms sleep between passes.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            // A null from read() means no value yet; the first non-null value ends the wait.
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value within 15 s")
    }

    private companion object {
        const val DATA_FILE = "stubs/faq-backend/faqs.json"
    }
}
