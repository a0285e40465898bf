/*
 * Binds the pair of cards under the private leagues, one to join by code and one to create a
 * league. The texts come from the item's store, and each button calls its own listener method.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueCreateOrJoinBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

/**
 * The join and create cards shown under the private leagues: each button opens its sheet through
 * the listener.
 */
class CreateOrJoinLeagueViewHolder(private val binding: UclfantasyItemLeagueCreateOrJoinBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    override fun load(item: LeagueUiItem) {
        // Throws if the adapter binds any item other than CreateOrJoinPrivateLeague to this
        // holder.
        val store = (item as LeagueUiItem.CreateOrJoinPrivateLeague).store
        // The \n in the English texts splits each card title over two lines.
        binding.tvLabelLeague.text =
            store.getTranslation("join_league_card_title") { "Do you have a \nleague code?" }
        binding.btnJoinALeague.text = store.getTranslation("join_league_card_btn") { "Join" }
        binding.tvCreateLeagueTitle.text =
            store.getTranslation("create_league_card_title") { "Looking to start a \nleague?" }
        binding.btnCreateALeague.text = store.getTranslation("create_league_card_btn") { "Create" }
        // The listener is looked up at tap time, so a listener set after binding still receives
        // the click.
        binding.btnJoinALeague.setOnClickListener { listener?.onJoinLeagueClick() }
        binding.btnCreateALeague.setOnClickListener { listener?.onCreateLeagueClick() }
    }

    companion object {
        /**
         * Inflated without attaching to the parent, because the RecyclerView adds the row itself.
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueCreateOrJoinBinding =
            UclfantasyItemLeagueCreateOrJoinBinding.inflate(layoutInflater, parent, false)
    }
}
