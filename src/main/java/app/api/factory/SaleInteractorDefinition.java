/*
 * Builds a new SaleDetailViewModel from the SaleDataSource and SaleItemDataSource resolved from
 * the scope; both are singles declared in SaleModuleBuilder. SaleReportInteractorDefinition passes
 * the same two data sources to SaleListViewModel, so both view models work through the same
 * repository instances.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.SaleDataSource;
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource;

import app.pos.rx.SaleDetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleInteractorDefinition extends Lambda<SaleDetailViewModel> implements Function2<Scope, DefinitionParameters, SaleDetailViewModel> {
    public static final SaleInteractorDefinition INSTANCE = new SaleInteractorDefinition();

    @Override
    public SaleDetailViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // The constructor takes the sale data source first and the sale item data source second.
        return new SaleDetailViewModel((SaleDataSource) scope.get(Reflection.getOrCreateKotlinClass(SaleDataSource.class), null, null),
                (SaleItemDataSource) scope.get(Reflection.getOrCreateKotlinClass(SaleItemDataSource.class), null, null));
    }

    public SaleInteractorDefinition() {
        super(2);
    }
}
