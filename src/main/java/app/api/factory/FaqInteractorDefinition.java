/*
 * Builds a new FaqViewModel over the FAQDataSource resolved from the Koin scope. As a Factory
 * definition it runs on every request, while the data source it receives is the module's shared
 * single.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.FAQDataSource;

import app.pos.rx.FaqViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FaqInteractorDefinition extends Lambda<FaqViewModel> implements Function2<Scope, DefinitionParameters, FaqViewModel> {
    public static final FaqInteractorDefinition INSTANCE = new FaqInteractorDefinition();

    @Override
    public FaqViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new FaqViewModel((FAQDataSource) scope.get(Reflection.getOrCreateKotlinClass(FAQDataSource.class), null, null));
    }

    public FaqInteractorDefinition() {
        super(2);
    }
}
