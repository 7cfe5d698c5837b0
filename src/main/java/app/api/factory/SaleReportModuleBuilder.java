/*
 * Declares a single factory definition, SaleListViewModel, flagged as a view model. Its data
 * sources come from SaleModule, so loading this module on its own leaves the view model
 * unresolvable.
 */
package app.api.factory;

import app.pos.rx.SaleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class SaleReportModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final SaleReportModuleBuilder INSTANCE = new SaleReportModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        // No Single definition is declared because every dependency of this view model is shared
        // from the sale module.
        Kind factory = Kind.Factory;
        BeanDefinition viewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SaleListViewModel.class));
        viewModelBean.setDefinition(SaleReportInteractorDefinition.INSTANCE);
        viewModelBean.setKind(factory);
        module.declareDefinition(viewModelBean, new Options(false, false));
        // Lets Koin's AndroidX view-model helpers resolve SaleListViewModel.
        ModuleExtKt.setIsViewModel(viewModelBean);
        return Unit.INSTANCE;
    }

    public SaleReportModuleBuilder() {
        super(1);
    }
}
