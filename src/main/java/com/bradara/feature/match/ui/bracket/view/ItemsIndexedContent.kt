/*
 * Turns a two-argument content lambda into an index function: each call fetches items[index] and
 * returns content's result for that index and item.
 */
package com.bradara.feature.match.ui.bracket.view

import com.bradara.feature.common.components.tabs.TabsComposableLambda

class ItemsIndexedContent(
    private val content: TabsComposableLambda,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item: Any = this.items.get(index)
        return this.content.invoke(index, item)
    }
}
