/*
 * Binds one preferences DataStore per supported quiz to Context, each named by its game id, and
 * maps a game id string to its store.
 */
package com.bradara.calmetra.quizcore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one store per name for the process, so repeated reads reuse it.
 */
val Context.uclDataStore: DataStore<Preferences> by preferencesDataStore(SupportedGameId.UCL_QUIZ.id)

val Context.uwclDataStore: DataStore<Preferences> by preferencesDataStore(SupportedGameId.UWCL_QUIZ.id)

val Context.euroDataStore: DataStore<Preferences> by preferencesDataStore(SupportedGameId.EURO_QUIZ.id)


/**
 * Matches the exact id string; any unmatched string falls back to UCL_QUIZ.
 */
fun String.toSupportedGameId(): SupportedGameId {
    return SupportedGameId.entries.find { it.id == this }
        ?: SupportedGameId.UCL_QUIZ
}


/**
 * The when has no else branch, so each new SupportedGameId entry needs a branch here.
 */
fun Context.getDataStore(gameId: SupportedGameId): DataStore<Preferences> {
    return when (gameId) {
        SupportedGameId.UCL_QUIZ -> uclDataStore
        SupportedGameId.UWCL_QUIZ -> uwclDataStore
        SupportedGameId.EURO_QUIZ -> euroDataStore
    }
}
