/*
 * Creates the SaleItemRepository returned for SaleItemDataSource requests, passing it the
 * SaleItemDAO resolved from the scope. As a single it is shared by SaleDetailViewModel and
 * SaleListViewModel, so both read sale items through one repository and one DAO.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.SaleItemDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.SaleItemDAO;
import com.evnotor.mobilepos.data.repository.SaleItemRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaleItemRepositoryDefinition extends Lambda<SaleItemDataSource> implements Function2<Scope, DefinitionParameters, SaleItemDataSource> {
    public static final SaleItemRepositoryDefinition INSTANCE = new SaleItemRepositoryDefinition();

    @Override
    public SaleItemDataSource invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new SaleItemRepository((SaleItemDAO) scope.get(Reflection.getOrCreateKotlinClass(SaleItemDAO.class), null, null));
    }

    public SaleItemRepositoryDefinition() {
        super(2);
    }
}
