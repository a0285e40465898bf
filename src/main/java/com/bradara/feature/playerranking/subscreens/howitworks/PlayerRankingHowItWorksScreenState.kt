/*
 * Carries the article parameters once the explainer is ready to show.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import com.bradara.feature.core.navigation.ArticleDetailParams

data class PlayerRankingHowItWorksScreenState(val params: ArticleDetailParams)
