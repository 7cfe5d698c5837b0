/*
 * Supplies the CategoryDAO when the Koin container asks for one. It resolves the shared
 * MobilePOSDatabase from the scope and returns that database's category DAO. CategoryModuleBuilder
 * registers it with Single kind, so the container reuses the result instead of asking again.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;
import com.evnotor.mobilepos.data.localdatasource.dao.CategoryDAO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CategoryDaoDefinition extends Lambda<CategoryDAO> implements Function2<Scope, DefinitionParameters, CategoryDAO> {
    public static final CategoryDaoDefinition INSTANCE = new CategoryDaoDefinition();

    @Override
    public CategoryDAO invoke(Scope scope, DefinitionParameters parametersHolder) {
        return ((MobilePOSDatabase) scope.get(Reflection.getOrCreateKotlinClass(MobilePOSDatabase.class), null, null)).categoryDao();
    }

    public CategoryDaoDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments that Function2 passes to
        // invoke.
        super(2);
    }
}
