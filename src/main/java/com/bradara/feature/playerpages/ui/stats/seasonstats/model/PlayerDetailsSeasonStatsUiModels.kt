/*
 * Sealed root for the UI models of the season stats tab.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.model

public sealed class PlayerDetailsSeasonStatsUiModels
