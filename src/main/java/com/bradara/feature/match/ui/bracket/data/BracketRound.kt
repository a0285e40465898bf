/*
 * A round's optional name and items; isSingleItem means exactly one item.
 */
package com.bradara.feature.match.ui.bracket.data

class BracketRound(
    val roundName: String?,
    val items: List<BracketItem>
) {
    fun isSingleItem() = items.size == 1
}
