package com.bradara.feature.match.presentation.bracket.service

/**
 * Loads what the bracket is built from: the match units of the given match ids and the id of the
 * final. The app provides it (its provider loads the matches off the main thread).
 */
interface IBracketConfig {
    suspend fun loadBracketConfigData(matchIds: List<String>): BracketConfigData
}
