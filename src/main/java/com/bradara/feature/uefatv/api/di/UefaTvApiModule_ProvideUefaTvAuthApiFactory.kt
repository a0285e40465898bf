/*
 * Creates the DiceAuthService Retrofit proxy by picking one of two base URLs from
 * diceConstants.env, applying it to the injected builder, then building and creating the service.
 */
package com.bradara.feature.uefatv.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.uefatv.api.data.DiceConstants
import com.bradara.feature.uefatv.api.data.auth.DiceAuthService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideUefaTvAuthApiFactory : Factory<DiceAuthService> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): DiceAuthService {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideUefaTvAuthApi(
            retrofitBuilder: Retrofit.Builder,
            diceConstants: DiceConstants
        ): DiceAuthService {
            // PROD and PRE share one base URL and every other Environment value falls through to
            // the other, so a newly added value gets the second URL unless it is listed here.
            val baseUrl = when (diceConstants.env) {
                Environment.PROD, Environment.PRE -> "https://dce-frontoffice.imggaming.com/api/"
                else -> "https://dce-frontoffice-stag.imggaming.com/api/"
            }
            // baseUrl sets the URL on the passed builder itself, so a builder shared with another
            // provider keeps whichever URL was set last. The trailing slash lets relative endpoint
            // paths resolve under /api/.
            val diceAuthService = retrofitBuilder.baseUrl(baseUrl).build().create(DiceAuthService::class.java)
            return Preconditions.checkNotNullFromProvides(diceAuthService)
        }
    }
}
