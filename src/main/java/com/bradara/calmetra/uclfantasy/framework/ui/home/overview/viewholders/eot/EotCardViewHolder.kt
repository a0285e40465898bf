/*
 * Binds a login-style overview card from a Card.EotLoginCard, filling title, description, an
 * optional button and an optional background image. Button clicks go to the shared listener, and
 * which callback fires depends on the card's user state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotUserState
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutEosLoginViewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

/**
 * [BaseCardsViewHolder] for [Card.EotLoginCard]
 */
internal class EotCardViewHolder(private val binding: UclfantasyLayoutEosLoginViewBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // The cast throws ClassCastException for any other Card subtype, so the adapter must route
        // only EotLoginCard items here; after it, data is smart-cast for the rest of the method.
        data as Card.EotLoginCard
        binding.tvTitle.setText(data.title)
        binding.tvDesc.setText(data.desc)

        binding.btnLogin.isVisible = data.buttonText != null
        binding.btnLogin.setText(data.buttonText)

        // With no image URI the image view is left untouched rather than cleared.
        if (data.bgImageUri != null) {
            binding.ivImage.loadImage(data.bgImageUri)
        }

        // The click listener is replaced on every load and captures this card, so a click acts on
        // the most recently bound data; bindingAdapterPosition is read when the click happens, not
        // at bind time.
        binding.btnLogin.setOnClickListener {
            when (data.state) {
                EotUserState.ANONYMOUS -> {
                    listener?.onLogin()
                }
                EotUserState.LOGGED_IN_WO_TEAM -> {
                }
                EotUserState.LOGGED_IN_WITH_TEAM -> {
                    listener?.onViewPoints(
                        data.mdId,
                        data.trCode,
                        bindingAdapterPosition,
                        true,
                        true
                    )
                }
            }
        }
    }

    companion object {

        /**
         * creates [UclfantasyLayoutEosLoginViewBinding] to use with [EotCardViewHolder] constructor
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutEosLoginViewBinding {
            return UclfantasyLayoutEosLoginViewBinding.inflate(layoutInflater, parent, false)
        }
    }
}
