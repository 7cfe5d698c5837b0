/*
 * Declares the sale chain: singles for SaleDAO and SaleItemDAO taken from the database, singles
 * for SaleDataSource and SaleItemDataSource wrapping each DAO, and a factory SaleDetailViewModel
 * over both data sources. SaleReportModuleBuilder's view model resolves these same two data
 * sources, so that module depends on this one being loaded. This module in turn needs
 * MobilePOSDatabase from DatabaseModule.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.SaleDataSource;
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleDAO;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleItemDAO;

import app.pos.rx.SaleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class SaleModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final SaleModuleBuilder INSTANCE = new SaleModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        Kind single = Kind.Single;
        // Sale and sale item are kept as separate DAO and data source pairs; each repository
        // receives only its own DAO.
        BeanDefinition saleDaoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleDAO.class));
        saleDaoBean.setDefinition(SaleDaoDefinition.INSTANCE);
        saleDaoBean.setKind(single);
        module.declareDefinition(saleDaoBean, new Options(false, false));
        BeanDefinition saleItemDaoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleItemDAO.class));
        saleItemDaoBean.setDefinition(SaleItemDaoDefinition.INSTANCE);
        saleItemDaoBean.setKind(single);
        module.declareDefinition(saleItemDaoBean, new Options(false, false));
        BeanDefinition saleDataSourceBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleDataSource.class));
        saleDataSourceBean.setDefinition(SaleRepositoryDefinition.INSTANCE);
        saleDataSourceBean.setKind(single);
        module.declareDefinition(saleDataSourceBean, new Options(false, false));
        BeanDefinition saleItemDataSourceBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleItemDataSource.class));
        saleItemDataSourceBean.setDefinition(SaleItemRepositoryDefinition.INSTANCE);
        saleItemDataSourceBean.setKind(single);
        module.declareDefinition(saleItemDataSourceBean, new Options(false, false));
        // Kind switches from Single to Factory here: the view model is rebuilt on each request,
        // while the four beans above are reused.
        Kind factory = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleDetailViewModel.class));
        viewModelBean.setDefinition(SaleInteractorDefinition.INSTANCE);
        viewModelBean.setKind(factory);
        module.declareDefinition(viewModelBean, new Options(false, false));
        // Flags the factory for Koin's AndroidX view-model helpers; SaleReportModuleBuilder does
        // the same for its list view model.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public SaleModuleBuilder() {
        super(1);
    }
}
