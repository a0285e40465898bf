/*
 * Lists the states a match score strip can be in; each carries its display text except Goal,
 * Cancelled and Postponed, which hold no data, and a when over them covers all ten.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

sealed class ScoreStrip {
    data class UpComing(val time: String) : ScoreStrip()
    data class Live(val scoreStrip: String) : ScoreStrip()
    data class LiveNoScore(val text: String) : ScoreStrip()
    object Goal : ScoreStrip()
    data class Post(val scoreStrip: String) : ScoreStrip()
    data class LivePenalty(val scoreStrip: String) : ScoreStrip()
    data class Abandoned(val scoreStrip: String) : ScoreStrip()
    data class Suspended(val scoreStrip: String) : ScoreStrip()
    data object Cancelled : ScoreStrip()
    data object Postponed : ScoreStrip()
}
