/*
 * Builds one lazy-list item for the official-ticket purchase card. It takes the title, button and
 * link texts from model fields a, b and d, the logo from CoreUiResources and a fixed subtitle
 * string from the Context. It then passes them, with a remembered click handler, to
 * OnlyBuyOfficialTicketsComponent.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.ticketing.ui.OnlyBuyOfficialTicketsComponent
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

class BuyOfficialTicketsItem(
    private val model: BuyOfficialTicketsUIModel,
    private val resources: CoreUiResources,
    private val context: Context,
    private val viewModel: TicketingViewModel
) {

    @Composable
    fun invoke(

        lazyItemScope: LazyItemScope
    ) {
        val titleText = model.a
        val mainButtonText = model.b
        val linkText = model.d
        val imageResId = resources.getTicketingLogo()
        val subtitleText = context.getString(R.string.ticketing_buy_official_card_link_text)

        val viewModel = viewModel
        val context = context
        
        // Keying remember on viewModel, context and model keeps the same TicketingClickHandler
        // across recompositions until one of those three changes, so the component does not get a
        // new callback on every pass.
        val function = remember(viewModel, context, model) { TicketingClickHandler(viewModel, context, model, 0) }

        OnlyBuyOfficialTicketsComponent(titleText, mainButtonText, linkText, imageResId, subtitleText, function)
    }
}
