/*
 * Works as a zero-argument function. Each invoke asks the root scope of the callback's Koin
 * instance for an InventoryViewModel, passing no qualifier and no parameters, so what it returns
 * depends only on Koin's definition.
 */
package com.evnotor.mobilepos.activities.inventory

import android.content.ComponentCallbacks
import app.pos.rx.InventoryViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

// Resolves the inventory view model from the Koin container
class InventoryViewModelProvider(
    val callback: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<InventoryViewModel>(0), () -> InventoryViewModel {
    override fun invoke(): InventoryViewModel =
        callback.getKoin().rootScope.get(InventoryViewModel::class, null, null)
}
