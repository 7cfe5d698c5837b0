/*
 * Builds a new SaleListViewModel from the SaleDataSource and SaleItemDataSource resolved from the
 * scope. SaleReportModuleBuilder declares neither of them; they are the singles from
 * SaleModuleBuilder. As a result, the list view model and SaleDetailViewModel read through the
 * same repository instances.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.SaleDataSource;
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource;

import app.pos.rx.SaleListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleReportInteractorDefinition extends Lambda<SaleListViewModel> implements Function2<Scope, DefinitionParameters, SaleListViewModel> {
    public static final SaleReportInteractorDefinition INSTANCE = new SaleReportInteractorDefinition();

    @Override
    public SaleListViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // Same argument order as SaleDetailViewModel: sale data source first, sale item data
        // source second.
        return new SaleListViewModel((SaleDataSource) scope.get(Reflection.getOrCreateKotlinClass(SaleDataSource.class), null, null),
                (SaleItemDataSource) scope.get(Reflection.getOrCreateKotlinClass(SaleItemDataSource.class), null, null));
    }

    public SaleReportInteractorDefinition() {
        super(2);
    }
}
