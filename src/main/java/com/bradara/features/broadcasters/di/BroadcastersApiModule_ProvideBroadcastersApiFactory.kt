/*
 * Factory type for the qualified IBroadcasterApi binding. Its static provideBroadcastersApi
 * repeats the module's environment switch, where PROD, INT and PRE all create the service from the
 * given Retrofit builder and one fixed base URL. The QualifierMetadata names BroadcastersAPI,
 * which matches the qualifier on the module's provider. @JvmStatic lets Java callers call the
 * companion function as a plain static method.
 */
package com.bradara.features.broadcasters.di

import com.bradara.feature.core.network.misc.Environment
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import unnamed.BuilderHelpers

@ScopeMetadata
@QualifierMetadata("com.bradara.features.broadcasters.di.BroadcastersAPI")
@DaggerGenerated
class BroadcastersApiModule_ProvideBroadcastersApiFactory : Factory<IBroadcasterApi> {
    override fun get(): IBroadcasterApi {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideBroadcastersApi(retrofitBuilder: Retrofit.Builder, env: Environment): IBroadcasterApi =
            when (env) {
                Environment.PROD,
                Environment.INT,
                Environment.PRE -> {
                    // Creates the API service for the broadcaster base URL
                    val api = BuilderHelpers.createService(
                        retrofitBuilder,
                        "https://broadcaster.example/",
                        IBroadcasterApi::class.java,
                        "create(...)"
                    ) as IBroadcasterApi
                    Preconditions.b(api)
                    api
                }

                Environment.TEST -> TODO("Not Implemented yet!")
            }
    }
}
