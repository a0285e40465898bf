package com.bradara.feature.playerranking

/**
 * Declares no members, so callers can rely on nothing through it.
 */
internal interface IPlayerRankingSubscreenMapper {
}
