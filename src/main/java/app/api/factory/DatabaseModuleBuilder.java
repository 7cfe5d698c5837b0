/*
 * Declares one Single definition for MobilePOSDatabase, backed by DatabaseDefinition. Every DAO
 * definition in the category, inventory and sale modules resolves the database through it, so this
 * module has to be loaded alongside them.
 */
package app.api.factory;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class DatabaseModuleBuilder extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final DatabaseModuleBuilder INSTANCE = new DatabaseModuleBuilder();

    @Override
    public Unit invoke(Module module) {
        Kind single = Kind.Single;
        BeanDefinition databaseBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MobilePOSDatabase.class));
        databaseBean.setDefinition(DatabaseDefinition.INSTANCE);
        databaseBean.setKind(single);
        // Not created at start: the database opens on the first request that reaches it, and that
        // request needs a resolvable Context.
        module.declareDefinition(databaseBean, new Options(false, false));
        return Unit.INSTANCE;
    }

    public DatabaseModuleBuilder() {
        super(1);
    }
}
