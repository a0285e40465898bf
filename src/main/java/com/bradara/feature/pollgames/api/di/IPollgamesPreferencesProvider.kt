/*
 * Declares a single-method contract that supplies a preferences name as a string.
 */
package com.bradara.feature.pollgames.api.di

interface IPollgamesPreferencesProvider {
    fun getPreferencesName(): String
}
