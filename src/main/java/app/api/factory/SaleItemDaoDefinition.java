/*
 * Supplies the SaleItemDAO by resolving the shared MobilePOSDatabase from the Koin scope and
 * calling its saleItemDao. SaleModuleBuilder registers it as a single, and
 * SaleItemRepositoryDefinition consumes it.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleItemDAO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleItemDaoDefinition extends Lambda<SaleItemDAO> implements Function2<Scope, DefinitionParameters, SaleItemDAO> {
    public static final SaleItemDaoDefinition INSTANCE = new SaleItemDaoDefinition();

    @Override
    public SaleItemDAO invoke(Scope scope, DefinitionParameters parametersHolder) {
        return ((MobilePOSDatabase) scope.get(Reflection.getOrCreateKotlinClass(MobilePOSDatabase.class), null, null)).saleItemDao();
    }

    public SaleItemDaoDefinition() {
        super(2);
    }
}
