package com.bradara.calmetra.uclfantasy.framework.view.compose

/*
 * Content type of each indexed graph item; all items share the default type.
 */
class GraphRootContentTypeLambda(
    private val items: List<StatItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check, so an out-of-range index throws instead of returning
        // null.
        items[index]
        return null
    }
}
