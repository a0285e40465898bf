/*
 * Holds the screen title for the Success state.
 */
package com.bradara.feature.playerranking.screens.detailed

import com.bradara.feature.common.components.ComposeStringBuilder

data class DetailedRankingScreenState(val title: ComposeStringBuilder)
