/*
 * Decides whether a game is available, and whether its match card or featured home-feed card may
 * be shown. Game lists are cached per competition and device locale in companion maps that are
 * shared across the whole process. isAvailable works out the competition from the game id, and
 * refreshGames then refetches a list at most once every three minutes per key. When the API
 * returns no data, refreshGames falls back to the map saved in CalmeTraDataStore. getGame reads
 * only the in-memory cache.
 */
package com.bradara.calmetra.core.library

import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.model.Game
import java.util.Locale

internal class CalmeTraAvailabilityManager {

    internal enum class Resource(val text: String) {
        GAME("game"),
        MATCH_CARD("match_card"),
        HOMEFEED_CARD("featured")
    }

    companion object {
        private var games: MutableMap<String, List<Game>> = mutableMapOf()
        private var lastRequest: MutableMap<String, Long> = mutableMapOf()
        /**
         * 1000 × 60 × 3 = 180,000 ms, which is three minutes.
         */
        private const val REFRESH_TIMEOUT = 1000L * 60 * 3

        fun getGame(gameId: String): Game? {
            // Returns null when the id maps to no competition, when that competition's key is not
            // cached, or when no game in the list has this apiName.
            return games[getStoreKey(gameId)]?.firstOrNull { it.apiName == gameId }
        }

        suspend fun isAvailable(gameId: String, resource: Resource = Resource.GAME): Boolean {
            // An id with no competition skips the refresh; the lookup then falls back to getGame,
            // which also returns null, so the result is false.
            val refreshedGames = gameId.getGameCompetitionId()?.let { competition -> refreshGames(competition) }

            return (refreshedGames?.firstOrNull { it.apiName == gameId } ?: getGame(gameId))?.let { gameModel ->
                if (gameModel.status != "enabled") {
                    return@let false
                }

                when (resource) {
                    Resource.GAME -> {
                        true
                    }

                    Resource.MATCH_CARD -> {
                        // A null matchCard counts as disabled.
                        gameModel.matchCard?.enabled == true
                    }

                    Resource.HOMEFEED_CARD -> {
                        gameModel.featured
                    }
                }
            } ?: false
        }

        private suspend fun refreshGames(competition: Int): List<Game> {
            val storeKey = getStoreKey(competition)
            val lastRequestTime = lastRequest[storeKey] ?: 0
            // The cache is reused only while it exists and is fresh. For example, after a fetch at
            // t=0, a call at t=120,000 reuses the list, while a call at t=200,000 fetches again.
            // lastRequest is set only when data arrives, so a failed fetch is retried on the next
            // call.
            if (System.currentTimeMillis() - lastRequestTime <= REFRESH_TIMEOUT && games[storeKey] != null) {
                return games[storeKey] ?: emptyList()
            }

            val response = CalmeTraApi().getGames(competition, "all")

            response.data?.let { result ->
                lastRequest[storeKey] = System.currentTimeMillis()
                games[storeKey] = result.items ?: emptyList()

                // Saves the whole games map, covering all competitions and locales, not just this
                // key.
                CalmeTraDataStore.put(
                    key = CalmeTraDataStore.keyGames,
                    clazz = Game::class.java,
                    map = games
                )

                games[storeKey]?.let { refreshedGames -> return refreshedGames }
            }

            // Reached when the response has no data; the list saved for this key is used if there
            // is one.
            CalmeTraDataStore.getMapList(
                key = CalmeTraDataStore.keyGames,
                c = Game::class.java
            )?.let { storedGames ->
                storedGames[storeKey]?.let { storedGamesForCompetition -> return storedGamesForCompetition }
            }

            return emptyList()
        }
    }
}

private fun getStoreKey(competition: Int): String {
    // The key includes the locale tag, for example "3-en-US" for competition 3, so switching
    // locale uses a separate cache entry.
    return "${competition}-${Locale.getDefault().toLanguageTag()}"
}

private fun getStoreKey(gameId: String): String? {
    return gameId.getGameCompetitionId()?.let { competitionId ->
        getStoreKey(competition = competitionId)
    }
}
