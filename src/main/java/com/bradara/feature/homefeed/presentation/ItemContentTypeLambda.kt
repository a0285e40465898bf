/*
 * Gives the content type for a list index; after indexing into the card list it always returns
 * null.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

internal class ItemContentTypeLambda(
    private val items: List<HomeFeedCardUiModel>
) : (Int) -> Any? {
    // Cards share no content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
