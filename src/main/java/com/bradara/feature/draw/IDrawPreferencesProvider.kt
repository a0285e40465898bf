/*
 * A contract whose only member, preferences(), returns a String for callers.
 */
package com.bradara.feature.draw

interface IDrawPreferencesProvider {
    fun preferences(): String
}
