/*
 * Builds a fresh CategoryViewModel around the CategoryDataSource resolved from the Koin scope. It
 * is registered with Factory kind, so every request runs invoke again and yields a new view model.
 * The data source inside it stays the module's shared single.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.datasource.CategoryDataSource;

import app.pos.rx.CategoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CategoryInteractorDefinition extends Lambda<CategoryViewModel> implements Function2<Scope, DefinitionParameters, CategoryViewModel> {
    public static final CategoryInteractorDefinition INSTANCE = new CategoryInteractorDefinition();

    @Override
    public CategoryViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // parametersHolder is not read, so any parameters a caller passes are ignored.
        return new CategoryViewModel((CategoryDataSource) scope.get(Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null));
    }

    public CategoryInteractorDefinition() {
        super(2);
    }
}
