package app.api.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Module for the sale and sale item DAOs, repositories and detail view model.
 */
public final class SaleModule {
    // both flags at their defaults: created lazily, no override
    public static final Module module = ModuleKt.module(false, false, SaleModuleBuilder.INSTANCE);
}
