/*
 * Builds CardTrackingModel values for each kind of home feed card and queues impressions for them.
 * The instance builders handle sponsored cards: they pass the sponsor key through
 * resolveSponsorName, so itemCategory4 holds the configured sponsor name when one is found and the
 * raw key otherwise. The companion builders use only their parameters and can be called without an
 * instance. trackImpression is what sends a built model, and it reads itemCategory4 to decide
 * whether a sponsor impression goes out alongside the card impression.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.homefeed.presentation.tracking.HomeScreenTrackingDefinition
import com.bradara.feature.stats.common.models.Stats
import androidx.core.util.Pair
import javax.inject.Inject

class HomeFeedCardsTracking @Inject constructor(
    private val homeFeedTrackingDefinition: HomeScreenTrackingDefinition,
    internal val sponsorService: SponsorsService,
    private val articleTrackingHelper: ArticleTrackingHelper,
    private val competitionSwitcher: CompetitionSwitcher,
) {

    private val cardList = mutableListOf<CardTrackingModel>()

    // Falls back to the given sponsor key when no configured sponsor name is found
    fun resolveSponsorName(sponsorName: String?, competitionId: String): String? =
        sponsorService.findSponsor(sponsorName, competitionId)?.name ?: sponsorName

    /**
     * The index and sponsor may be null, and each is stored as given after the sponsor lookup.
     */
    fun createPodcastCard(index: Int?, competitionId: String, id: String, name: String, sponsorName: String?) =
        CardTrackingModel.Builder(
            name = "Podcast - $name",
            category = "sponsored card",
            competitionId = competitionId,
        ).apply {
            itemId = id
            this.index = index
            // trackImpression reads itemCategory4 to queue a sponsor impression, so a sponsor that
            // resolves to null here means only the card impression is queued.
            itemCategory4 = resolveSponsorName(sponsorName, competitionId)
        }.build()

    /**
     * No itemId or index is set, so this card is tracked only by its name, category, competition
     * and sponsor.
     */
    fun createPerformanceZoneCard(competitionId: String, sponsorName: String?) =
        CardTrackingModel.Builder(
            name = "Performance zone",
            category = "sponsored card",
            competitionId = competitionId,
        ).apply {
            itemCategory4 = resolveSponsorName(sponsorName, competitionId)
        }.build()

    /**
     * The name goes into a string template, so a null name gives "Live audio - null".
     */
    fun createLiveAudioCard(index: Int?, competitionId: String, liveAudioId: String?, name: String?, sponsorName: String?) =
        CardTrackingModel.Builder(
            name = "Live audio - $name",
            category = "sponsored card",
            competitionId = competitionId,
        ).apply {
            itemId = liveAudioId
            this.index = index
            itemCategory4 = resolveSponsorName(sponsorName, competitionId)
        }.build()

    /**
     * Delegates to EidosCardsTracking.buildVideoCard, passing isLive as canPlay and sectionName as
     * subType. The sponsor is resolved the same way as for the other sponsored cards.
     */
    fun createEidosCard(id: String, title: String, isLive: Boolean, competitionId: String, sectionName: String?, sponsorName: String?, position: Int?) =
        EidosCardsTracking.buildVideoCard(
            id = id,
            title = title,
            canPlay = isLive,
            competitionId = competitionId,
            subType = sectionName,
            itemCategory4 = resolveSponsorName(sponsorName, competitionId),
            index = position,
        )

    /**
     * isLeagueTable sets both the page name and itemCategory2. contentLang is stored as itemId and
     * contentType as itemCategory3 (none when null).
     */
    fun createTableCard(
        position: Int? = null,
        competitionId: String,
        contentLang: String?,
        variant: String? = null,
        isLeagueTable: Boolean,
        contentType: String?,
    ) = CardTrackingModel.Builder(
        name = if (isLeagueTable) "Table" else "All groups",
        category = if (isLeagueTable) "league table" else "group standings",
        competitionId = competitionId,
    ).apply {
        extra = contentType?.let { Pair("item_category3", it) }
        itemId = contentLang
        // position and variant default to null, so a call that omits them sets index and variant
        // to null.
        this.index = position
        this.variant = variant
    }.build()

    /**
     * This card takes no sponsor and sets no itemCategory4, so trackImpression queues only the
     * card impression for it.
     */
    fun createSignUpCard(
        competitionId: String,
        position: Int? = null,
        variant: String? = null,
    ) = CardTrackingModel.Builder(
        name = "sign up card",
        category = "login",
        competitionId = competitionId,
    ).apply {
        this.index = position
        this.variant = variant
    }.build()

    /**
     * These builders take everything as parameters and touch no injected service, so callers reach
     * them through the class name.
     */
    companion object {
        // The token in the name literal is replaced by id, so id "7" gives "draw - 7"; id is also
        // stored as itemId.
        fun createDrawCard(
            competitionId: String,
            id: String,
            status: DrawAPIModel.Status.StatusEnum,
            position: Int?,
        ) =
            CardTrackingModel.Builder(
                name = "draw - PLACEHOLDER_DRAW_ID".replace("PLACEHOLDER_DRAW_ID", id),
                category = "draw card",
                competitionId = competitionId,
            ).apply {
                itemId = id
                // This when lists all three status values with no else, so a new enum value would
                // stop this compiling until it is given a variant.
                variant = when (status) {
                    DrawAPIModel.Status.StatusEnum.UPCOMING -> "pre"
                    DrawAPIModel.Status.StatusEnum.LIVE -> "live"
                    DrawAPIModel.Status.StatusEnum.FINISHED -> "post"
                }
                this.index = position
            }.build()

        // Only PLAYERS and TEAMS get a readable card name, and every other type gets the fallback
        // label. The name parameter is stored as variant rather than as the card name.
        fun createStatsCard(
            competitionId: String,
            type: Stats.Type,
            name: String?,
            position: Int?,
        ) = CardTrackingModel.Builder(
            name = when (type) {
                Stats.Type.PLAYERS -> "Stats card - Players"
                Stats.Type.TEAMS -> "Stats card - Teams"
                else -> "unkown_stats_type"
            },
            category = "stats card",
            competitionId = competitionId,
        ).apply {
            variant = name
            this.index = position
        }.build()

        // The card name is fixed, and the name parameter is stored as variant.
        fun createRankingsCard(competitionId: String, position: Int?, name: String?) =
            CardTrackingModel.Builder(
                name = "UEFA rankings",
                category = "coefficients",
                competitionId = competitionId,
            ).apply {
                this.index = position
                this.variant = name
            }.build()

        // Both ids appear in the name, so id "a1" with uefaMatchId "99" gives "All matches - a1 -
        // 99". Only id is stored as itemId.
        fun createAllMatchesCard(
            competitionId: String,
            position: Int?,
            id: String,
            uefaMatchId: String,
        ) =
            CardTrackingModel.Builder(
                name = "All matches - $id - $uefaMatchId",
                category = "all matches",
                competitionId = competitionId,
            ).apply {
                itemId = id
                this.index = position
            }.build()

        // A topData.updates count above zero picks the "with update indicator" variant, and zero
        // or less gives "regular". Both branches share the same name, category and competition.
        fun createSpectatorCard(
            competitionId: String,
            data: SpectatorCardModel,
        ) =
            if (data.topData.updates > 0) {
                CardTrackingModel.Builder(
                    name = "Returning spectator",
                    category = "spectator",
                    competitionId = competitionId,
                ).apply {
                    variant = "with update indicator"
                }.build()
            } else {
                CardTrackingModel.Builder(
                    name = "Returning spectator",
                    category = "spectator",
                    competitionId = competitionId,
                ).apply {
                    variant = "regular"
                }.build()
            }

        // A non-null itemCategory4 is used as the sponsor code and queues a branded-card sponsor
        // impression before the card impression. A card with no sponsor queues only the card
        // impression.
        fun trackImpression(cardTrackingModel: CardTrackingModel) {
            cardTrackingModel.itemCategory4?.let { sponsorName ->
                ImpresssionTrackerManager.Sponsor.enqueue(
                    SponsorImpressionDefinition
                        .Builder(
                            sponsorCode = sponsorName,
                            creativeName = "branded-card",
                            position = "card",
                        ).build(),
                )
            }
            ImpresssionTrackerManager.Card.enqueue(cardTrackingModel, false)
        }
    }
}
