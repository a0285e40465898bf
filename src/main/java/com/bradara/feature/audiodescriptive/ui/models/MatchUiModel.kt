/*
 * Holds one match's display strings. The action handler reads the accessibility title, date and
 * hour texts to build a spoken description.
 */
package com.bradara.feature.audiodescriptive.ui.models

data class MatchUiModel(
                        val matchId: String,
                        val title: String,
                        val accessibilityTitle: String,
                        val dateText: String,
                        val fromHourText: String,
                        val toHourText: String)
