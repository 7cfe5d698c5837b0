package app.api.factory

import com.evnotor.mobilepos.data.remotedatasource.RetrofitHelper
import com.evnotor.mobilepos.data.remotedatasource.api.CommonApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Koin definition that builds the Retrofit service for CommonApi.
object CommonApiFactory : (Scope, DefinitionParameters) -> CommonApi {
    /**
     * Scope and parameters are unused; each call asks RetrofitHelper for a builder and creates a
     * new CommonApi proxy.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonApi {
        return RetrofitHelper.builder().create(CommonApi::class.java)
    }
}
