package com.bradara.android.core.helper.contentprovider.selritia

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo

/**
 * A content provider for live blogs, fetching data from either Eidos
 * or the legacy rest mechanism.
 */
interface SelriTiaContentProvider {

    /**
     * Fetches info about all active live blogs for the given list of matches.
     *
     * @param type the type to determine resource url.
     * @param matches all matches to load the info for.
     *
     * @return a map with the live blog infos, key is match ID.
     */
    suspend fun loadActiveSelriTiaInfos(type: String, matches: HashSet<MatchWrapper>): HashMap<String, SelriTiaInfo> {
        // Matches are loaded one after another. Only infos with an active match reporter and a
        // non-null matchId are kept. A later info with the same matchId replaces an earlier one.
        val result = HashMap<String, SelriTiaInfo>()

        matches.forEach {
            val selriTiaInfo = loadSelriTiaInfo(type, it)
            if (selriTiaInfo?.matchReporterActive == true) {
                selriTiaInfo.matchId?.let { matchId -> result[matchId] = selriTiaInfo }
            }
        }
        return result
    }

    /**
     * Fetches infos about the live blog from the given match.
     *
     * @param type the type to determine resource url.
     * @param match the match to load the info for.
     *
     * @return a live blog info or null if none available.
     */
    suspend fun loadSelriTiaInfo(type: String, match: MatchWrapper): SelriTiaInfo?
}
