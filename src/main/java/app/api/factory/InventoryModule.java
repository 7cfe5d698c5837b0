package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module for the inventory DAO, repository and view model definitions.
 */
public final class InventoryModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, InventoryModuleBuilder.INSTANCE, 3);
}
