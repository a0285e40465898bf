/*
 * Inflates the leaderboard load-more row binding as a function object, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected; attachToParent
 * goes straight to the generated inflate.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding

private object LoadMoreInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyItemLeaderboardLoadMoreBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyItemLeaderboardLoadMoreBinding =
        UclfantasyItemLeaderboardLoadMoreBinding.inflate(
            layoutInflater,
            group,
            attachToParent
        )
}
