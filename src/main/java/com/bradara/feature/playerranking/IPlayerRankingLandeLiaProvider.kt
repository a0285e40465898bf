/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.bradara.feature.playerranking

interface IPlayerRankingLandeLiaProvider {
}
