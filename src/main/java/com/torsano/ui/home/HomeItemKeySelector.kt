/*
 * Lazy-list key selector that keys each home item by its itemId, not its position.
 */
package com.torsano.ui.home

import com.torsano.domain.entities.home.HomeItem

internal object HomeItemKeySelector: (Int, HomeItem) -> String {
    override fun invoke(index: Int, item: HomeItem): String {
        return item.itemId
    }
}
