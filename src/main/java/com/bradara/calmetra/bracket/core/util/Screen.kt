/*
 * Lists the tracked screens and turns one into an analytics Bundle. Each screen has a path-like
 * name, a page type, a subtype and a third content section. data() puts a gameId placeholder
 * before the name and fills placeholders in the name and subtype from the game id and the caller's
 * pairs. It adds fixed fields and competition fields from Framework, and adds partners only when
 * the sponsor is not null.
 */
package com.bradara.calmetra.bracket.core.util

import androidx.core.os.bundleOf
import com.bradara.calmetra.bracket.core.Framework

/**
 * pageSubType defaults to "bracket" and contentSection3 to an empty string, so entries that give
 * only two arguments, such as CreateGroups, get those values.
 */
enum class Screen(
		private val screenName: String,
		private val pageType: String,
		private val pageSubType: String = "bracket",
		private val contentSection3: String = ""
) {
	// region Entry
	Splash("splash-screen", "splash", "", "splash"),
	HowToPlay("how-to-play", "landing", "rules", "landing"),
	Rules("rules", "article", "rules", "rules"),

	/**
	 * The "{page}" placeholder is filled at tracking time; with gameId "g1" and a Page pair of
	 * "2", the page name becomes "/g1/tutorial/2/".
	 */
	Tutorial("tutorial/${TrackingParam.Page.param}", "tutorial", "first time", "tutorial"),
	// endregion

	// region Flow - Entry
	CreateGroups("group-stage", "create"),
	CreateKnockout("ko-stage", "create"),

	Login("modal/login", "create"),
	// endregion

	// region Flow - Scores
	Home("view", "landing"),
	View("view/mybracket", "view"),
	Playground("view/playground", "view", "playground"),
	Questions("view/bonus", "view", "bonus"),
	// endregion

	// region Flow - Groups
	EditGroups("edit/group-stage", "edit"),
	EditKnockout("edit/ko-stage", "edit"),

	DialogGroup("modal/group-details", "modal"),
	DialogQualifiers("modal/3rd-places", "modal"),

	DialogFixture("modal/fixture", "modal"),
	DialogFixtureEmpty("modal/fixture-unpicked", "modal"),
	DialogPoints("modal/points", "modal"),
	DialogPointsResult("modal/points/result", "modal"),
	DialogScoring("modal/how-to-score-points", "modal"),
	// endregion

	// region Leagues
	Leagues("leagues", "list","leagues", "leagues"),
	LeaguesAnonymous("leagues/locked", "list","leagues logged out", "leagues"),
	LeaguesEmpty("leagues/empty", "list", "leagues empty", "leagues"),

	LeaguesPrivateEmpty("leagues/private/empty", "league", "private league empty", "leagues"),
	LeaguesInvite("leagues/private/invite", "league", "invite", "leagues"),
	LeaguesSettings("leagues/private/settings", "league", "settings", "leagues"),
	LeaguesCreate("leagues/private/create","league", "create", "leagues"),
	LeaguesJoin("leagues/private/join", "league", "join", "leagues"),

	LeaderboardPrivate("leagues/private", "league", "private league", "leagues"),
		LeaderboardGlobal("leagues/public/global-rank", "league", "overall", "leagues"),
		/**
		 * Both the name and the subtype hold placeholders, "{category}" and "{sub_type}", which
		 * data() fills from the caller's pairs. Page type and content section 3 are never filled.
		 */
		LeaderboardPublic("leagues/public/${TrackingParam.Category.param}", "league", TrackingParam.SubType.param, "leagues"),
	// endregion

	// region Notifications
	Notifications("notifications/settings", "dialog", "notification settings")
	// endregion
	;

	// region Params
	fun data(data: TrackingData, params: Array<out Pair<TrackingParam, String>> = emptyArray()) = bundleOf(
		"page_name" to fullScreenName().insertParams(data.params.gameId, params),
		"page_type" to pageType,
		"page_sub_type" to pageSubType.insertParams(data.params.gameId, params),
		"content_section_1" to "calmetra",
		"content_section_2" to data.params.gameId,
		"content_section_3" to contentSection3,
		"competition" to Framework.compName(data.params.competitionId),
		"competition_date" to Framework.compSeason(data.params.competitionId)
	).apply { data.sponsor?.let { putString("partners", it) } }

	/**
	 * For Rules this gives "/{gameId}/rules/" before the game id is put in.
	 */
	fun fullScreenName() = "/${TrackingParam.GameId.param}/$screenName/"

	/**
	 * Combines type and subtype unfilled, so Leagues gives "list-leagues" and HowToPlay gives
	 * "landing-rules".
	 */
	fun listValue() = "$pageType-$pageSubType"
	// endregion
}
