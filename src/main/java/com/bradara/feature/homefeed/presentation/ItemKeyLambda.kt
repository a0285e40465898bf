/*
 * Builds the lazy list key for an index by passing that index and its card to the supplied key
 * function.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

internal class ItemKeyLambda(
    private val keyFunction: (Int, HomeFeedCardUiModel) -> Any,
    private val items: List<HomeFeedCardUiModel>
) : (Int) -> Any  {
    override fun invoke(index: Int): Any = keyFunction(index, items[index])
}
