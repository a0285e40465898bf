/*
 * Defines the closed set of score display states for a fixture, each variant carrying one text
 * value to show.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper

/**
 * Because the class is sealed, a when over ScoreUi can cover every variant without an else branch.
 */
sealed class ScoreUi {
	data class Time(val time: String) : ScoreUi()
	data class LiveScore(val scoreText: String) : ScoreUi()
	data class LiveNoScore(val liveText: String) : ScoreUi()
	data class Post(val scoreText: String) : ScoreUi()
	data class LivePenalty(val scoreText: String) : ScoreUi()
	data class LiveSuspended(val scoreText: String) : ScoreUi()
	data class Abandoned(val scoreText: String) : ScoreUi()
	data class PostponedOrCancelled(val hyphenText: String): ScoreUi()
}
