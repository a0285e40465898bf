/*
 * Holds quiz state that is shared across the process in a companion object and exposes two
 * composable entry points, Card and Game. Each entry point stores the game id, its competition and
 * the matching DataStore before it composes its screen. That state therefore reflects whichever
 * entry point composed last, and the assignments run again on every recomposition.
 */
package com.bradara.calmetra.quizcore

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.bradara.calmetra.core.library.CalmeTraCompetitionManager
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.ui.CoreGame
import com.bradara.calmetra.quizcore.core.ui.calmetra.CoreCard

/** Entry point exposing the quiz card and game composables. */
class CoreModule {

    companion object{
        private var _gameId: String = "uclquiz"
        private var _competition: Int =1
        var sponsors: Sponsor? = null
        /**
         * This is set only by Card or Game, so reading it before either has composed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataStore: DataStore<Preferences>


        /**
         * Each check looks the competition up again from gameId instead of reading competition,
         * and a null lookup never matches.
         */
        fun isUCLGame():Boolean{
            return CalmeTraCompetitionManager.getGameCompetition(gameId) == 1
        }
        fun isEuroGame():Boolean{
            return CalmeTraCompetitionManager.getGameCompetition(gameId) == 3
        }
        fun isUWCLGame():Boolean{
            return CalmeTraCompetitionManager.getGameCompetition(gameId) == 28
        }
        fun isWeuroGame():Boolean{
            return CalmeTraCompetitionManager.getGameCompetition(gameId) == 18
        }


        @Composable
        fun Card(gameConfig: GameConfig,savedStateBundle: Bundle? = null){
            _gameId = gameConfig.gameId
            // Falls back to 1 when the lookup returns null.
            _competition = CalmeTraCompetitionManager.getGameCompetition(gameConfig.gameId) ?: 1
            val context= LocalContext.current
            // An unknown game id maps to the UCL_QUIZ store, while _gameId keeps the unknown
            // string.
            dataStore = context.getDataStore(gameConfig.gameId.toSupportedGameId())
            CoreCard(gameConfig,savedStateBundle)
        }

        @Composable
        fun Game(gameConfig: GameConfig,savedStateBundle: Bundle? = null) {
            _gameId = gameConfig.gameId
            _competition = CalmeTraCompetitionManager.getGameCompetition(gameConfig.gameId)?:1

            val context= LocalContext.current
            dataStore = context.getDataStore(gameConfig.gameId.toSupportedGameId())
            CoreGame(gameConfig = gameConfig,savedStateBundle)
        }
        val gameId
            get() = _gameId
        val competition
            get() = _competition

        /**
         * Draws uniformly from the closed range with Kotlin's default Random.
         */
        fun quizGenerateRandom16DigitUInt(): ULong {
            return (10_000_000_000_000_000UL..99_999_999_999_999_999UL).random()
        }

    }
}
