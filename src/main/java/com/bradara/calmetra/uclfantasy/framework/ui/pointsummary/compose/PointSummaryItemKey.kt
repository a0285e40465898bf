/*
 * Gives each list index a key by passing the index and its item to the supplied key function.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose

class PointSummaryItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
