/*
 * Creates the CategoryRepository that the container hands out whenever a CategoryDataSource is
 * requested, passing it the CategoryDAO resolved from the same scope. Callers only see the
 * CategoryDataSource type under which CategoryModuleBuilder registers it. Its Single kind means
 * one repository, built over one DAO, is shared by all category and inventory view models.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.CategoryDataSource;
import com.evnotor.mobilepos.data.localdatasource.dao.CategoryDAO;
import com.evnotor.mobilepos.data.repository.CategoryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CategoryRepositoryDefinition extends Lambda<CategoryDataSource> implements Function2<Scope, DefinitionParameters, CategoryDataSource> {
    public static final CategoryRepositoryDefinition INSTANCE = new CategoryRepositoryDefinition();

    @Override
    public CategoryDataSource invoke(Scope scope, DefinitionParameters parametersHolder) {
        return new CategoryRepository((CategoryDAO) scope.get(Reflection.getOrCreateKotlinClass(CategoryDAO.class), null, null));
    }

    public CategoryRepositoryDefinition() {
        super(2);
    }
}
