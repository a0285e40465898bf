package com.bradara.feature.eidos.article

class ItemsIndexedKey(private val items: List<Any?>) : (Int) -> Any? {
    // Every item has a null content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here instead of returning null.
        items[index]
        return null
    }
}
