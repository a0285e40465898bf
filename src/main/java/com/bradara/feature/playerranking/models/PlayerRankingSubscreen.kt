/*
 * Defines the four player ranking subscreens as a sealed set, each carrying a title string
 * resource, so a when over them can be exhaustive.
 */
package com.bradara.feature.playerranking.models

import androidx.annotation.StringRes
import com.bradara.euro2016.R

sealed class PlayerRankingSubscreen(@StringRes val titleResId: Int) {

    object Ranking : PlayerRankingSubscreen(R.string.player_ranking_ranking_subscreen_title)
    object Articles : PlayerRankingSubscreen(R.string.player_ranking_articles_subscreen_title)
    object Videos : PlayerRankingSubscreen(R.string.player_ranking_videos_subscreen_title)
    object HowItWorks : PlayerRankingSubscreen(R.string.player_ranking_how_it_works_subscreen_title)
}
