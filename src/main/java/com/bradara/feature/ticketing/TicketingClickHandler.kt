/*
 * Handles a tap on a ticketing link by casting the captured item according to kind and forwarding
 * its url. For kind 0 the item must be a BuyOfficialTicketsUIModel, and its url goes to the view
 * model's onLinkClicked together with a localized link text. Any other kind expects a
 * CTAButtonItem and sends its url straight to LinkNavigationHandler through the view model's
 * linkResolver.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

/**
 * Click callback for ticketing links; [kind] 0 opens the official tickets link,
 * any other value navigates to a CTA button's URL.
 */
class TicketingClickHandler(
    @JvmField val viewModel: TicketingViewModel,
    @JvmField val context: Context,
    @JvmField val item: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A kind that doesn't match the captured item's class makes this cast throw
                // ClassCastException.
                val url = (item as BuyOfficialTicketsUIModel).url
                val linkText = context.getString(com.bradara.euro2016.R.string.ticketing_buy_official_card_link_text)
                viewModel.onLinkClicked(context, url, linkText, null)
                return Unit
            }
            else -> {
                val url = (item as CTAButtonItem).url
                val linkResolver = viewModel.linkResolver
                // Phone links are handled differently by the navigation handler
                val isPhoneLink = url.startsWith("tel:")
                LinkNavigationHandler.navigate(
                    linkResolver.navigationHandler,
                    url,
                    TrackingParams(url, null),
                    isPhoneLink,
                    4
                )
                return Unit
            }
        }
    }
}
