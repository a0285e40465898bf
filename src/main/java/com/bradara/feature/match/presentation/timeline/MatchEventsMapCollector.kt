/*
 * Turns each list of event responses into a list of timeline UI models and emits it downstream,
 * one output list per input list. Goals, cards, penalties and substitutions become player rows
 * built from the actors' names and player ids, a minute label from formatMinuteLabel and a side
 * from resolveEventSide with the view model's home and away team ids. Added time, the first-half
 * start and phase ends become marker rows. Events of other types, or lacking the data a row needs,
 * are left out, so the output keeps input order but may be shorter than the input or empty.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.api.model.event.EventActor
import com.bradara.feature.match.api.model.Phase
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.feature.match.ui.timeline.models.EventUiModel
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel
import com.bradara.feature.match.ui.timeline.models.MatchStartEventUiModel
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the event responses of a match to timeline UI models; events without a
 * timeline representation are skipped.
 */
internal class MatchEventsMapCollector(
    private val collector: FlowCollector<List<EventUiModel>>,
    private val viewModel: TimelineScreenViewModel
) : FlowCollector<List<EventResponse>> {
    /**
     * An empty input still emits one empty list; no match id check happens here, since in the view
     * model the lists have already passed MatchEventsFilterFlow.
     */
    override suspend fun emit(value: List<EventResponse>) {
        val mappedEvents = buildList {
            for (event in value) {
                // Team ids are read from the view model for each event and feed only
                // resolveEventSide.
                val homeTeamId = viewModel.homeTeamId
                val awayTeamId = viewModel.awayTeamId
                val primaryActor = event.primaryActor
                val secondaryActor = event.secondaryActor
                val time = event.time
                // Null means no row: a branch that finds nothing to show leaves it unset, and the
                // event is dropped at the end of the loop.
                var mappedEvent: EventUiModel? = null
                when (val eventType = event.type) {
                    EventType.GOAL -> {
                        when (event.subType) {
                            // Own goals are the only rows that pass true as the last argument of
                            // resolveEventSide; every other call passes false.
                            EventSubType.OWN -> {
                                mappedEvent = RegularEventUiModel(
                                    primaryActor?.person?.localizedName.orEmpty(),
                                    R.drawable.ic_event_own_goal,
                                    formatMinuteLabel(time?.minute, time?.injuryMinute),
                                    resolveEventSide(homeTeamId, awayTeamId, primaryActor, true),
                                    null,
                                    primaryActor.playerId,
                                    secondaryActor.playerId
                                )
                            }

                            // Penalty goals of either subtype show the penalty-goal icon; any
                            // other goal subtype, including null, falls to the plain goal row
                            // below.
                            EventSubType.PENALTY, EventSubType.PENALTY_GOAL -> {
                                mappedEvent = RegularEventUiModel(
                                    primaryActor?.person?.localizedName.orEmpty(),
                                    R.drawable.ic_event_penalty_goal,
                                    formatMinuteLabel(time?.minute, time?.injuryMinute),
                                    resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                                    null,
                                    primaryActor.playerId,
                                    secondaryActor.playerId
                                )
                            }

                            else -> {
                                mappedEvent = RegularEventUiModel(
                                    primaryActor?.person?.localizedName.orEmpty(),
                                    R.drawable.ic_event_goal,
                                    formatMinuteLabel(time?.minute, time?.injuryMinute),
                                    resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                                    null,
                                    primaryActor.playerId,
                                    secondaryActor.playerId
                                )
                            }
                        }
                    }

                    // All three card types share one row shape and differ only in the icon;
                    // RED_YELLOW_CARD is the type that reaches the inner else.
                    EventType.YELLOW_CARD, EventType.RED_CARD, EventType.RED_YELLOW_CARD -> {
                        val icon = when (eventType) {
                            EventType.YELLOW_CARD -> R.drawable.ic_event_yellow_card
                            EventType.RED_CARD -> R.drawable.ic_event_red_card
                            else -> R.drawable.ic_event_yellow_to_red
                        }

                        mappedEvent = RegularEventUiModel(
                            primaryActor?.person?.localizedName.orEmpty(),
                            icon,
                            formatMinuteLabel(time?.minute, time?.injuryMinute),
                            resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                            null,
                            primaryActor.playerId,
                            secondaryActor.playerId
                        )
                    }

                    // Penalty rows take no secondary player id and get the minute label last;
                    // CONVERTED shows the penalty-goal icon, and every other subtype, null
                    // included, shows as missed.
                    EventType.PENALTY -> {
                        when (event.subType) {
                            EventSubType.CONVERTED -> {
                                mappedEvent = PenaltyEventUiModel(
                                    primaryActor?.person?.localizedName.orEmpty(),
                                    R.drawable.ic_event_penalty_goal,
                                    resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                                    primaryActor.playerId,
                                    formatMinuteLabel(time?.minute, time?.injuryMinute)
                                )
                            }

                            else -> {
                                mappedEvent = PenaltyEventUiModel(
                                    primaryActor?.person?.localizedName.orEmpty(),
                                    R.drawable.ic_event_penalty_missed,
                                    resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                                    primaryActor.playerId,
                                    formatMinuteLabel(time?.minute, time?.injuryMinute)
                                )
                            }
                        }
                    }

                    EventType.SUBSTITUTION -> {
                        // The secondary actor is shown as the player coming on, the primary one in the "on for" text
                        val primaryPerson = primaryActor?.person
                        val primaryName = primaryPerson?.localizedName
                        // A substitution without a primary actor name is skipped, as the "on for"
                        // text needs it; a missing secondary actor still gives a row, with an
                        // empty name and a null id.
                        if (primaryPerson != null && primaryName != null) {
                            // Player ids come in reverse order to the other rows, the secondary
                            // actor's first, so the first id belongs to the name shown; the side
                            // still comes from the primary actor.
                            mappedEvent = RegularEventUiModel(
                                secondaryActor?.person?.localizedName.orEmpty(),
                                R.drawable.ic_event_substitution,
                                formatMinuteLabel(time?.minute, time?.injuryMinute),
                                resolveEventSide(homeTeamId, awayTeamId, primaryActor, false),
                                ComposeStringBuilder(R.string.timeline_substitution_on_for, primaryName),
                                secondaryActor.playerId,
                                primaryActor.playerId
                            )
                        }
                    }

                    EventType.INJURY_TIME, EventType.EXTRA_TIME -> {
                        // No row when no added minutes are given; otherwise the value goes through
                        // toInt and gets an apostrophe, so 4 shows as 4'.
                        event.injuryTimeMinutesAdded?.let {
                            mappedEvent = ExtraTimeEventUiModel("${it.toInt()}'")
                        }
                    }

                    // Only the start of the first half adds a row; starts of later phases add
                    // nothing.
                    EventType.START_PHASE -> {
                        if (event.phase == Phase.FIRST_HALF) {
                            mappedEvent = MatchStartEventUiModel
                        }
                    }

                    EventType.END_PHASE -> {
                        // Each phase end maps to its own label, except that SECOND_HALF_EXTRA_TIME
                        // and EXTRA_TIME share one; any other phase, including null, adds nothing.
                        when (event.phase) {
                            Phase.FIRST_HALF -> {
                                mappedEvent = TimeEventUiModel(R.string.core_lib_all_matches_card_half_time)
                            }

                            Phase.FIRST_HALF_EXTRA_TIME -> {
                                mappedEvent = TimeEventUiModel(R.string.end_1st_extra)
                            }

                            Phase.SECOND_HALF_EXTRA_TIME, Phase.EXTRA_TIME -> {
                                mappedEvent = TimeEventUiModel(R.string.end_2nd_extra)
                            }

                            Phase.PENALTY_SHOOT_OUT -> {
                                mappedEvent = TimeEventUiModel(R.string.timeline_end_penalty_shootout)
                            }

                            Phase.SECOND_HALF -> {
                                mappedEvent = TimeEventUiModel(R.string.core_lib_title_full_time)
                            }

                            else -> Unit
                        }
                    }

                    else -> Unit
                }

                // Only built models are added, so skipped events leave no null or placeholder
                // entry.
                mappedEvent?.let { add(it) }
            }
        }

        // The mapped list is emitted once, after the whole input is processed, so downstream never
        // sees a partial list.
        collector.emit(mappedEvents)
    }
}

/** The id of the player who acts in an event; null for a coach or a missing actor, whose name is not clickable. */
private val EventActor?.playerId: String?
    get() = (this?.person as? Player)?.id
