/*
 * Binds the notification prompt card. load shows the card's description and button text, and
 * forwards taps on the close icon and on the turn-on button to the listener. Both callbacks pass
 * bindingAdapterPosition, read at tap time, so the listener can tell which card was acted on.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card.NotificationMessageCard
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvNotificationCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class NotificationCardViewHolder(
    private val binding: UclfantasyLayoutOvNotificationCardBinding
) : BaseCardsViewHolder<Card>(binding.root) {

    companion object {

        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvNotificationCardBinding {
            return UclfantasyLayoutOvNotificationCardBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }

    override fun load(data: Card) {
        // Any other Card subtype fails this cast with ClassCastException.
        data as NotificationMessageCard
        with(binding) {
            tvTitle.text = data.desc
            btnTurnOnNoti.text = data.buttonText
            // listener is nullable; when none is set, taps on either control do nothing.
            ivClose.setOnClickListener {
                listener?.onCloseNotificationMessageCardClick(bindingAdapterPosition)
            }
            btnTurnOnNoti.setOnClickListener {
                listener?.onEnableNotificationClick(bindingAdapterPosition)
            }
        }
    }
}
