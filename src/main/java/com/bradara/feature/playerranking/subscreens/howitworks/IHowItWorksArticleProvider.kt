package com.bradara.feature.playerranking.subscreens.howitworks

/**
 * Gives the id of the "how it works" article of the player ranking for a competition code.
 */
interface IHowItWorksArticleProvider {
    fun howItWorksArticleId(competitionCode: String): String
}
