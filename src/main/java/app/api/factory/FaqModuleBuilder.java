/*
 * Wires the FAQ chain into the Koin module: a single CommonApi from CommonApiFactory, a single
 * FAQDataSource wrapping that API, and a factory view model over the data source. Unlike the
 * category, inventory and sale modules, no definition here reaches MobilePOSDatabase. Each
 * definition is built only when first requested, so the order of declarations does not decide
 * resolution.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.FAQDataSource;
import com.evnotor.mobilepos.data.remotedatasource.api.CommonApi;

import app.pos.rx.FaqViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class FaqModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final FaqModuleBuilder INSTANCE = new FaqModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        Kind single = Kind.Single;
        BeanDefinition apiBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CommonApi.class));
        // The API client comes from CommonApiFactory rather than from a definition class in this
        // set, and the FAQ repository resolves it by type.
        apiBean.setDefinition(CommonApiFactory.INSTANCE);
        apiBean.setKind(single);
        module.declareDefinition(apiBean, new Options(false, false));
        BeanDefinition dataSourceBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FAQDataSource.class));
        dataSourceBean.setDefinition(FaqRepositoryDefinition.INSTANCE);
        dataSourceBean.setKind(single);
        module.declareDefinition(dataSourceBean, new Options(false, false));
        // Factory kind: each request builds a new FaqViewModel, while the API and data source
        // above are reused.
        Kind factory = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FaqViewModel.class));
        viewModelBean.setDefinition(FaqInteractorDefinition.INSTANCE);
        viewModelBean.setKind(factory);
        module.declareDefinition(viewModelBean, new Options(false, false));
        // Flags the factory so Koin's AndroidX view-model helpers can resolve it.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public FaqModuleBuilder() {
        super(1);
    }
}
