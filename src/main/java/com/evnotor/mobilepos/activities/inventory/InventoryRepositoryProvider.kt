package com.evnotor.mobilepos.activities.inventory

import android.content.ComponentCallbacks
import app.pos.rx.InventoryViewModel
import app.pos.main.data.prefs.koinOf
import kotlin.jvm.internal.Lambda

// Resolves the inventory view model from the Koin container
class InventoryRepositoryProvider(
    val callback: ComponentCallbacks,
    qualifier: w.a.b.m.a?,
    parameters: (() -> Any?)?
) : Lambda<InventoryViewModel>(0), () -> InventoryViewModel {
    /**
     * Looks up InventoryViewModel by class alone and ignores the qualifier and parameters given to
     * the constructor.
     */
    override fun invoke(): InventoryViewModel =
        callback.koinOf().b.b(InventoryViewModel::class, null, null)
}
