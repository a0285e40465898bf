package com.bradara.calmetra.uclfantasy.framework.view.compose

/*
 * Supplies the key of each indexed graph item.
 */
class GraphRootKeyLambda(
    private val key: (Int, StatItem) -> Any,
    private val items: List<StatItem>,
) : (Int) -> Any {
    /**
     * Throws for an index outside items; each returned key must be unique within the list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
