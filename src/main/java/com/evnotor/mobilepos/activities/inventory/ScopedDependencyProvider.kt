package com.evnotor.mobilepos.activities.inventory

import android.content.ComponentCallbacks
import app.pos.rx.SaleDetailViewModel
import app.pos.main.data.prefs.koinOf
import kotlin.jvm.internal.Lambda

// Resolves the sale detail view model from the Koin container
class ScopedDependencyProvider(
    val callback: ComponentCallbacks,
    qualifier: w.a.b.m.a?,
    parameters: (() -> Any?)?
) : Lambda<SaleDetailViewModel>(0), () -> SaleDetailViewModel {
    /**
     * Looks up SaleDetailViewModel by class alone and ignores the qualifier and parameters given
     * to the constructor.
     */
    override fun invoke(): SaleDetailViewModel =
        callback.koinOf().b.b(SaleDetailViewModel::class, null, null)
}
