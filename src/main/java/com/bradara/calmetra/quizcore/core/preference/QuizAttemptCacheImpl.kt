package com.bradara.calmetra.quizcore.core.preference

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Keeps a guest's played quiz games as one JSON array string under a single preference key, and
 * the active daily quiz as three separate preference keys.
 */
class QuizAttemptCacheImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
) : QuizAttemptCache {
    override suspend fun getPlayedQuizGameId(): List<GuestUserPlayerGameRequest> {

        // Only the first value the flow emits is read, so the call suspends once and then returns.
        // A missing key becomes "[]" and so yields an empty list.
        val playDataListStr = playerQuizGame.first() ?: "[]"
        // Malformed JSON is caught here and ends as an empty list, so callers never see a parse
        // exception.
        val playData: List<GuestUserPlayerGameRequest>? = try {
            Gson().fromJson(
                playDataListStr,
                object : TypeToken<MutableList<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        return playData ?: emptyList()

    }

    /**
     * Each collection reads the stored JSON text for the played games, and emits null while the
     * key has never been written.
     */
    override val playerQuizGame: Flow<String?>
        get() = dataStoreManager.getDataStore().data
            .map { preferences -> preferences[DataStoreManager.keyQuizGamesPlayer] }

    override fun isGivenQuizPlayed(gameId: String): Boolean {
        // Unlike the suspend readers, this goes through dataStoreManager.get, so it can be called
        // outside a coroutine.
        val playDataListStr: String =
            dataStoreManager.get(DataStoreManager.keyQuizGamesPlayer) ?: "[]"
        val quizIdList: List<GuestUserPlayerGameRequest>? = try {
            Gson().fromJson(
                playDataListStr,
                object : TypeToken<List<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }

        Logger.d("isGivenQuizPlayed", "PlayGameList $quizIdList")

        // A missing key, unparsable text or a list with no matching quizid all give false.
        return quizIdList?.any { it.quizid == gameId } ?: false

    }

    override suspend fun savePlayedQuizGame(
        quizId: String,
        position: Int,
        attemptId: String,
        isGuest: Boolean
    ) {
        // Nothing is recorded while the session reports a logged-in user, so only non-logged-in
        // play ends up in this list.
        if (SessionCache.isUserLogIn.value) return
        // Retrieve the current list from DataStore
        val playDataListStr = playerQuizGame.first() ?: "[]"
        // A parse failure or a missing key both start from an empty list. toMutableList gives a
        // list that the following remove and add can change.
        val playData: MutableList<GuestUserPlayerGameRequest>? = try {
            Gson().fromJson<List<GuestUserPlayerGameRequest>>(
                playDataListStr,
                object : TypeToken<MutableList<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }?.toMutableList() ?: mutableListOf()

        // Check if the game exists, and replace it
        val existingGame = playData?.find { it.quizid == quizId }
        // Only the first entry with this quizid is removed. The new entry is then appended at the
        // end, so saving A into [A, B] gives [B, A'].
        if (existingGame != null) {
            playData.remove(existingGame)
        }

        // Add the new game data
        val newGame = GuestUserPlayerGameRequest(quizId, position, gamedate = attemptId, shouldNotUpdatePoint = isGuest)
        playData?.add(newGame)
        // Save the updated list back to DataStore
        val updatedDataList = try {
            Gson().toJsonTree(
                playData,
                object : TypeToken<List<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        // The edit rewrites the whole array under the one key, replacing what was stored.
        dataStoreManager.getDataStore().edit { preferences ->
            preferences[DataStoreManager.keyQuizGamesPlayer] = updatedDataList.toString()
        }
    }

    /**
     * Only the three daily-quiz keys are cleared. The played-games list is left as it is.
     */
    override suspend fun clearGamePlayData() {
        dataStoreManager.getDataStore().edit {
            it.remove(DataStoreManager.keyDailyQuizAttemptId)
            it.remove(DataStoreManager.keyDailyQuizId)
            it.remove(DataStoreManager.keyDailyGameId)
        }
    }

    override suspend fun clearPlayedQuizGameData() {
        // A missing key parses as "[]" and the method goes on to write an empty array. Unparsable
        // text makes it return without writing anything.
        val playDataListStr: String? = playerQuizGame.first() ?: "[]"
        val quizIdList: MutableList<GuestUserPlayerGameRequest>? = try {
            Gson().fromJson(
                playDataListStr,
                object : TypeToken<MutableList<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        } ?: return

        // This is true only when the stored flag is exactly false; a stored true or a missing
        // value both give false.
        val isGuestUser = dataStoreManager.get(DataStoreManager.keyIsGuestUser) == false

        val playerGameList = quizIdList?.map {
            // Each entry keeps its quizid and gamedate, has its position reset to 0 and is marked
            // shouldNotUpdatePoint. Entries are changed, never removed.
            it.copy(it.quizid, 0, it.gamedate, isScoreUpdated = isGuestUser, shouldNotUpdatePoint = true)
        }

        val quizIdListJson: JsonElement? = try {
            Gson().toJsonTree(
                playerGameList,
                object : TypeToken<List<GuestUserPlayerGameRequest>>() {}.type
            )
        } catch (e: Exception) {
            null
        }

        dataStoreManager.getDataStore().edit {
            it[DataStoreManager.keyQuizGamesPlayer] = quizIdListJson.toString()
        }

    }

    override suspend fun saveActiveDailyQuizDetails(
        attemptId: String,
        gameDayId: String,
        gameId: String
    ) {
        // All three values are written in one edit, so they are stored together.
        dataStoreManager.getDataStore().edit {
            it[DataStoreManager.keyDailyQuizAttemptId] = attemptId
            it[DataStoreManager.keyDailyQuizId] = gameDayId
            it[DataStoreManager.keyDailyGameId] = gameId
        }
    }

    override suspend fun getActiveDailyQuizDetails(): Map<String, String?> {
        // Each value comes from its own read of the data flow and is null when its key is absent.
        // The map keys are fixed strings that callers look up by name.
        return mutableMapOf<String, String?>().apply {
            put("attemptId", dataStoreManager.getDataStore().data
                .map { preferences -> preferences[DataStoreManager.keyAttemptId] }.first())
            put("gameDayId", dataStoreManager.getDataStore().data
                .map { preferences -> preferences[DataStoreManager.keyDailyQuizId] }.first())
            put("gameId", dataStoreManager.getDataStore().data
                .map { preferences -> preferences[DataStoreManager.keyDailyGameId] }.first())
        }
    }

}
