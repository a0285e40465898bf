/*
 * Shows a notification prompt card in the overview list. It fills in the title and button text
 * from a notification message card, and it forwards close and enable taps, with the row's adapter
 * position, to the listener inherited from the base holder.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvNotificationCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class NotificationCardViewHolder(private val binding: WeurofantasyLayoutOvNotificationCardBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // Only notification message cards may be routed to this holder; any other Card subtype
        // makes this cast throw ClassCastException.
        val card = data as Card.NotificationMessageCard
        with(binding) {
            tvTitle.text = card.desc
            btnTurnOnNoti.text = card.buttonText

            ivClose.setOnClickListener { closeNotificationClick() }
            btnTurnOnNoti.setOnClickListener { enableNotificationClick() }
        }
    }

    private fun closeNotificationClick() {
        listener?.onCloseNotificationMessageCardClick(bindingAdapterPosition)
    }

    private fun enableNotificationClick() {
        listener?.onEnableNotificationClick(bindingAdapterPosition)
    }

    companion object {
        /**
         * Passing false leaves attaching the inflated row to the RecyclerView.
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
            WeurofantasyLayoutOvNotificationCardBinding.inflate(layoutInflater, parent, false)
    }
}
