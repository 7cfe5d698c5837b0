/*
 * Produces the FAQRepository served under FAQDataSource, handing it the CommonApi resolved from
 * the scope. FaqModuleBuilder registers it as a single, so the repository and its API client are
 * created once and shared by every FaqViewModel.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.FAQDataSource;
import com.evnotor.mobilepos.data.remotedatasource.api.CommonApi;
import com.evnotor.mobilepos.data.repository.FAQRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FaqRepositoryDefinition extends Lambda<FAQDataSource> implements Function2<Scope, DefinitionParameters, FAQDataSource> {
    public static final FaqRepositoryDefinition INSTANCE = new FaqRepositoryDefinition();

    @Override
    public FAQDataSource invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new FAQRepository((CommonApi) scope.get(Reflection.getOrCreateKotlinClass(CommonApi.class), null, null));
    }

    public FaqRepositoryDefinition() {
        super(2);
    }
}
