/*
 * Creates the SaleRepository returned for SaleDataSource requests, passing it the SaleDAO resolved
 * from the scope. SaleModuleBuilder registers it as a single, so both sale view models share this
 * repository and its DAO.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.SaleDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleDAO;
import com.evnotor.mobilepos.data.repository.SaleRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleRepositoryDefinition extends Lambda<SaleDataSource> implements Function2<Scope, DefinitionParameters, SaleDataSource> {
    public static final SaleRepositoryDefinition INSTANCE = new SaleRepositoryDefinition();

    @Override
    public SaleDataSource invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new SaleRepository((SaleDAO) scope.get(Reflection.getOrCreateKotlinClass(SaleDAO.class), null, null));
    }

    public SaleRepositoryDefinition() {
        super(2);
    }
}
