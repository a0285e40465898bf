package com.bradara.feature.pollgames.screens

import com.bradara.feature.pollgames.ui.models.PageModel

/**
 * Tells whether the neighbouring page in the scroll direction belongs to a different poll.
 */
@Suppress("MagicNumber")
class AdjacentPageChanged(
    private val isCurrentPage: Boolean,
    private val pageOffset: Float,
    private val page: Int,
    private val pages: List<PageModel>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val pageModel = pages[page]
        // The sign's meaning flips for non-current pages. For example, the current page at offset
        // -0.3 checks page - 1, while a non-current page at offset 0.7 checks page + 1.
        val isLeft = if (isCurrentPage) pageOffset < 0 else pageOffset > 0
        val isAdjacentPageLeft = isCurrentPage == isLeft
        val pageInCheckedDirection =
            if (isAdjacentPageLeft) {
                // Past either end of the list getOrNull yields null, so the result is false.
                pages.getOrNull(page - 1)
            } else {
                pages.getOrNull(page + 1)
            }
        // Overflow pages are ignored only when looking at the following page
        val contains = pageInCheckedDirection != null && (isAdjacentPageLeft || !pageInCheckedDirection.isOverflowPage)
        return contains && pageModel.pollInfo.id != pageInCheckedDirection?.pollInfo?.id
    }
}
