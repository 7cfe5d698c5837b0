/*
 * Creates the InventoryRepository returned for InventoryDataSource requests, passing it the
 * InventoryDAO resolved from the scope. InventoryModuleBuilder registers it as a single, so one
 * repository over one DAO serves every InventoryViewModel the factory produces.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.InventoryDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.InventoryDAO;
import com.evnotor.mobilepos.data.repository.InventoryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class InventoryRepositoryDefinition extends Lambda<InventoryDataSource> implements Function2<Scope, DefinitionParameters, InventoryDataSource> {
    public static final InventoryRepositoryDefinition INSTANCE = new InventoryRepositoryDefinition();

    @Override
    public InventoryDataSource invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new InventoryRepository((InventoryDAO) scope.get(Reflection.getOrCreateKotlinClass(InventoryDAO.class), null, null));
    }

    public InventoryRepositoryDefinition() {
        super(2);
    }
}
