/*
 * Keeps an in-memory, per-competition cache of tickets and benefit lists, replaced by
 * updateTicketsAndBenefits. Each update keeps only fake tickets, appends the incoming tickets, and
 * passes the merged map to analytics, user tags and push channels. The other per-competition maps
 * and flags are then rebuilt from the incoming data alone. For each competition it stores a map of
 * benefit id to hash under "USER_BENEFITS_IDS_V2" and sets the "USER_HAS_NEW_BENEFITS_V2" flag
 * when benefits appear or change. Callers use isCacheExpired to decide whether six hours have
 * passed since the last update.
 */
package com.bradara.android.core.service.ticketholder.modules

import android.content.Context
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.utils.filterNullValues
import com.bradara.feature.core.utils.putBooleanInMap
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.eventcompanion.model.TicketsAndBenefits
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class LocalTicketsAndBenefitsDataSource @Inject constructor(
    @ApplicationContext context: Context,
    val spectatorAnalytics: SpectatorAnalyticsHelper,
    val userTagsPrefs: PersistenceUserTagsDataSoure,
    val pushChannels: PushChannelManager,
) : TicketDataSource {
    companion object {
        /**
         * 6 × 60 × 60 × 1000 = 21,600,000 ms, which fits in an Int.
         */
        private const val CACHE_DURATION = 6 * 60 * 60 * 1000
    }

    val ticketsByCompetition = mutableMapOf<String, List<EventCompanionTicket>>()
    /**
     * Holds each competition's userBenefits from the latest update.
     */
    val ticketIdsByCompetition = mutableMapOf<String, List<String>>()
    val benefitsByCompetition = mutableMapOf<String, List<String>>()
    /**
     * Holds each competition's pendingBenefits from the latest update.
     */
    val categoriesByCompetition = mutableMapOf<String, List<String>>()
    /**
     * Holds each competition's deniedBenefits from the latest update.
     */
    val ordersByCompetition = mutableMapOf<String, List<String>>()
    /**
     * Holds each competition's non-null qrPayload from the latest update.
     */
    val titlesByCompetition = mutableMapOf<String, String>()
    /**
     * Holds each competition's non-null walletUrl from the latest update.
     */
    val descriptionsByCompetition = mutableMapOf<String, String>()
    /**
     * True when any competition in the latest update has isTicketHolder set.
     */
    var isAlviRoActive = false
    /**
     * True when any competition in the latest update has isBanned set.
     */
    var isAlviRoExpired = false
    /**
     * At 0 the cache counts as expired until the first update.
     */
    var lastUpdateMillis = 0L

    // Drops every ticket that is not a fake one
    fun keepFakeTickets() {
        // A competition keeps its key even when its filtered list is empty.
        val activeFakeTicketsMap = ticketsByCompetition.mapValues { (_, ticketList) ->
            ticketList.filter { it.isFake }
        }
        ticketsByCompetition.clear()
        ticketsByCompetition.putAll(activeFakeTicketsMap)
    }

    fun isCacheExpired(): Boolean {
        return (System.currentTimeMillis() - lastUpdateMillis) >
            CACHE_DURATION
    }

    fun updateTicketsAndBenefits(newData: Map<String, TicketsAndBenefits>) {
        val prefs = userTagsPrefs.preferences
        lastUpdateMillis = System.currentTimeMillis()
        // Fake tickets survive every update, while real tickets are replaced. A competition
        // missing from newData is left with its fake tickets only.
        keepFakeTickets()

        newData.forEach { (competitionId, newTickets) ->
            val updatedTickets = ticketsByCompetition[competitionId].orEmpty().toMutableList()
            updatedTickets.addAll(newTickets.tickets)
            ticketsByCompetition[competitionId] = updatedTickets
        }
        // Update analytics
        spectatorAnalytics.trackTicketHolderProperties(ticketsByCompetition)
        spectatorAnalytics.trackTicketHolderSeasonInfo(ticketsByCompetition)
        userTagsPrefs.updateCompanionTags(ticketsByCompetition)
        pushChannels.updatePushChannelList()

        // Each derived map is cleared first, so competitions absent from newData lose their
        // entries.
        ticketIdsByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            ticketIdsByCompetition[competitionId] = newTickets.userBenefits
        }

        benefitsByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            benefitsByCompetition[competitionId] = newTickets.extraBenefits
        }

        categoriesByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            categoriesByCompetition[competitionId] = newTickets.pendingBenefits
        }

        ordersByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            ordersByCompetition[competitionId] = newTickets.deniedBenefits
        }

        titlesByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            newTickets.qrPayload?.let { titlesByCompetition[competitionId] = it }
        }

        descriptionsByCompetition.clear()
        newData.forEach { (competitionId, newTickets) ->
            newTickets.walletUrl?.let { descriptionsByCompetition[competitionId] = it }
        }

        isAlviRoActive = false
        // A single competition with the flag set is enough to make it true.
        newData.forEach { if (it.value.isTicketHolder) isAlviRoActive = true }
        isAlviRoExpired = false
        newData.forEach { if (it.value.isBanned) isAlviRoExpired = true }

        newData.forEach { (competitionId, team) ->
            val benefits = team.extraBenefits + team.userBenefits
            val benefitsMap = mutableMapOf<String, String>()
            // The benefits arrive as their ids, so an id's hash is what is stored for it.
            benefits.forEach { benefitId ->
                benefitsMap[benefitId] = benefitId.hashCode().toString()
            }

            val previousBenefitsMap = mutableMapOf<String, String?>()
            // The stored value is a JSON object from competition id to a JSON string holding that
            // competition's id-to-hash map.
            val benefitsJson = prefs.getString("USER_BENEFITS_IDS_V2", null)
            if (benefitsJson != null) {
                previousBenefitsMap.putAll(
                    JsonSerializer.json.decodeFromString<Map<String, String?>>(benefitsJson).filterNullValues(),
                )
            }
            val previousBenefits = previousBenefitsMap[competitionId]?.let { previousBenefits ->
                JsonSerializer.json.decodeFromString<Map<String, String?>>(previousBenefits).filterNullValues()
            } ?: mapOf()
            val newBenefitsUniqueIds = Json.encodeToString<Map<String, String>>(benefitsMap)
            // The stored JSON is read again on each pass, so entries written for earlier
            // competitions are kept and only this competition's entry is replaced.
            val currentBenefitsMap = prefs.getString("USER_BENEFITS_IDS_V2", null)?.let {
                JsonSerializer.json.decodeFromString<HashMap<String, String>>(it)
            } ?: mapOf<String, String>().toMutableMap()
            currentBenefitsMap[competitionId] = newBenefitsUniqueIds
            val jsonString: String =
                Json.encodeToString<Map<String, String>>(currentBenefitsMap)
            prefs.edit().putString("USER_BENEFITS_IDS_V2", jsonString).apply()

            // Only ids added since the last stored map count; removed ids alone never set the
            // flag. For example, previous {a, b} and new {a, c} flag c. The flag is only ever set
            // true here, never cleared.
            val missingBenefits = benefitsMap.keys - previousBenefits.keys
            if (missingBenefits.isNotEmpty()) {
                prefs.putBooleanInMap("USER_HAS_NEW_BENEFITS_V2", competitionId, true)
            } else if (benefitsMap.isNotEmpty()) {
                // compare hash code and check if it's different
                for (entry in benefitsMap) {
                    // When there are no new ids, a stored hash that differs from the current one
                    // still marks the competition as having new benefits.
                    if (previousBenefits[entry.key] != entry.value) {
                        prefs.putBooleanInMap("USER_HAS_NEW_BENEFITS_V2", competitionId, true)
                        break
                    }
                }
            }
        }
    }
}
