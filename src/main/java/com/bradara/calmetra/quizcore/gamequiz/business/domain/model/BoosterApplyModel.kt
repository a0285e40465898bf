/*
 * Plain data class with two incorrect-option strings, an Int success code and two user life
 * counts.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

data class BoosterApplyModel(
    val inCorrectOpt1: String,
    val inCorrectOpt2: String,
    val isSuccessful: Int,
    val userFiftyLifeCnt: Int,
    val userSneakLifeCnt: Int
)
