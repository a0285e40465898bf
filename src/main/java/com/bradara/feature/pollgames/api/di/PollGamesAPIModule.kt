/*
 * Gives the poll games service's bindings as singletons in a chain: Moshi, then the Moshi
 * converter factory, then a Retrofit builder with the client, then the IPollGamesApi, whose base
 * URL depends on the environment. The PollGamesAPI qualifier keeps the Moshi, client, converter
 * and builder apart from other bindings of the same types. Only providePollGamesAPI is
 * unqualified, so IPollGamesApi is what other code injects.
 */
package com.bradara.feature.pollgames.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.core.network.misc.EnumConverterFactory
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.PollGamesConstants
import com.bradara.feature.pollgames.api.adapters.AssetAdapterFactory
import com.bradara.feature.pollgames.api.model.Poll
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The poll games service: its Moshi (RFC 3339 dates, the nominee asset shapes, an unknown-value
 * fallback for every enum), client, Retrofit builder and IPollGamesApi.
 */
@Module
@InstallIn(SingletonComponent::class)
class PollGamesAPIModule {

    // Every enum has an unknown-value fallback, so a value the app doesn't know yet maps to that
    // constant instead of failing the whole poll.
    @PollGamesAPI
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(AssetAdapterFactory)
            .add(
                Poll.Type::class.java,
                EnumJsonAdapter.create(Poll.Type::class.java).withUnknownFallback(Poll.Type.UNKNOWN)
            )
            .add(
                Poll.Status::class.java,
                EnumJsonAdapter.create(Poll.Status::class.java).withUnknownFallback(Poll.Status.UNKNOWN)
            )
            .add(
                Poll.SubType::class.java,
                EnumJsonAdapter.create(Poll.SubType::class.java).withUnknownFallback(Poll.SubType.UNKWOWN)
            )
            .add(
                Poll.Nominee.ResourceType::class.java,
                EnumJsonAdapter.create(Poll.Nominee.ResourceType::class.java).withUnknownFallback(Poll.Nominee.ResourceType.UNKWONW)
            )
            .add(
                Poll.Nominee.Status::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Status::class.java).withUnknownFallback(Poll.Nominee.Status.UNKWONW)
            )
            .add(
                Poll.Nominee.Asset.Type::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.Type::class.java).withUnknownFallback(Poll.Nominee.Asset.Type.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart::class.java).withUnknownFallback(Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.OTHER)
            )
            .add(
                Poll.Nominee.Asset.IdProvider::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.IdProvider::class.java).withUnknownFallback(Poll.Nominee.Asset.IdProvider.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.PlayerAsset.Player.Gender::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.PlayerAsset.Player.Gender::class.java).withUnknownFallback(Poll.Nominee.Asset.PlayerAsset.Player.Gender.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.TeamAsset.Team.ConfederationType::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.ConfederationType::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.ConfederationType.UNKNOWN)
            )
            .add(
                Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.TeamTypeDetail.OTHER)
            )
            .add(
                Poll.Nominee.Asset.TeamAsset.Team.TeamType::class.java,
                EnumJsonAdapter.create(Poll.Nominee.Asset.TeamAsset.Team.TeamType::class.java).withUnknownFallback(Poll.Nominee.Asset.TeamAsset.Team.TeamType.OTHER)
            )
            .build()
    /**
     * Builds the poll games client once, from the OkHttpClient.Builder that the graph supplies.
     */
    @PollGamesAPI
    @Provides
    @Singleton
    fun provideOkhttpCLient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    /**
     * Uses the qualified Moshi, so response bodies get the RFC 3339 date adapter, the asset
     * adapters and the enum fallbacks.
     */
    @PollGamesAPI
    @Provides
    @Singleton
    fun provideMoshiConverterFactory(@PollGamesAPI moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)

    /**
     * Returns a builder rather than a Retrofit, so that providePollGamesAPI sets the base URL.
     */
    @PollGamesAPI
    @Provides
    @Singleton
    fun provideRetrofit(
        @PollGamesAPI client: OkHttpClient,
        @PollGamesAPI moshiConverterFactory: MoshiConverterFactory
    ): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            // Enum query values (poll types, statuses) are sent under their JSON names.
            .addConverterFactory(EnumConverterFactory())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)

    /**
     * Finishes the shared builder with the environment's base URL and returns Retrofit's proxy for
     * IPollGamesApi. Because the call adapter was added on the builder, API methods declared to
     * return NetworkResponse get failures back as values.
     */
    @Provides
    @Singleton
    fun providePollGamesAPI(
        @PollGamesAPI retrofitBuilder: Retrofit.Builder,
        pollGamesConstants: PollGamesConstants
    ): IPollGamesApi {
        // Each URL ends with "/", which Retrofit requires of a base URL.
        val baseUrl = when (pollGamesConstants.environment) {
            // PROD, INT and PRE each point to their own host of the poll service.
            Environment.PROD -> "https://poll.fan-games.example/"
            Environment.INT -> "https://poll.int.fan-games.example/"
            Environment.PRE -> "https://poll.pre.fan-games.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        return retrofitBuilder.baseUrl(baseUrl).build().create(IPollGamesApi::class.java)
    }
}
