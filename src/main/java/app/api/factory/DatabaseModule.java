package app.api.factory;

import app.pos.api.prefs.koin.KoinExtensionsKt;

import org.koin.core.module.Module;

/**
 * Module with the single database bean that every DAO definition resolves.
 */
public final class DatabaseModule {
    // mask 3: both flags take their defaults
    public static final Module module = KoinExtensionsKt.module(false, false, DatabaseModuleBuilder.INSTANCE, 3);
}
