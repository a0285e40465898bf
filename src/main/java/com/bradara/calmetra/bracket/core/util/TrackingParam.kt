/*
 * Tracking parameter names: value is the Bundle key, and param is its braced placeholder, so Page
 * gives "{page}".
 */
package com.bradara.calmetra.bracket.core.util

enum class TrackingParam(val value: String) {
	GameId("gameId"),
	Ratio("image_size"),
	Page("page"),
	Category("category"),
	SubType("sub_type"),
	BonusSection("bonus_section"),
	Question("question"),
	Type("type");

	val param = "{$value}"
}
