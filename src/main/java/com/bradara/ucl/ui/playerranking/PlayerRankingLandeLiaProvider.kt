/*
 * Implements the player ranking LandeLia provider contract, holding a followed-teams controller
 * passed at construction.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.playerranking.IPlayerRankingLandeLiaProvider

class PlayerRankingLandeLiaProvider(private val followedTeamsController: FollowedTeamsController) : IPlayerRankingLandeLiaProvider
