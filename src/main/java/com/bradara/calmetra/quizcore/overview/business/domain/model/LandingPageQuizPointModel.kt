/*
 * Carries one quiz's points, rank, timer text and disable flag.
 */
package com.bradara.calmetra.quizcore.overview.business.domain.model

data class LandingPageQuizPointModel(
    val isdisable: Boolean,
    val points: Int,
    val quizid: String,
    val rank: Int,
    val timer: String
)
