package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module holding only the sale list view model definition.
 */
public final class SaleReportModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, SaleReportModuleBuilder.INSTANCE, 3);
}
