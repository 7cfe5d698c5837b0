/*
 * Starts POSActivity under Robolectric with the intent the package manager reports as the app's
 * launcher, then runs the main looper until its fragments exist. It then draws the window's decor
 * view into an ARGB bitmap and writes it as a PNG under target. The qualifiers fix the screen at
 * 360 by 640 dp at xhdpi, which is 720 by 1280 pixels.
 */
package com.evnotor.mobilepos

import android.graphics.Bitmap
import android.graphics.Canvas
import com.evnotor.mobilepos.activities.pos.POSActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app as Android does, through the manifest's launcher intent,
 * and saves a picture of the first screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun tearDown() {
        // Clears the database and stops Koin so the next test's Application can start Koin again.
        resetApp()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Fails at !! if the manifest declares no launcher activity for the package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val pos = Robolectric.buildActivity(POSActivity::class.java, launch).setup().get()
        // Fragments attach after setup returns, so the looper is run until at least one exists.
        waitUntil { pos.supportFragmentManager.fragments.isNotEmpty() }
        val screen = pos.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/pos-start.png").absoluteFile
        // PNG is lossless, so the quality value of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("POS screen saved to ${file.path}")
    }
}
