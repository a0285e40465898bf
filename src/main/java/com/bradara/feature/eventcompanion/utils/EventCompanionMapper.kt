/*
 * Turns event companion tickets into a list of places, each holding matches from one city.
 * groupTicketsIntoPlaces can drop tickets through isMatchRelevant, sorts the rest by kick-off time
 * and walks them once. It keeps one place under construction and closes it when the city id
 * changes. toEcoPlace and toEcoMatch build the single-ticket models, and a repeated match id
 * within a place is merged by counting fake and real tickets and joining tags. rsRepository is
 * read only for the team badge URL.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.match.ui.data.formatDate
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class EventCompanionMapper @Inject constructor(val rsRepository: RSRepository) {

    /**
     * Grouping only joins neighbouring tickets after sorting, so a city that reappears after
     * another city's match produces a second, separate place. Empty input returns an empty list.
     */
    fun groupTicketsIntoPlaces(
        tickets: List<EventCompanionTicket>,
        checkPastMatches: Boolean,
    ): ArrayList<ECOPlace> {
        val ecoPlaces = arrayListOf<ECOPlace>()

        val filteredCompleteTickets = arrayListOf<EventCompanionTicket>()

        for (eventCompanionTicket in tickets) {
            // With checkPastMatches false, every ticket is kept regardless of status or date.
            val isRelevant = if (checkPastMatches) {
                isMatchRelevant(
                    eventCompanionTicket.ticket.match.status,
                    eventCompanionTicket.ticket.match.matchData.resolveKickOffDateTime(),
                )
            } else {
                true
            }
            if (isRelevant) {
                filteredCompleteTickets.add(eventCompanionTicket)
            }
        }

        var ecoPlace: ECOPlace? = null

        // sortedBy is stable, so tickets with the same kick-off time keep their input order.
        for (ticket in filteredCompleteTickets.sortedBy { it.ticket.match.matchData.resolveKickOffDateTime() }) {
            val isFakeTicket = ticket.isFake
            val city = ticket.city
            val completeTicket = ticket.ticket

            // The first kept ticket opens the first place.
            if (ecoPlace == null) {
                ecoPlace = toEcoPlace(
                    ticket = ticket,
                )
            } else if (ecoPlace.id == city.id) {
                // Same city as the open place: either add a new match or merge into the match with
                // this id.
                val existingMatches = ecoPlace.matches

                val matchIndex = existingMatches.indexOfFirst {
                    it.matchId == completeTicket.match.matchData.id
                }

                // An unseen match id is appended, so matches stay in kick-off order inside the
                // place.
                if (matchIndex == -1) {
                    val updatedMatches = existingMatches.toMutableList()
                    updatedMatches.add(
                        toEcoMatch(
                            match = completeTicket.match,
                            isFakeTicket = isFakeTicket,
                            predefinedTagDefinitions = completeTicket.tagDefinitions,
                            predefinedTags = completeTicket.tags,
                        ),
                    )
                    ecoPlace = ecoPlace.copy(
                        matches = updatedMatches,
                    )
                } else {
                    // The earlier ticket's names, logos and date are kept; only the two counts and
                    // the tags change. Example: a match holding 1 real ticket plus a fake ticket
                    // becomes fake 1, real 1.
                    val existingMatch = existingMatches[matchIndex]
                    val existingFakeTicketsCount =
                        existingMatch.fakeTicketsCount.let { if (isFakeTicket) it + 1 else it }
                    val existingRealTicketsCount =
                        existingMatch.realTicketsCount.let { if (isFakeTicket) it else it + 1 }

                    // distinct keeps the first occurrence, so this ticket's entries come before
                    // older ones. Example: new [a, b] and existing [b, c] give [a, b, c].
                    val mergedPredefinedTagDefinitions =
                        (completeTicket.tagDefinitions + existingMatch.tagDefinitions)
                            .distinct()
                    val mergedPredefinedTags =
                        (completeTicket.tags + existingMatch.tags).distinct()

                    val matchWithCorrectTicketsCount = ECOMatch(
                        matchId = existingMatch.matchId,
                        fakeTicketsCount = existingFakeTicketsCount,
                        realTicketsCount = existingRealTicketsCount,
                        homeTeamName = existingMatch.homeTeamName,
                        homeTeamLogo = existingMatch.homeTeamLogo,
                        awayTeamName = existingMatch.awayTeamName,
                        awayTeamLogo = existingMatch.awayTeamLogo,
                        date = existingMatch.date,
                        tagDefinitions = mergedPredefinedTagDefinitions,
                        tags = mergedPredefinedTags,
                    )

                    // A new list is built and the entry at matchIndex replaced, rather than
                    // modifying ecoPlace.matches in place.
                    val updatedMatches: MutableList<ECOMatch> = mutableListOf()
                    updatedMatches.addAll(existingMatches)
                    updatedMatches[matchIndex] = matchWithCorrectTicketsCount

                    ecoPlace = ecoPlace.copy(
                        matches = updatedMatches,
                    )
                }
            } else if (ecoPlace.id != city.id) {
                // A different city closes the open place, and this ticket starts the next one.
                ecoPlaces.add(ecoPlace)
                ecoPlace = toEcoPlace(
                    ticket = ticket,
                )
            }
        }

        // The last open place is only added here, after the loop.
        if (ecoPlace != null) {
            ecoPlaces.add(ecoPlace)
        }

        return ecoPlaces
    }

    /**
     * Builds a place from one ticket's city, with a single match seeded from that ticket.
     */
    fun toEcoPlace(
        ticket: EventCompanionTicket,
    ): ECOPlace {
        val city = ticket.city
        val completeTicket = ticket.ticket

        return ECOPlace(
            id = city.id,
            name = city.getNameLocalized(),
            logoUrl = city.darkImageUrl,
            matches = listOf(
                toEcoMatch(
                    match = completeTicket.match,
                    isFakeTicket = ticket.isFake,
                    predefinedTagDefinitions = completeTicket.tagDefinitions,
                    predefinedTags = completeTicket.tags,
                ),
            ),
        )
    }

    /**
     * Seeds the counts for one ticket: a fake ticket gives fake 1 and real 0, otherwise real 1 and
     * fake 0.
     */
    fun toEcoMatch(
        match: MatchWrapper,
        isFakeTicket: Boolean,
        predefinedTagDefinitions: List<TagDefinition>,
        predefinedTags: List<String>,
    ): ECOMatch {
        return ECOMatch(
            matchId = match.matchData.id,
            fakeTicketsCount = if (isFakeTicket) 1 else 0,
            realTicketsCount = if (isFakeTicket) 0 else 1,
            homeTeamName = match.matchData.homeTeam.getDisplayName(),
            homeTeamLogo = ClubLogoDataBuilder.buildDataModel(
                match.matchData.homeTeam.bigLogoUrl,
                match.matchData.homeTeam.mediumLogoUrl,
                match.matchData.homeTeam.logoUrl,
                match.matchData.homeTeam.countryCode,
                rsRepository.getTeamsBadgeUrl(
                    null,
                    seasonYear = match.matchData.seasonYear.toString(),
                    phase = match.matchData.round?.phase?.name,
                ),
            ),
            awayTeamName = match.matchData.awayTeam.getDisplayName(),
            awayTeamLogo = ClubLogoDataBuilder.buildDataModel(
                match.matchData.awayTeam.bigLogoUrl,
                match.matchData.awayTeam.mediumLogoUrl,
                match.matchData.awayTeam.logoUrl,
                match.matchData.awayTeam.countryCode,
                rsRepository.getTeamsBadgeUrl(
                    null,
                    seasonYear = match.matchData.seasonYear.toString(),
                    phase = match.matchData.round?.phase?.name,
                ),
            ),
            date = formatDate(
                date = match.matchData.resolveKickOffDateTime(),
                dateFormatToUse = null,
            ),
            tagDefinitions = predefinedTagDefinitions,
            tags = predefinedTags,
        )
    }

    companion object {
        /**
         * Uses the device's current time, so the result for a finished match changes as time
         * passes.
         */
        fun isMatchRelevant(
            matchStatus: MatchStatusModel,
            matchDate: Date,
        ): Boolean {
            return when (matchStatus) {
                MatchStatusModel.UPCOMING -> true

                // Finished matches stay relevant for 14 hours after kick-off
                MatchStatusModel.FINISHED ->
                    ((matchDate.time + 50_400_000) > Calendar.getInstance().time.time)

                // Live, postponed, suspended and unknown matches are kept whatever their date; any
                // status not listed here is dropped.
                MatchStatusModel.LIVE,
                MatchStatusModel.POSTPONED,
                MatchStatusModel.SUSPENDED,
                MatchStatusModel.UNKNOWN,
                -> true

                else -> false
            }
        }
    }
}
