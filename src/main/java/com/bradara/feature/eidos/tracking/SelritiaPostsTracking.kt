/*
 * Builds CardTrackingModel values for the live blog's standings, match-at-a-glance, head-to-head,
 * form guide, poll, gallery and entry cards. Each builder fills CardTrackingModel.Builder with a
 * name, a fixed category and the competition id, sets the optional item id, index and variant, and
 * returns the built model; none of them keeps state. The companion builders need no instance.
 * trackStandingsOpen runs on the injected instance and sends the standings model it builds
 * straight to CardClickTracker.
 */
package com.bradara.feature.eidos.tracking

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SelritiaPostsTracking @Inject constructor(val sponsorService: SponsorsService) {

    /**
     * Picks the click variant from the three flags, checked in order: two-team tables first, then
     * full standings, then group stage. For example, isTwoTeams=false with isGroupStage=true gives
     * "open group". The same flags with isTwoTeams=true give "open full table". All flags false
     * give "open team" either way.
     */
    fun trackStandingsOpen(
        itemId: String?,
        groupInternationalName: String,
        isTwoTeams: Boolean,
        isFullStandings: Boolean,
        isGroupStage: Boolean,
        competitionId: String,
    ) {
        // No index is passed, so the model reaches CardClickTracker with the default null index.
        CardClickTracker.trackCardClick(
            buildStandingsTableCard(
                itemId,
                groupInternationalName,
                isTwoTeams,
                competitionId,
                when {
                    isTwoTeams -> {
                        when {
                            isFullStandings || isGroupStage -> "open full table"
                            else -> "open team"
                        }
                    }

                    isFullStandings -> "open full standings"
                    isGroupStage -> "open group"
                    else -> "open team"
                },
            ),
        )
    }

    companion object {

        /**
         * The title is prefixed by card kind, so an ArticleCard titled "Final" becomes "Article -
         * Final". Any other CardData subtype is tracked under the name "undefined".
         */
        fun buildMatchAtGlanceCard(
            item: MatchAtGlanceComponentData.CardData,
            index: Int,
            competitionId: String,
        ): CardTrackingModel? {
            val title = when (item) {
                is MatchAtGlanceComponentData.ArticleCard -> {
                    "Article - ${item.title}"
                }

                is MatchAtGlanceComponentData.VideoCard -> {
                    "Video - ${item.title}"
                }

                is MatchAtGlanceComponentData.LinkCard -> {
                    "Promo - ${item.title}"
                }

                else -> {
                    "undefined"
                }
            } ?: return null

            return CardTrackingModel.Builder(
                name = title,
                category = "match at a glance mini card",
                competitionId = competitionId,
            ).apply {
                // Only article and video cards carry an item id; link cards and any other subtype
                // leave it null.
                itemId = (
                    when (item) {
                        is MatchAtGlanceComponentData.ArticleCard -> {
                            item.articleId
                        }

                        is MatchAtGlanceComponentData.VideoCard -> {
                            item.videoId
                        }

                        else -> {
                            null
                        }
                    }
                )
                this.index = index
                // A video whose videoSubType is null still gets the variant " - unlocked", because
                // orEmpty keeps the separator in place.
                variant = (
                    when (item) {
                        is MatchAtGlanceComponentData.VideoCard -> {
                            (item.videoSubType.orEmpty()) + " - unlocked"
                        }

                        else -> {
                            null
                        }
                    }
                )
                // extra needs a non-empty sub type. "highlights" gives the pair ("video_type",
                // "highlights"), while null or "" gives no extra at all.
                extra = (
                    when (item) {
                        is MatchAtGlanceComponentData.VideoCard -> {
                            item.videoSubType
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { Pair("video_type", it) }
                        }

                        else -> {
                            null
                        }
                    }
                )
            }.build()
        }

        /**
         * Name and category are fixed, so standings cards differ only by itemId and competition.
         * The index is set to null explicitly.
         */
        fun buildStandingsCard(itemId: String?, competitionId: String): CardTrackingModel =
            CardTrackingModel.Builder(
                name = "Standings",
                category = "standings",
                competitionId = competitionId,
            ).run {
                this.itemId = itemId
                this.index = null
                build()
            }

        /**
         * With isTwoTeams the given name is ignored, and the name and category take the fixed
         * two-team values. Otherwise a null name, like a null competitionId, becomes an empty
         * string.
         */
        fun buildStandingsTableCard(
            itemId: String?,
            name: String?,
            isTwoTeams: Boolean,
            competitionId: String?,
            variant: String?,
            index: Int? = null,
        ): CardTrackingModel = CardTrackingModel.Builder(
            name = when (isTwoTeams) {
                true -> "Table - 2 teams"
                else -> name.orEmpty()
            },
            category = when (isTwoTeams) {
                true -> "2-teams league table"
                else -> "standings"
            },
            competitionId = competitionId.orEmpty(),
        ).apply {
            this.itemId = itemId
            this.index = index
            this.variant = variant
        }.build()

        /**
         * The name joins the two team names with "-" through TrackingNamingHelper and adds the
         * prefix "Head to head - ". The match id serves as the item id.
         */
        fun buildHeadToHeadCard(
            index: Int?,
            matchId: String,
            competitionId: String,
            homeTeamInternationalName: String,
            awayTeamInternationalName: String,
        ): CardTrackingModel = CardTrackingModel.Builder(
            name = "Head to head - ${
                TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName, "-")
            }",
            category = "match grouped mini card",
            competitionId = competitionId,
        ).run {
            this.itemId = matchId
            this.index = index
            build()
        }

        /**
         * Uses the same match name as the head-to-head card but without a prefix, under the "form
         * guide" category and with a variant chosen by the caller.
         */
        fun buildFormGuideCard(
            index: Int?,
            matchId: String,
            competitionId: String,
            homeTeamInternationalName: String,
            awayTeamInternationalName: String,
            variant: String?,
        ): CardTrackingModel = CardTrackingModel.Builder(
            name = TrackingNamingHelper.buildMatchName(homeTeamInternationalName, awayTeamInternationalName, "-"),
            category = "form guide",
            competitionId = competitionId,
        ).run {
            this.itemId = matchId
            this.variant = variant
            this.index = index
            build()
        }

        /**
         * A live blog post of the given kind (postType, e.g. "Editorial - post with picture") in a
         * match's live blog; the match id serves as the item id.
         */
        fun buildEntryCard(index: Int?, matchId: String, competitionId: String, postType: String): CardTrackingModel =
            CardTrackingModel.Builder(
                name = postType,
                category = "selritia post",
                competitionId = competitionId,
            ).run {
                // The lineups and players-to-watch builders reuse this one, so all three share the
                // category and use matchId as itemId.
                this.itemId = matchId
                this.index = index
                build()
            }

        /** The players-to-watch post of a match's live blog, named after its player. */
        fun buildPlayersToWatchCard(index: Int?, matchId: String, competitionId: String, playerName: String): CardTrackingModel =
            buildEntryCard(index, matchId, competitionId, "Players to watch - $playerName")

        /** The line-ups post of a match's live blog, named after the match. */
        fun buildLineupsCard(
            index: Int?,
            matchId: String,
            competitionId: String,
            homeTeamName: String,
            awayTeamName: String,
        ): CardTrackingModel =
            buildEntryCard(
                index,
                matchId,
                competitionId,
                "Lineups - ${TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, "-")}",
            )

        /**
         * Poll names get the prefix "Poll - ", so a poll titled "MVP" is tracked as "Poll - MVP".
         */
        fun buildPollCard(id: String, index: Int?, title: String, competitionId: String): CardTrackingModel =
            CardTrackingModel.Builder(
                name = "Poll - $title",
                category = "poll card",
                competitionId = competitionId,
            ).run {
                this.itemId = id
                this.index = index
                build()
            }

        /**
         * The image count goes into both the item id and the variant.
         */
        fun buildPhotoGalleryCard(
            imageCount: Int,
            index: Int?,
            competitionId: String?,
            itemId: String?,
            itemCategory4: String?,
        ): CardTrackingModel {

            return CardTrackingModel.Builder(
                name = "Photo gallery",
                category = "photo gallery card",
                competitionId = competitionId.orEmpty(),
            ).apply {
                // For example, itemId "g1" with 3 images gives "g1-3".
                this.itemId = "$itemId-$imageCount"
                // Counts up to 4 are named exactly, as in "3 images" or "4 images"; 5 or more
                // collapse to "4+ images".
                this.variant = if (imageCount <= 4) "$imageCount images" else "4+ images"
                this.itemCategory4 = itemCategory4
                this.index = index
            }.build()
        }
    }

}
