/*
 * Creates the DiceContentService Retrofit proxy with the same steps as the auth service. It maps
 * the environment to a base URL, sets it on the injected builder, builds, and creates the service.
 */
package com.bradara.feature.uefatv.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.uefatv.api.data.DiceConstants
import com.bradara.feature.uefatv.api.data.content.DiceContentService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideUefaTvContentApiFactory : Factory<DiceContentService> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): DiceContentService {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideUefaTvContentApi(
            retrofitBuilder: Retrofit.Builder,
            diceConstants: DiceConstants
        ): DiceContentService {
            // This mapping duplicates the one in the auth provider, so both services reach the
            // same host only while the two when expressions stay identical.
            val baseUrl = when (diceConstants.env) {
                Environment.PROD, Environment.PRE -> "https://dce-frontoffice.imggaming.com/api/"
                else -> "https://dce-frontoffice-stag.imggaming.com/api/"
            }
            // create returns a proxy implementing the methods declared on DiceContentService, and
            // checkNotNullFromProvides throws NullPointerException if the result is null.
            val diceContentService = retrofitBuilder.baseUrl(baseUrl).build().create(DiceContentService::class.java)
            return Preconditions.checkNotNullFromProvides(diceContentService)
        }
    }
}
