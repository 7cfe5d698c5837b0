package app.api.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Module holding only the sale list view model definition.
 */
public final class SaleReportModule {
    // both flags at their defaults: created lazily, no override
    public static final Module module = ModuleKt.module(false, false, SaleReportModuleBuilder.INSTANCE);
}
