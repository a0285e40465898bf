/*
 * Shows a UCL overview card: load checks which card subtype it got, puts its label in tvLabel and
 * makes a tap on the whole card call the matching listener method. Other Card types change
 * nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.ucl

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvUclCardsBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class UCLOverviewCard(private val binding: UclfantasyLayoutOvUclCardsBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvUclCardsBinding {
            // Passing false leaves attaching the view to the caller; parent only supplies layout
            // params.
            return UclfantasyLayoutOvUclCardsBinding.inflate(layoutInflater, parent, false)
        }

    }

    override fun load(data: Card) {
        when (data) {
            is Card.UCLMatchesCard -> {
                binding.tvLabel.setText(data.label)
                // The click listener is set again on every bind, so a reused holder fires its
                // current card's callback. With no listener, the tap does nothing.
                binding.root.setOnClickListener { listener?.onUCLMatchClick() }
            }
            is Card.UCLRulesCard -> {
                binding.tvLabel.setText(data.label)
                binding.root.setOnClickListener { listener?.onUCLRulesClick() }

            }
            is Card.UCLSettingsCard -> {
                binding.tvLabel.setText(data.label)
                binding.root.setOnClickListener { listener?.onUCLSettingsClick() }

            }
            else -> {
            }
        }
    }
}
