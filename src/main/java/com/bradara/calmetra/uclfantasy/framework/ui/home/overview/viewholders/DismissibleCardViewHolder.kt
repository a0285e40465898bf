/*
 * Binds a dismissible overview card. It casts the generic Card to Card.DismissibleCard, fills in
 * the title and description, shows either one full-width call-to-action button or no button row,
 * and forwards close and button taps to the shared listener. createBinding inflates the layout
 * without attaching it, so the RecyclerView can add it later.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvDismissibleCardBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class DismissibleCardViewHolder(private val binding: UclfantasyLayoutOvDismissibleCardBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvDismissibleCardBinding =
            UclfantasyLayoutOvDismissibleCardBinding.inflate(
                layoutInflater,
                parent,
                false
            )
    }

    override fun load(data: Card) {
        // Throws ClassCastException if the adapter routes any other Card subtype to this holder.
        val item = data as Card.DismissibleCard
        binding.tvTitle.text = item.title
        binding.tvDesc1.text = item.desc
        binding.btnFullCta.isVisible = item.hasButton
        // The three small buttons are hidden on every bind, because this card only ever uses the
        // full-width button.
        binding.btnSmallPrimary.isVisible = false
        binding.btnSmallSecondary.isVisible = false
        binding.btnSmallTertiary.isVisible = false
        binding.clButtonViews.isVisible = item.hasButton

        // With a button row the bottom padding is 0; without one it becomes 20.getPx(). Both
        // branches keep the left, top and right padding as they are.
        if (item.hasButton) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        } else {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                20.getPx()
            )
        }

        binding.iBtnClose.isVisible = item.isDismissible
        // Listeners are set again on each bind so they capture the current item. If the listener
        // is null, taps do nothing.
        binding.iBtnClose.setOnClickListener {
            listener?.onCloseDismissibleCardClick(item)
        }

        binding.btnFullCta.text = item.buttonText
        binding.btnFullCta.setOnClickListener {
            listener?.onDismissibleCardButtonClick(item)
        }
    }
}
