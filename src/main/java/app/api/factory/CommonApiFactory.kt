package app.api.factory

import android.content.Context
import app.prefs.PreferenceStore
import com.evnotor.mobilepos.data.remotedatasource.RetrofitHelper
import com.evnotor.mobilepos.data.remotedatasource.api.CommonApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Koin definition that builds the Retrofit service for CommonApi.
object CommonApiFactory : (Scope, DefinitionParameters) -> CommonApi {
    /**
     * Parameters are unused; the base URL comes from the "base_url" setting (default
     * RetrofitHelper.DEFAULT_BASE_URL), and each call asks RetrofitHelper for a builder and creates
     * a new CommonApi proxy.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonApi {
        val baseUrl = PreferenceStore(scope.get<Context>()).getString("base_url", RetrofitHelper.DEFAULT_BASE_URL)
        return RetrofitHelper.builder(baseUrl).create(CommonApi::class.java)
    }
}
