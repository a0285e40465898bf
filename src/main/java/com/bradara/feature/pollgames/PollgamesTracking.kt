package com.bradara.feature.pollgames

import androidx.core.os.bundleOf
import androidx.core.util.Pair
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollInfo
import java.util.Locale

// Status name followed by the subtype name without its first character.
val PollInfo.trackingLabel get() = status.name + subType?.name?.drop(1).orEmpty()

/**
 * A null options list counts the same as an empty one, giving false.
 */
val PollInfo.hasOptions get() = options?.isNotEmpty() == true

/**
 * Null whenever the poll has no sponsor.
 */
val PollInfo.sponsorName get() = sponsor?.name

/**
 * Names, categories and events of the poll cards' tracking: the feed widget, the winner card and
 * the poll's detail pages build their card models from the same functions.
 */
object PollgamesTracking {

    /** Where the poll is shown; its label goes into the card's category and list name. */
    enum class PollType(val label: String) {
        WIDGET("widget"),
        WINNER_CARD("winner card"),
        DETAIL_SECTION("detail section"),
    }

    /** The poll's title, followed by the nominee's name where the card is one nominee's. */
    fun nameFor(pollModel: PollInfo, nominee: NomineeInfo?): String =
        nominee?.let { "${pollModel.title} - ${it.player.internationalName}" } ?: pollModel.title

    fun categoryFor(pollModel: PollInfo, pollType: PollType): String =
        "${pollModel.type.name.lowercase(Locale.ROOT)} ${pollType.label}"

    /** The poll's type name, sent under its own key. */
    fun extraFor(pollModel: PollInfo): Pair<String, String> = Pair("poll_type", pollModel.typeName)

    /** Whether the user had voted in the poll when the card was seen or clicked. */
    fun category2For(pollModel: PollInfo, hasVoted: Boolean, pollType: PollType): String =
        if (hasVoted) "voted" else "not voted"

    fun variantFor(nomineeName: String): String = nomineeName.lowercase(Locale.ROOT)

    fun listNameFor(pollModel: PollInfo, pollType: PollType): String = "pollgames ${pollType.label}"

    fun trackVote(competitionCode: String, pollName: String, nomineeName: String, cta: String) {
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                eventName = "pollgames",
                action = cta,
                label = pollName,
                extraMetadata = mapOf("competition_code" to competitionCode, "item_variant" to nomineeName),
            )
        )
    }

    private fun cardModel(poll: PollInfo, hasVoted: Boolean, pollType: PollType, index: Int, nominee: NomineeInfo? = null) =
        CardTrackingModel.Builder(nameFor(poll, nominee), categoryFor(poll, pollType), poll.competitionId).apply {
            itemId = poll.id
            extra = extraFor(poll)
            itemCategory2 = category2For(poll, hasVoted, pollType)
            itemCategory4 = poll.sponsorName
            variant = nominee?.let { variantFor(it.player.internationalName) }
            itemListName = listNameFor(poll, pollType)
            itemListId = poll.id
            this.index = index
        }.build()

    /** The feed's poll card: a poll with options is the winner card, any other the widget. */
    object Widget {
        private fun typeOf(pollInfo: PollInfo) = if (pollInfo.hasOptions) PollType.WINNER_CARD else PollType.WIDGET

        /** A sponsored poll also queues its sponsor's impression, before the card's. */
        fun trackImpression(pollInfo: PollInfo, isUserParticipant: Boolean, index: Int) {
            pollInfo.sponsorName?.let { sponsorName ->
                ImpresssionTrackerManager.Sponsor.enqueue(
                    SponsorImpressionDefinition.Builder(sponsorCode = sponsorName, creativeName = "branded-card", position = "card").build()
                )
            }
            ImpresssionTrackerManager.Card.enqueue(cardModel(pollInfo, isUserParticipant, typeOf(pollInfo), index))
        }

        fun trackPollClick(pollInfo: PollInfo, hasVoted: Boolean, index: Int) =
            CardClickTracker.trackCardClick(cardModel(pollInfo, hasVoted, typeOf(pollInfo), index))
    }

    object Detail {
        fun trackNomineeDetailClick(pollInfo: PollInfo, hasVoted: Boolean, nominee: NomineeInfo, index: Int) =
            CardClickTracker.trackCardClick(cardModel(pollInfo, hasVoted, PollType.DETAIL_SECTION, index, nominee))
    }

    /** The vote as ElriFen reads it: the tracker turns "POLLGAMES EVENT" into the poll's advanced event. */
    object Elrifen {
        enum class Action(val value: String) { VOTED("voted") }

        fun buildEvent(pollInfo: PollInfo, competitionCode: String, action: Action): DataTrackingEvent =
            DataTrackingEvent.fromBundle(
                EventType.APP_EVENT,
                "POLLGAMES EVENT",
                bundleOf("item_id" to pollInfo.id, "event_action" to action.value, "competition_code" to competitionCode),
            )
    }
}
