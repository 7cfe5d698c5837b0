/*
 * Opens MobilePOSDatabase through its companion getDatabase factory, passing the Android Context
 * resolved from the Koin scope. The container therefore needs a Context definition before any
 * database or DAO is requested. DatabaseModuleBuilder registers this as a single, so all DAOs come
 * from one database object.
 */
package app.api.factory;

import android.content.Context;

import com.evnotor.mobilepos.data.localdatasource.MobilePOSDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DatabaseDefinition extends Lambda<MobilePOSDatabase> implements Function2<Scope, DefinitionParameters, MobilePOSDatabase> {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    @Override
    public MobilePOSDatabase invoke(Scope scope, DefinitionParameters parametersHolder) {
        return MobilePOSDatabase.Companion.getDatabase((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public DatabaseDefinition() {
        super(2);
    }
}
