/*
 * Creates a new InventoryViewModel from two resolved dependencies: the InventoryDataSource and the
 * CategoryDataSource. InventoryModuleBuilder declares only the first. The category data source
 * comes from CategoryModuleBuilder, so requesting this view model fails unless the category module
 * is loaded in the same container.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.CategoryDataSource;
import com.evnotor.mobilepos.data.datasource.InventoryDataSource;

import app.pos.rx.InventoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class InventoryInteractorDefinition extends Lambda<InventoryViewModel> implements Function2<Scope, DefinitionParameters, InventoryViewModel> {
    public static final InventoryInteractorDefinition INSTANCE = new InventoryInteractorDefinition();

    @Override
    public InventoryViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // Both data sources are singles, so every InventoryViewModel built here shares the same
        // two repositories.
        return new InventoryViewModel((InventoryDataSource) scope.get(Reflection.getOrCreateKotlinClass(InventoryDataSource.class), null, null),
                (CategoryDataSource) scope.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null));
    }

    public InventoryInteractorDefinition() {
        super(2);
    }
}
