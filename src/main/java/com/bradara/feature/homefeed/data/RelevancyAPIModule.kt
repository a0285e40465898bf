/*
 * Sets up the home feed's network stack. First a Moshi instance is built with the date and enum
 * adapters. It is then handed to a teaser deserializer, which has a model class or delegate
 * registered for each known teaser type. A builder of that instance plus the deserializer is
 * published under the RelevancyAPI qualifier. provideMoshi builds that builder, and
 * provideRelevancyApi parses responses with the result. All three bindings are singletons, so the
 * registrations run once per app component.
 */
package com.bradara.feature.homefeed.data

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.homefeed.data.api.IRelevancyApi
import com.bradara.feature.homefeed.data.legacy.deserializer.GamingTeaserDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.deserializer.SpectatorNotOptedInDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.feeditem.UefaFeedItemTeaserDeserializer
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.CompetitionWinnerTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.DrawTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.LineupTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchStatsTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.bradara.feature.homefeed.data.legacy.teasers.RelevancyGroupStandingsTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TopPerformersCardTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.WebLinkTeaser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Marks the home feed's own Moshi bindings (the feed's teaser deserializer).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RelevancyAPI

/**
 * The relevancy (home feed) API's network stack, with the providers that its
 * RelevancyAPIModule_* factories name.
 */
@Module
@InstallIn(SingletonComponent::class)
class RelevancyAPIModule {

    /**
     * Order matters here: the base instance must exist before the deserializer is made, and every
     * registration must happen before the builder is returned.
     */
    @RelevancyAPI
    @Provides
    @Singleton
    fun provideMoshiBuilder(environment: Environment): Moshi.Builder {
        // The base instance is built first so the teaser deserializer can parse nested payloads
        // with these adapters; it does not contain the deserializer itself.
        val moshi =
            Moshi.Builder().apply {
                // Dates in feed payloads are read as RFC 3339 strings.
                add(Date::class.java, Rfc3339DateJsonAdapter())
                // An enum value the app does not know becomes null instead of failing the whole
                // response.
                add(
                    FeedItemTeaser.Type::class.java,
                    EnumJsonAdapter.create(FeedItemTeaser.Type::class.java).withUnknownFallback(null)
                )
                add(
                    FeedItemTeaser.SubType::class.java,
                    EnumJsonAdapter.create(FeedItemTeaser.SubType::class.java).withUnknownFallback(null)
                )
                // Round types get the same null fallback, so an unknown round does not fail its
                // teaser.
                add(Round.Type::class.java, EnumJsonAdapter.create(Round.Type::class.java).withUnknownFallback(null))
                add(SkipBadElementsListAdapter.Factory)
            }.build()

        // The deserializer receives the environment and the base instance it parses nested
        // payloads with.
        val uefaFeedItemTeaserDeserializer = UefaFeedItemTeaserDeserializer(environment, moshi)
        // Teaser types that need custom parsing get their own delegates; the gaming delegate below
        // serves two types at once.
        uefaFeedItemTeaserDeserializer.registerDelegate(
            SpectatorNotOptedInDeserializerDelegate(FeedItemTeaser.Type.SPECTATOR_NOT_OPTED_IN)
        )
        uefaFeedItemTeaserDeserializer.registerDelegate(
            GamingTeaserDeserializerDelegate(FeedItemTeaser.Type.GAMING, FeedItemTeaser.Type.GAMING_RAIL)
        )
        // Each simple delegate maps one or more types to a single model class, parsed with the
        // base adapters.
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(FormGuideTeaser::class.java, FeedItemTeaser.Type.FORM_GUIDE)
        // These four types carry no extra fields beyond BaseTeaser, so they share the base model.
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
            BaseTeaser::class.java,
            FeedItemTeaser.Type.TOP_SCORER,
            FeedItemTeaser.Type.TICKET_PROMOTION,
            FeedItemTeaser.Type.PERFORMANCE_ZONE,
            FeedItemTeaser.Type.SIGNUP
        )
        // A feed item of type MATCH is parsed as MatchV2Teaser.
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(MatchV2Teaser::class.java, FeedItemTeaser.Type.MATCH)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(HeadToHeadTeaser::class.java, FeedItemTeaser.Type.HEAD_TO_HEAD)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(LineupTeaser::class.java, FeedItemTeaser.Type.LINEUP)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(MatchStatsTeaser::class.java, FeedItemTeaser.Type.MATCH_STATS)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
            RelevancyGroupStandingsTeaser::class.java,
            FeedItemTeaser.Type.GROUP_STANDINGS
        )
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
            InjuriesTeaser::class.java,
            FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS
        )
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
            CompetitionWinnerTeaser::class.java,
            FeedItemTeaser.Type.COMPETITION_WINNER
        )
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(DrawTeaser::class.java, FeedItemTeaser.Type.DRAW)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(AllMatchesTeaser::class.java, FeedItemTeaser.Type.ALL_MATCHES)
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(WebLinkTeaser::class.java, FeedItemTeaser.Type.WEB_LINK)
        // Team and player season stats share one card model.
        uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
            TopPerformersCardTeaser::class.java,
            FeedItemTeaser.Type.TEAM_SEASON_STATS,
            FeedItemTeaser.Type.PLAYER_SEASON_STATS
        )
        // The deserializer keeps the earlier built instance, so adapters added to the returned
        // builder are not visible to it.
        return moshi.newBuilder().add(uefaFeedItemTeaserDeserializer)
    }

    /**
     * Builds the qualified builder, which already holds the deserializer, once for the singleton
     * scope.
     */
    @RelevancyAPI
    @Provides
    @Singleton
    fun provideMoshi(@RelevancyAPI builder: Moshi.Builder): Moshi = builder.build()

    // The relevancy host is not in the tree: one placeholder host per environment.
    @Provides
    @Singleton
    fun provideRelevancyApi(
        clientBuilder: OkHttpClient.Builder,
        @RelevancyAPI moshi: Moshi,
        environment: Environment,
    ): IRelevancyApi {
        // The host is chosen per environment.
        val baseUrl = when (environment) {
            Environment.PROD -> "https://relevancy.example/"
            Environment.INT -> "https://relevancy-int.example/"
            Environment.PRE -> "https://relevancy-pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
        // The qualified Moshi is used, so feed responses go through the teaser deserializer, and
        // calls return NetworkResponse values.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(IRelevancyApi::class.java)
    }
}
