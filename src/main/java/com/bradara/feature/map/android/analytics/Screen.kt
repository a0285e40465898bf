/*
 * Carries analytics data for one map screen. Callers give the name, page type, subtype and
 * competition, and the private constructor receives those plus the year and the three content
 * sections.
 */
package com.bradara.feature.map.android.analytics

data class Screen private constructor(
    val screenName: String,
    val pageType: String?,
    val pageSubtype: String?,
    val competition: String?,
    val year: String,
    val content_section_1: String?,
    val content_section_2: String,
    val content_section_3: String,
) {

    // The first content section repeats the competition; the rest are fixed.
    constructor(screenName: String, pageType: String?, pageSubtype: String?, competition: String?) : this(
        screenName,
        pageType,
        pageSubtype,
        competition,
        "2022",
        competition,
        "spectators",
        "map",
    )
}
