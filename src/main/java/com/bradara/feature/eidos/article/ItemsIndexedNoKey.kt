package com.bradara.feature.eidos.article

// Key provider for items without a key; not expected to be called.
class ItemsIndexedNoKey : (Int) -> Any {
    /**
     * Every call throws NullPointerException; it never returns a key.
     */
    override fun invoke(p1: Int): Any = throw NullPointerException()
}
