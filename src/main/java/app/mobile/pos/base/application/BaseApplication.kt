/*
 * Application subclass that starts Koin's dependency container in onCreate, which runs before any
 * activity is created, so the inject() calls in activities and dialogs can be resolved. The
 * container receives the application context and six modules.
 */
package app.mobile.pos.base.application

import android.app.Application
import app.api.factory.CategoryModule
import app.api.factory.DatabaseModule
import app.api.factory.FaqModule
import app.api.factory.InventoryModule
import app.api.factory.SaleModule
import app.api.factory.SaleReportModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the application context and the modules of app.api.factory.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, once per process.
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    DatabaseModule.module,
                    CategoryModule.module,
                    InventoryModule.module,
                    SaleModule.module,
                    SaleReportModule.module,
                    FaqModule.module
                )
            )
        }
    }
}
