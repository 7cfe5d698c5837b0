/*
 * Fills the category Koin module with a chain of three definitions: the DAO taken from the
 * database, a repository wrapping that DAO and served as CategoryDataSource, and a view model over
 * that data source. The DAO and data source are singles shared by all consumers, while the view
 * model is a factory. MobilePOSDatabase is not declared here, so the container must also load
 * DatabaseModule.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.CategoryDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.CategoryDAO;

import app.pos.rx.CategoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class CategoryModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final CategoryModuleBuilder INSTANCE = new CategoryModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        Kind single = Kind.Single;
        BeanDefinition daoBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CategoryDAO.class));
        daoBean.setDefinition(CategoryDaoDefinition.INSTANCE);
        daoBean.setKind(single);
        // Options(false, false) matches the module defaults: the bean is created on first request,
        // and it does not override an existing definition for the type.
        module.declareDefinition(daoBean, new Options(false, false));
        BeanDefinition dataSourceBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CategoryDataSource.class));
        dataSourceBean.setDefinition(CategoryRepositoryDefinition.INSTANCE);
        dataSourceBean.setKind(single);
        module.declareDefinition(dataSourceBean, new Options(false, false));
        // Factory kind gives each view model request its own instance, unlike the two singles
        // above.
        Kind factory = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CategoryViewModel.class));
        viewModelBean.setDefinition(CategoryInteractorDefinition.INSTANCE);
        viewModelBean.setKind(factory);
        module.declareDefinition(viewModelBean, new Options(false, false));
        // Flags the definition so Koin's AndroidX view-model helpers can resolve it.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public CategoryModuleBuilder() {
        super(1);
    }
}
