package app.api.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Module for the FAQ API, repository and view model definitions.
 */
public final class FaqModule {
    // both flags at their defaults: created lazily, no override
    public static final Module module = ModuleKt.module(false, false, FaqModuleBuilder.INSTANCE);
}
