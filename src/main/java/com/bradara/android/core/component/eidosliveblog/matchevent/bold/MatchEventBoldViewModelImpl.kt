/*
 * Turns one live-blog match event, given as an FSP event, a legacy event or both, into the view
 * model a bold match-event row reads. For most derived values the FSP event is checked first and
 * the legacy event fills gaps, one field at a time. The icon, the label string and the goal, phase
 * and substitution flags are computed once, in declaration order, while the object is built; the
 * time, player details, info event, comment and image data are rebuilt on every read. Context is a
 * plain constructor parameter, used only while the label is being resolved, and is not kept
 * afterwards.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import android.content.Context

import com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModelImpl
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.selritia.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.selritia.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CoachViewModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventData
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent.VarInfo.Result
import com.bradara.features.eidos.api.models.selritia.PostFspEvent.VarInfo.Status

import java.util.ArrayList
import java.util.Date

class MatchEventBoldViewModelImpl(
    context: Context,
    private val match: MatchWrapper,
    private val postEvent: PostEvent?,
    private val postFspEvent: PostFspEvent?,
    private val comment: String?,
    private val contentItems: ArrayList<InfographicContentItem>,
    private val sponsor: Sponsor?,
    private val date: Date?,
    override val likeDislikeInfo: LikeDislikeInfo?,
    private val homeLineup: LineupTeamDataModel?,
    private val awayLineup: LineupTeamDataModel?,
    private val clubLogoSource: String?
) : MatchEventBoldViewModel {

    /**
     * A goal is any FSP GOAL or SCORED subtype, which covers an FSP PENALTY marked SCORED, or any
     * legacy GOAL or scored shootout kick. A legacy missed shootout kick is not a goal. This one
     * flag drives isHighlighted, isBoldEvent and the comment's styling.
     */
    private val isGoal = postFspEvent?.type == PostFspEvent.Type.GOAL ||
        postFspEvent?.subType == PostFspEvent.SubType.SCORED ||
        postEvent?.type == PostEvent.Type.GOAL ||
        postEvent?.subType == PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION

    // The FSP event wins; the legacy event is used when it yields no icon.
    private val iconResId = when {
        // An FSP type that has no case here ends in else and gives null. The legacy event then
        // still gets its turn.
        postFspEvent != null -> when (postFspEvent.type) {
            PostFspEvent.Type.YELLOW_CARD -> R.drawable.ic_event_yellow_card
            PostFspEvent.Type.RED_CARD -> R.drawable.ic_event_red_card
            PostFspEvent.Type.RED_YELLOW_CARD -> R.drawable.ic_event_yellow_to_red
            // Own goals and both penalty subtypes get their own icons. Any other subtype,
            // including null, gets the plain goal icon.
            PostFspEvent.Type.GOAL ->
                when(postFspEvent.subType) {
                    PostFspEvent.SubType.OWN -> R.drawable.ic_event_own_goal
                    PostFspEvent.SubType.PENALTY, PostFspEvent.SubType.PENALTY_SECOND_MARK -> R.drawable.ic_event_penalty_goal
                    else -> R.drawable.ic_event_goal
                }
            PostFspEvent.Type.SUBSTITUTION -> R.drawable.ic_event_substitution
            // Only a start in the PENALTY phase shows the shootout icon. Every other phase start,
            // or a null phase, shows the start-time icon.
            PostFspEvent.Type.START_PHASE ->
                if (postFspEvent.phase == PostFspEvent.Phase.PENALTY) R.drawable.ic_event_penalty_shootout else R.drawable.ic_event_start_time
            // Only the first half and the first extra-time half have their own end icons. Every
            // other phase, and a null phase, gets the alternate end icon.
            PostFspEvent.Type.END_PHASE ->
                when(postFspEvent.phase) {
                    PostFspEvent.Phase.EXTRA_TIME_FIRST_HALF -> R.drawable.ic_event_extra_time
                    PostFspEvent.Phase.FIRST_HALF -> R.drawable.ic_event_half_time
                    else -> R.drawable.ic_event_end_time_alternate
                }
            PostFspEvent.Type.EXTRA_TIME -> R.drawable.ic_event_extra_time
            PostFspEvent.Type.INJURY_TIME -> R.drawable.ic_event_additional_time
            PostFspEvent.Type.PAUSE -> R.drawable.ic_event_break
            PostFspEvent.Type.RESUME -> R.drawable.ic_event_whistle
            PostFspEvent.Type.VAR_CHECK -> R.drawable.ic_event_var_resolution
            // The VAR icon depends on varInfo's status and result (see resolveVarResources). A
            // null varInfo, or a missing map entry, gives a VarResourses built from two nulls.
            PostFspEvent.Type.VAR ->
                postFspEvent.varInfo.resolveVarResources(varResourcesByType).iconRes
            PostFspEvent.Type.PENALTY ->
                if (postFspEvent.subType == PostFspEvent.SubType.SCORED) R.drawable.ic_event_penalty_goal else R.drawable.ic_event_penalty_missed
            else -> null
        }
        else -> null
    } ?: when {
        // This inner when has no else, so it must cover every PostEvent.Type value plus null. A
        // new type value will not compile until it is given a branch here.
        postEvent != null -> when(postEvent.type) {
            PostEvent.Type.YELLOW_CARD -> R.drawable.ic_event_yellow_card
            // Subtype P makes a red card show the yellow-to-red icon. The same subtype P on a GOAL
            // shows the penalty-goal icon.
            PostEvent.Type.RED_CARD ->
                if (postEvent.subType == PostEvent.SubType.P) R.drawable.ic_event_yellow_to_red else R.drawable.ic_event_red_card
            PostEvent.Type.YELLOW_TO_RED -> R.drawable.ic_event_yellow_to_red
            PostEvent.Type.GOAL -> when(postEvent.subType) {
                PostEvent.SubType.P -> R.drawable.ic_event_penalty_goal
                PostEvent.SubType.OWN_GOAL -> R.drawable.ic_event_own_goal
                else -> R.drawable.ic_event_goal
            }
            PostEvent.Type.SUBSTITUTION -> R.drawable.ic_event_substitution
            PostEvent.Type.START_PHASE ->
                if (postEvent.phase == PostEvent.Phase.PENALTY) R.drawable.ic_event_penalty_shootout else R.drawable.ic_event_start_time
            PostEvent.Type.END_PHASE ->
                when(postEvent.phase) {
                    PostEvent.Phase.EXTRA_TIME_FIRST_HALF -> R.drawable.ic_event_extra_time
                    PostEvent.Phase.FIRST_HALF -> R.drawable.ic_event_half_time
                    else -> R.drawable.ic_event_end_time_alternate
                }
            PostEvent.Type.EXTRA_TIME -> R.drawable.ic_event_extra_time
            PostEvent.Type.PAUSE_TIME -> R.drawable.ic_event_break
            PostEvent.Type.RESUME_TIME -> R.drawable.ic_event_whistle
            PostEvent.Type.EXTENSION_TIME-> R.drawable.ic_event_additional_time
            // A VAR subtype other than progress or review, or a null subtype, shows the resolution
            // icon.
            PostEvent.Type.VAR -> when(postEvent.subType) {
                PostEvent.SubType.VAR_PROGRESS -> R.drawable.ic_event_var
                PostEvent.SubType.VAR_REVIEW -> R.drawable.ic_event_var_review
                else -> R.drawable.ic_event_var_resolution
            }
            PostEvent.Type.PENALTY_SESSION ->
                if (postEvent.subType == PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION) R.drawable.ic_event_penalty_goal else R.drawable.ic_event_penalty_missed
            null -> null
        }
        else -> null
    }

    /**
     * Start, end, extra-time and added-time events get no minute. PAUSE and RESUME are not in
     * these lists, so they keep their minute even though isPhaseEvent counts them as phase events.
     */
    override val time: TimeComponentData?
        get() = if (postFspEvent?.type in listOf(
                PostFspEvent.Type.START_PHASE,
                PostFspEvent.Type.END_PHASE,
                PostFspEvent.Type.EXTRA_TIME,
                PostFspEvent.Type.INJURY_TIME) ||
            postEvent?.type in listOf(
                PostEvent.Type.START_PHASE,
                PostEvent.Type.END_PHASE,
                PostEvent.Type.EXTRA_TIME,
                PostEvent.Type.EXTENSION_TIME)
        ) {
            null
        } else {
            // The FSP display minute is preferred over the legacy one. If TimeMapperHelper finds
            // no match minute, the whole time is null, and the added time is never looked up.
            TimeMapperHelper.getMatchMinute((postFspEvent?.eventDisplayMinute ?: postEvent?.eventDisplayMinute))?.let {
                TimeComponentData(
                    it,
                            TimeMapperHelper.getAddedTime((postFspEvent?.eventDisplayMinute ?: postEvent?.eventDisplayMinute))
                )
            }
        }

    // The FSP event wins; the legacy event is used when it yields no label.
    private val eventLabel = when {
        // Phase, pause and injury-time events have no case here and get a null label. infoEvent
        // builds their title from the translated text instead.
        postFspEvent != null -> when (postFspEvent.type) {
            PostFspEvent.Type.YELLOW_CARD -> R.string.selritia_yellow_card
            PostFspEvent.Type.RED_CARD,
            PostFspEvent.Type.RED_YELLOW_CARD -> R.string.selritia_red_card
            PostFspEvent.Type.GOAL -> if (postFspEvent.subType == PostFspEvent.SubType.OWN) R.string.selritia_own_goal else R.string.selritia_goal
            PostFspEvent.Type.SUBSTITUTION -> R.string.selritia_substitution
            PostFspEvent.Type.VAR_CHECK -> R.string.selritia_var_resolution
            // If resolveVarResources gives no title, the label falls through to the legacy event.
            PostFspEvent.Type.VAR -> postFspEvent.varInfo.resolveVarResources(varResourcesByType).titleRes
            PostFspEvent.Type.PENALTY ->
                if (postFspEvent.subType == PostFspEvent.SubType.SCORED) R.string.selritia_goal else R.string.selritia_missed_penalty_goal
            else -> null
        }?.let { context.getString(it) }
        else -> null
    } ?: when {
        // Unlike the icon lookup, this legacy when has an else, so a type without a case gives
        // null and the label stays null.
        postEvent != null -> when (postEvent.type) {
            PostEvent.Type.YELLOW_CARD -> R.string.selritia_yellow_card
            PostEvent.Type.RED_CARD,
            PostEvent.Type.YELLOW_TO_RED -> R.string.selritia_red_card
            PostEvent.Type.GOAL -> if (postEvent.subType == PostEvent.SubType.OWN_GOAL) R.string.selritia_own_goal else R.string.selritia_goal
            PostEvent.Type.SUBSTITUTION -> R.string.selritia_substitution
            PostEvent.Type.VAR -> when (postEvent.subType) {
                PostEvent.SubType.VAR_PROGRESS -> R.string.selritia_var_progress
                PostEvent.SubType.VAR_REVIEW -> R.string.selritia_var_review
                else -> R.string.selritia_var_resolution
            }
            PostEvent.Type.PENALTY_SESSION ->
                if (postEvent.subType == PostEvent.SubType.SCORES_GOAL_IN_PENALTY_SESSION) R.string.selritia_goal else R.string.selritia_missed_penalty_goal
            else -> null
        }?.let { context.getString(it) }
        else -> null
    }

    /**
     * This flag decides which title infoEvent shows: the event's own translated text when true,
     * eventLabel when false.
     */
    private val isPhaseEvent =
        postFspEvent?.type in listOf(
            PostFspEvent.Type.START_PHASE,
            PostFspEvent.Type.END_PHASE,
            PostFspEvent.Type.EXTRA_TIME,
            PostFspEvent.Type.PAUSE,
            PostFspEvent.Type.RESUME,
            PostFspEvent.Type.INJURY_TIME
        ) ||
            postEvent?.type in listOf(
                PostEvent.Type.START_PHASE,
                PostEvent.Type.END_PHASE,
                PostEvent.Type.EXTRA_TIME,
                PostEvent.Type.PAUSE_TIME,
                PostEvent.Type.RESUME_TIME,
                PostEvent.Type.EXTENSION_TIME
            )

    /**
     * awayPlayerDetails is built only when this flag is true.
     */
    private val isSubstitution =
        postFspEvent?.type == PostFspEvent.Type.SUBSTITUTION ||
            postEvent?.type == PostEvent.Type.SUBSTITUTION

    override val timestamp: Date?
        get() = date

    override val isHighlighted: Boolean
        get() = isGoal

    /**
     * A null name from both events makes the whole details object null, even when an id is known.
     */
    override val homePlayerDetails: MatchEventPlayerDetailsViewModelImpl?
        get() {
            // Only the FSP event's id is used here. An id that matches a coach of either lineup is
            // cleared, so a coach still gets details but without an id. The plain let runs even
            // when the id is null.
            val id = postFspEvent?.idPlayer.let { playerId ->
                when {
                    homeLineup?.coaches()?.any { coach: CoachViewModel -> coach.id() == playerId } == true -> null
                    awayLineup?.coaches()?.any { coach: CoachViewModel -> coach.id() == playerId } == true -> null
                    else -> playerId
                }
            }
            val name = postFspEvent?.namePlayer ?: postEvent?.namePlayer
            // Details are built whenever a name exists, even with a null id, position, team or
            // picture. Each field prefers the FSP value and falls back to the legacy one.
            return if (name == null) {
                null
            } else {
                MatchEventPlayerDetailsViewModelImpl(
                    playerId = id,
                    name = name,
                    fieldPosition = postFspEvent?.fieldPositionPlayer ?: postEvent?.fieldPositionPlayer,
                    teamId = postFspEvent?.idTeam ?: postEvent?.idTeam,
                    imageUrl = postFspEvent?.imageUrlPlayer ?: postEvent?.imageUrlPlayer
                )
            }
        }

    /**
     * The details come from the second player, the "To" fields, and appear only for substitutions.
     * Unlike homePlayerDetails, this needs both an id and a name and skips the coach check. The
     * id, name, position, team and image each prefer the FSP value.
     */
    override val awayPlayerDetails: MatchEventPlayerDetailsViewModelImpl?
        get() {
            val second = postFspEvent?.idPlayerTo ?: postEvent?.idPlayerTo
            val name = postFspEvent?.namePlayerTo ?: postEvent?.namePlayerTo
            return if (!isSubstitution || second == null || name == null) {
                null
            } else {
                MatchEventPlayerDetailsViewModelImpl(
                    playerId = second,
                    name = name,
                    fieldPosition = postFspEvent?.fieldPositionPlayerTo ?: postEvent?.fieldPositionPlayerTo,
                    teamId = postFspEvent?.idTeamTo ?: postEvent?.idTeamTo,
                    imageUrl = postFspEvent?.imageUrlPlayerTo ?: postEvent?.imageUrlPlayerTo
                )
            }
        }

    override val infoEvent: InfoEventData
        get() {
            val match = match
            val postEvent = postEvent
            val postFspEvent = postFspEvent
            // For phase events, the translated HTML title is stripped to trimmed text, and a
            // missing title becomes an empty string. For every other event the label is used, and
            // a null label also ends up as an empty string.
            val eventTitle = when {
                isPhaseEvent -> {
                    val eventTitle = postFspEvent?.eventTranslationFormatted?.htmlToTrimmedText()
                        ?: postEvent?.eventTranslationFormatted?.htmlToTrimmedText()
                        ?: ""
                    // The added time prefers the FSP value even when the "+" test below was passed
                    // by the legacy event.
                    val addedTime = postFspEvent?.eventStrTime ?: postEvent?.eventStrTime
                    // The "+" prefix needs the event's own added time, not the legacy fallback. For
                    // example, addedTime 3 with the title "Injury time" becomes "+3 Injury time".
                    if (postFspEvent?.type == PostFspEvent.Type.EXTRA_TIME && postFspEvent.eventStrTime != null ||
                        postFspEvent?.type == PostFspEvent.Type.INJURY_TIME && postFspEvent.eventStrTime != null ||
                        postEvent?.type == PostEvent.Type.EXTENSION_TIME && postEvent.eventStrTime != null
                    ) "+$addedTime $eventTitle"
                    else eventTitle
                }
                else -> eventLabel
            } ?: ""
            val team = InfoEventDataMapper.resolveEventTeam(postFspEvent, postEvent, match)
            // A logo is shown only for goal and penalty types, scored or missed, and only when a
            // team was resolved. Cards, substitutions and phase events never get a logo.
            val clubLogoData = if (team != null &&
                (postFspEvent?.type == PostFspEvent.Type.GOAL || postFspEvent?.type == PostFspEvent.Type.PENALTY ||
                    postEvent?.type == PostEvent.Type.GOAL || postEvent?.type == PostEvent.Type.PENALTY_SESSION)) {
                // The big, medium and plain logo URLs are passed in that order, together with the
                // team's country code and the clubLogoSource given to this view model.
                ClubLogoDataBuilder.buildDataModel(
                    team.bigLogoUrl,
                    team.mediumLogoUrl,
                    team.logoUrl,
                    team.countryCode,
                    clubLogoSource
                )
            } else null

            // The title icon is the one fixed at construction. A null icon is passed on as is.
            return InfoEventData(
                title = eventTitle,
                titleIconResId = iconResId,
                teamLogoData = clubLogoData,
                isBoldEvent = isGoal
            )
        }

    /**
     * No items gives no image. A single item becomes a single image, and the sponsor is not used
     * for it. Two or more items become a gallery with the sponsor. For example, 3 items give 3
     * triples of figure id, URL and caption, in list order; a null figureImage gives a null id.
     */
    override fun getImageData(environment: Environment): BaseMatchImageData? = if (contentItems.isEmpty()) {
        null
    } else {
        if (contentItems.size == 1)
            contentItems.single().toSingleMatchImageData(environment)
        else
            GalleryMatchImageData.create(
                ArrayList(contentItems.map { item ->
                    Triple(
                        item.figureImage?.id,
                        item.imageUrl(environment),
                        item.figureCaption
                    )
                }),
                sponsor
            )
    }

    /**
     * Only an end-of-phase event from either source is visible. Every other type, and the case
     * with no events at all, gives false.
     */
    override val isVisible: Boolean
        get() = when {
            postFspEvent?.type == PostFspEvent.Type.END_PHASE -> true
            postEvent?.type == PostEvent.Type.END_PHASE -> true
            else -> false
        }

    /**
     * With no comment text there is no comment model. An FSP INJURY_TIME event also drops the
     * comment; the legacy EXTENSION_TIME type is not checked here.
     */
    override val commentViewModel: MatchEventBoldCommentViewModelImpl?
        get() = comment?.let {
            if (postFspEvent?.type != PostFspEvent.Type.INJURY_TIME) {
                // The goal flag and the timestamp are passed with the text, so the comment can
                // share the event's highlight.
                MatchEventBoldCommentViewModelImpl(it, isGoal, date)
            } else {
                null
            }
        }

    companion object {
        /**
         * The VarType key is chosen from the status, with the result as a tie-break.
         * OFFICIAL_REVIEW with result NONE uses REVIEW, and SILENT_CHECK with NONE uses PROGRESS.
         * Either status with any other result, and every other status, uses RESOLUTION. For
         * example, SILENT_CHECK with a non-NONE result picks RESOLUTION. A null receiver, or a key
         * absent from the map, falls through the elvis to the empty VarResourses.
         */
        private fun PostFspEvent.VarInfo?.resolveVarResources(
            resources: Map<VarType, VarResourses>
        ): VarResourses =
            this?.let { varInfo ->
                val result = varInfo.result
                (when (varInfo.status) {
                    Status.OFFICIAL_REVIEW ->
                        if (result == Result.NONE) resources[VarType.REVIEW]
                        else                  resources[VarType.RESOLUTION]
                    Status.SILENT_CHECK ->
                        if (result == Result.NONE) resources[VarType.PROGRESS]
                        else                 resources[VarType.RESOLUTION]
                    else -> resources[VarType.RESOLUTION]
                })
            } ?: VarResourses(null, null)
    }
}
