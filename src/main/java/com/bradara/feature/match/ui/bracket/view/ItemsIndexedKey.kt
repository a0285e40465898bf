package com.bradara.feature.match.ui.bracket.view

/**
 * Always returns null, but an out-of-range index still throws when the item is fetched.
 */
class ItemsIndexedKey(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        // The item is looked up but no content type is given
        items.get(it)
        return null
    }
}
