/*
 * Registers the inventory chain in the Koin module: a single InventoryDAO pulled from the
 * database, a single InventoryRepository served as InventoryDataSource, and a factory
 * InventoryViewModel. The view model also needs CategoryDataSource, and the DAO needs
 * MobilePOSDatabase. Neither is declared here, so this module only works together with the
 * category and database modules.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.InventoryDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.InventoryDAO;

import app.pos.rx.InventoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class InventoryModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final InventoryModuleBuilder INSTANCE = new InventoryModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        Kind single = Kind.Single;
        BeanDefinition daoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InventoryDAO.class));
        daoBean.setDefinition(InventoryDaoDefinition.INSTANCE);
        daoBean.setKind(single);
        // Options(false, false): the DAO is created on first request and does not override an
        // existing definition for its type.
        module.declareDefinition(daoBean, new Options(false, false));
        BeanDefinition dataSourceBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InventoryDataSource.class));
        dataSourceBean.setDefinition(InventoryRepositoryDefinition.INSTANCE);
        dataSourceBean.setKind(single);
        module.declareDefinition(dataSourceBean, new Options(false, false));
        // Factory kind: each request for the view model builds a new instance, while the DAO and
        // data source above stay shared.
        Kind factory = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InventoryViewModel.class));
        viewModelBean.setDefinition(InventoryInteractorDefinition.INSTANCE);
        viewModelBean.setKind(factory);
        module.declareDefinition(viewModelBean, new Options(false, false));
        // Lets Koin's AndroidX view-model helpers resolve this definition.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public InventoryModuleBuilder() {
        super(1);
    }
}
