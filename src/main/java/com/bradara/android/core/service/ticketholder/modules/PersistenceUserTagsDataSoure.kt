package com.bradara.android.core.service.ticketholder.modules

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Keeps companion tags in the default shared preferences, one string set per tag, stored under
 * "MATCH-COMPANION-" plus the upper-cased tag.
 */
class PersistenceUserTagsDataSoure @Inject constructor(@ApplicationContext context: Context) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Any stored key with this prefix counts, whichever tag produced it.
     */
    private fun getMatchCompanionKeys() = ArrayList<String>().apply {
        preferences.all.keys.forEach {
            if (it.startsWith("MATCH-COMPANION-")) this.add(it)
        }
    }

    /** The tags saved from the tickets, without the key prefix (upper-cased as they were saved). */
    fun getAll(): List<String> = getMatchCompanionKeys().map { it.removePrefix("MATCH-COMPANION-") }

    fun getExtraUserTags() = preferences.getStringSet("EXTRA_USER_TAGS_FROM_LINKS", setOf())
        ?.toList() ?: listOf()

    /**
     * Map keys (competition ids) are ignored. Existing companion keys are emptied, not
     * removed. apply() updates the in-memory values at once, so the reads below already see the
     * empty sets.
     */
    fun updateCompanionTags(tickets: Map<String, List<EventCompanionTicket>>) {
        val matchesTags: MutableMap<String, MutableSet<String>> = mutableMapOf()

        // reset companion tags
        getMatchCompanionKeys().forEach { key ->
            preferences.edit()
                .putStringSet(key, setOf())
                .apply()
        }
        // save in a map all the tags as Key and a set of all the match-ids associated
        // to that tags as Value
        tickets.values.flatten().forEach { ticket ->
            val completeTicket = ticket.ticket
            val partyId = completeTicket.match.matchData.id
            completeTicket.tags.forEach { tag ->
                val partyIds = matchesTags[tag] ?: mutableSetOf()
                // Party ids go into a set, so duplicates collapse. Tag "a" on tickets for parties
                // "1" and "2" gives "a" -> {"1", "2"}.
                partyIds.add(partyId)
                matchesTags[tag] = partyIds
            }
        }

        // removing all the tags that are just referring to their own match.
        val matchesTagsExcludingOwnParty =
            matchesTags.filter { entry -> !entry.value.contains(entry.key) }

        // Only tags whose id set does not contain the tag string itself get written.
        matchesTagsExcludingOwnParty.forEach { tagPartyIds ->
            val tag = tagPartyIds.key
            val partyIds: List<String> = tagPartyIds.value.toList()
            // Tags differing only in case map to one key, so their ids merge here. The returned
            // set is copied because the set from getStringSet must not be modified.
            val prevTagSet = preferences.getStringSet(
                "MATCH-COMPANION-${tag.uppercase(Locale.ROOT)}",
                setOf()
            )?.toMutableSet() ?: mutableSetOf()
            prevTagSet.addAll(partyIds)
            preferences.edit()
                .putStringSet("MATCH-COMPANION-${tag.uppercase(Locale.ROOT)}", prevTagSet)
                .apply()
        }
    }

    companion object
}
