/*
 * Works as a zero-argument function. Each invoke asks the root scope of the callback's Koin
 * instance for a SaleDetailViewModel, passing no qualifier and no parameters, so what it returns
 * depends only on Koin's definition.
 */
package com.evnotor.mobilepos.activities.inventory

import android.content.ComponentCallbacks
import app.pos.rx.SaleDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

// Resolves the sale detail view model from the Koin container
class ScopedDependencyProvider(
    val callback: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<SaleDetailViewModel>(0), () -> SaleDetailViewModel {
    override fun invoke(): SaleDetailViewModel =
        callback.getKoin().rootScope.get(SaleDetailViewModel::class, null, null)
}
