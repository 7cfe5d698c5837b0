/*
 * Supplies the InventoryDAO by resolving the shared MobilePOSDatabase from the Koin scope and
 * calling its inventoryDao. It is registered as a single by InventoryModuleBuilder. The database
 * must be resolvable, so DatabaseModule has to be loaded as well.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;
import com.evnotor.mobilepos.data.localdatasource.dao.InventoryDAO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class InventoryDaoDefinition extends Lambda<InventoryDAO> implements Function2<Scope, DefinitionParameters, InventoryDAO> {
    public static final InventoryDaoDefinition INSTANCE = new InventoryDaoDefinition();

    @Override
    public InventoryDAO invoke(Scope scope, DefinitionParameters parametersHolder) {
        return ((MobilePOSDatabase) scope.get(Reflection.getOrCreateKotlinClass(MobilePOSDatabase.class), null, null)).inventoryDao();
    }

    public InventoryDaoDefinition() {
        super(2);
    }
}
