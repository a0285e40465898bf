/*
 * Common sealed type for entries of the player ranking list.
 */
package com.bradara.feature.playerranking.models

sealed interface PlayerRankingItem
