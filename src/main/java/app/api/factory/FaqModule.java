package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module for the FAQ API, repository and view model definitions.
 */
public final class FaqModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, FaqModuleBuilder.INSTANCE, 3);
}
