/*
 * Wraps player card data as one kind of ranking list item.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.playerranking.ui.card.data.PlayerCardData

data class PlayerCard(val data: PlayerCardData): PlayerRankingItem
