package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module for the sale and sale item DAOs, repositories and detail view model.
 */
public final class SaleModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, SaleModuleBuilder.INSTANCE, 3);
}
