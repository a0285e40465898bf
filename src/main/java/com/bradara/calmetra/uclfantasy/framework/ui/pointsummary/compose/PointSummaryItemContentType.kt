/*
 * Content-type lookup for the point-summary lazy list that returns null for every index.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose

class PointSummaryItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
