package app.api.factory;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Module holding the category DAO, repository and view model definitions.
 */
public final class CategoryModule {
    // both flags at their defaults: created lazily, no override
    public static final Module module = ModuleKt.module(false, false, CategoryModuleBuilder.INSTANCE);
}
