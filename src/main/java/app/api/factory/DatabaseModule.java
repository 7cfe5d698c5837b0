package app.api.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Module with the single database bean that every DAO definition resolves.
 */
public final class DatabaseModule {
    // both flags at their defaults: created lazily, no override
    public static final Module module = ModuleKt.module(false, false, DatabaseModuleBuilder.INSTANCE);
}
