/*
 * Supplies the SaleDAO by resolving the shared MobilePOSDatabase from the Koin scope and calling
 * its saleDao. SaleModuleBuilder registers it as a single, and SaleRepositoryDefinition is the one
 * definition here that consumes it.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleDAO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleDaoDefinition extends Lambda<SaleDAO> implements Function2<Scope, DefinitionParameters, SaleDAO> {
    public static final SaleDaoDefinition INSTANCE = new SaleDaoDefinition();

    @Override
    public SaleDAO invoke(Scope scope, DefinitionParameters parametersHolder) {
        return ((MobilePOSDatabase) scope.get(Reflection.getOrCreateKotlinClass(MobilePOSDatabase.class), null, null)).saleDao();
    }

    public SaleDaoDefinition() {
        super(2);
    }
}
