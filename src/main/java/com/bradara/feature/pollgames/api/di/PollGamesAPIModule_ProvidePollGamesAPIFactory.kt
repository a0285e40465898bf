/*
 * Creates the IPollGamesApi service. The environment in PollGamesConstants selects a base URL.
 * That URL is passed, together with the Retrofit builder and the interface class, to
 * RetrofitServiceFactory.createService. The result is cast to IPollGamesApi and null-checked
 * before it is returned.
 */
package com.bradara.feature.pollgames.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.PollGamesConstants

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

import unnamed.RetrofitServiceFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PollGamesAPIModule_ProvidePollGamesAPIFactory : Factory<IPollGamesApi> {
    override fun get(): IPollGamesApi = throw NullPointerException()

    companion object {
        @JvmStatic
        fun createPollGamesApi(
            retrofitBuilder: Retrofit.Builder,
            pollGamesConstants: PollGamesConstants
        ): IPollGamesApi {
            val environment = pollGamesConstants.environment
            // PROD, INT and PRE each map to their own host. Each URL ends in a slash, which
            // Retrofit requires of a base URL that has a path so that relative endpoint paths
            // resolve against it.
            val baseUrl = when (environment) {
                Environment.PROD -> "https://poll.fan-games.example/"
                Environment.INT -> "https://poll.int.fan-games.example/"
                Environment.PRE -> "https://poll.pre.fan-games.example/"
                Environment.TEST -> TODO("Not Implemented yet!")
            }
            return Preconditions.checkNotNullFromProvides(
                RetrofitServiceFactory.createService(retrofitBuilder, baseUrl,
                    IPollGamesApi::class.java, "create(...)"
                ) as IPollGamesApi
            )
        }
    }
}
