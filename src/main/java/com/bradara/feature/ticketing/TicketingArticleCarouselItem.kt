/*
 * Renders one of the two ticketing article carousels inside a lazy-list item. A caseIndex of 0
 * shows the HOW_CAN_I_GET_TICKETS type with model field d, and any other value shows GOOD_TO_KNOW
 * with field c. Both branches pass onOpenLink through unchanged and add a remembered reference to
 * viewModel.openLink.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponent
import com.bradara.feature.ticketing.ui.models.TicketingArticleType
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

class TicketingArticleCarouselItem(
    private val model: TicketingScreenUIModel,
    private val onOpenLink: (Any?) -> Any?,
    private val viewModel: TicketingViewModel,
    private val caseIndex: Int
) {

    @Composable
    fun invoke(

        lazyItemScope: LazyItemScope
    ) {
        when (caseIndex) {
            0 -> {
                val type = TicketingArticleType.HOW_CAN_I_GET_TICKETS
                // The !! throws when d is null; TicketingLambdaDispatcher adds this item with case
                // 0 only after checking that d is not null.
                val carouselUIModel = model.d!!
                val onOpenLink = onOpenLink
                val viewModel = viewModel
                // Remembering the bound reference with viewModel as the key gives the carousel the
                // same function instance across recompositions while the view model stays the
                // same.
                val function = remember<(Context, String, String) -> Unit>(viewModel) { viewModel::openLink }
                TicketingArticleCarouselComponent(type, carouselUIModel, onOpenLink, function)
            }
            else -> {
                val type = TicketingArticleType.GOOD_TO_KNOW
                // The same guard holds here: the list adds case 1 only when c is not null,
                // otherwise this !! would throw.
                val carouselUIModel = model.c!!
                val onOpenLink = onOpenLink
                val viewModel = viewModel

                val function = remember<(Context, String, String) -> Unit>(viewModel) { viewModel::openLink }
                TicketingArticleCarouselComponent(type, carouselUIModel, onOpenLink, function)
            }
        }
    }
}
