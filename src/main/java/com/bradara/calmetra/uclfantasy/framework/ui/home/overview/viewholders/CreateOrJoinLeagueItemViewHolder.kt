/*
 * Binds the create-or-join entry in the overview league list. It sets the button text from the
 * item and reports taps on the whole row to the click listener, passing the row's adapter
 * position.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueAddBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener

class CreateOrJoinLeagueItemViewHolder(private val binding: UclfantasyLayoutOvLeagueAddBinding,
                                       private val listener: OverviewClickListener?): BaseViewHolder<LeagueItem>(
    binding.root) {

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup):
                UclfantasyLayoutOvLeagueAddBinding {
            return UclfantasyLayoutOvLeagueAddBinding.inflate(layoutInflater,
                parent,
                false)
        }
    }

    override fun load(data: LeagueItem) {
        // Throws ClassCastException for any other LeagueItem kind.
        val data = data as LeagueItem.CreateOrJoinLeague
        binding.btnAdd.setText(data.createOrJoinText)
        binding.root.setOnClickListener(this::onCreateOrJoinClick)
    }

    private fun onCreateOrJoinClick(view: View) {
        // With no listener the tap is ignored. The position can be RecyclerView.NO_POSITION if the
        // row was removed before the tap was handled.
        listener?.onCreateOrJoinLeagueClick(bindingAdapterPosition)
    }
}
