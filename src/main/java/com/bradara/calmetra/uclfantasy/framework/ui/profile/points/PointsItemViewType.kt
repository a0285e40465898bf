/*
 * Lists the points graph's item view types, each with an integer id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

enum class PointsItemViewType(val id: Int) {
    POINTS(1),
    UPCOMING(2),
    LIVE(3),
}
