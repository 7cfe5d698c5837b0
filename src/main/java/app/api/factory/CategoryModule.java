package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module holding the category DAO, repository and view model definitions.
 */
public final class CategoryModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, CategoryModuleBuilder.INSTANCE, 3);
}
