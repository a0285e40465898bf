/*
 * Two stats categories, each carrying the numeric id that identifies it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.stats

enum class CategoryEnum(val categoryId: Int) {
    MOST_POINTS(5),
    TOTAL_TEAM_POINT(6)
}
