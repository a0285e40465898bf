/*
 * Builds the Moshi.Builder for relevancy feed parsing in two stages. First it builds a Moshi
 * instance with a Date adapter, lenient adapters for three enums and a list adapter factory. It
 * passes that instance to a UefaFeedItemTeaserDeserializer and registers delegates that map
 * FeedItemTeaser.Type values to teaser handling. It then returns a builder copied from the first
 * instance with the deserializer added, so the caller still has to call build(). The parameterless
 * get() supplies no builder and throws instead.
 */
package com.bradara.feature.homefeed.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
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

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import java.util.Date

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RelevancyAPIModule_ProvideMoshiBuilderFactory : Factory<Moshi.Builder> {
    override fun get(): Moshi.Builder {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideMoshiBuilder(environment: Environment): Moshi.Builder {
            // This first instance holds every adapter except the teaser deserializer, so the
            // deserializer can parse nested values with it without depending on itself.
            val moshi =
                Moshi.Builder().apply {
                    // Dates are read and written in RFC 3339 text form, for example
                    // 2020-01-01T10:00:00Z.
                    add(Date::class.java, Rfc3339DateJsonAdapter())
                    // withUnknownFallback(null) decodes an enum string with no matching constant
                    // to null instead of throwing, so a new server-side type does not fail the
                    // whole payload.
                    add(
                        FeedItemTeaser.Type::class.java,
                        EnumJsonAdapter.create(FeedItemTeaser.Type::class.java)
                            .withUnknownFallback(null)
                    )
                    add(
                        FeedItemTeaser.SubType::class.java,
                        EnumJsonAdapter.create(FeedItemTeaser.SubType::class.java)
                            .withUnknownFallback(null)
                    )
                    add(
                        Round.Type::class.java,
                        EnumJsonAdapter.create(Round.Type::class.java)
                            .withUnknownFallback(null)
                    )
                    // Adding the factory before build() makes it available both to the
                    // deserializer's moshi and to the returned builder, because newBuilder copies
                    // the registered adapters.
                    add(SkipBadElementsListAdapter.Factory)
                }.build()

            // a new builder is created so that the deserializer receives the built moshi instance
            val moshiBuilder: Moshi.Builder = moshi.newBuilder()

            // add a deserializer only relevant for relevancy purpose
            val uefaFeedItemTeaserDeserializer =
                UefaFeedItemTeaserDeserializer(environment, moshi)
            // Full delegates get the type and subtype and choose the result themselves. Here the
            // SPECTATOR_NOT_OPTED_IN type goes to its own delegate.
            uefaFeedItemTeaserDeserializer.registerDelegate(
                SpectatorNotOptedInDeserializerDelegate(
                    FeedItemTeaser.Type.SPECTATOR_NOT_OPTED_IN
                )
            )
            // One delegate handles both GAMING and GAMING_RAIL and decides per subtype whether to
            // produce a teaser.
            uefaFeedItemTeaserDeserializer.registerDelegate(
                GamingTeaserDeserializerDelegate(
                    FeedItemTeaser.Type.GAMING,
                    FeedItemTeaser.Type.GAMING_RAIL
                )
            )

            // simple delegates for the following teaser types
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                FormGuideTeaser::class.java,
                FeedItemTeaser.Type.FORM_GUIDE
            )
            // Simple delegates bind each listed type to a single class. Here four unrelated types
            // all decode into the plain BaseTeaser.
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                BaseTeaser::class.java,
                FeedItemTeaser.Type.TOP_SCORER,
                FeedItemTeaser.Type.TICKET_PROMOTION,
                FeedItemTeaser.Type.PERFORMANCE_ZONE,
                FeedItemTeaser.Type.SIGNUP
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                MatchV2Teaser::class.java,
                FeedItemTeaser.Type.MATCH
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                HeadToHeadTeaser::class.java,
                FeedItemTeaser.Type.HEAD_TO_HEAD
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                LineupTeaser::class.java,
                FeedItemTeaser.Type.LINEUP
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                MatchStatsTeaser::class.java,
                FeedItemTeaser.Type.MATCH_STATS
            )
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
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                DrawTeaser::class.java,
                FeedItemTeaser.Type.DRAW
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                AllMatchesTeaser::class.java,
                FeedItemTeaser.Type.ALL_MATCHES
            )
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                WebLinkTeaser::class.java,
                FeedItemTeaser.Type.WEB_LINK
            )
            // Team and player season stats share TopPerformersCardTeaser, so one class has to fit
            // both payload types.
            uefaFeedItemTeaserDeserializer.registerSimpleDelegate(
                TopPerformersCardTeaser::class.java,
                FeedItemTeaser.Type.TEAM_SEASON_STATS,
                FeedItemTeaser.Type.PLAYER_SEASON_STATS
            )

            // add() returns the same builder, so the deserializer is included only in moshi
            // instances built from this builder, not in the first moshi.
            return moshiBuilder.add(uefaFeedItemTeaserDeserializer)
        }
    }
}
