/*
 * Binds the leagues-list card that invites the user to compete with friends. It fills four texts
 * from the item's store and routes the create and join buttons to the list's click listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueCompeteAgainstYourFriendBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

/**
 * The card for a user in no private league: create or join one through the listener.
 */
class CompeteAgainstViewHolder(private val binding: UclfantasyItemLeagueCompeteAgainstYourFriendBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    override fun load(item: LeagueUiItem) {
        // The cast throws if any other LeagueUiItem is bound here, so the adapter must give this
        // holder only CompeteAgainstFriend items.
        val store = (item as LeagueUiItem.CompeteAgainstFriend).store
        // Each text is read from the store by key, with English text given in a lambda beside it;
        // the \n breaks set the description's lines.
        binding.tvLabelCompeteAgainst.text =
            store.getTranslation("competeLeagueTitle") { "Compete against your friends" }
        binding.tvCreateLeagueDesc.text = store.getTranslation("competeLeagueDesc") {
            "You aren\u2019t in any private leagues yet. \nCreate or join one to battle it out on Europe\u2019s \nbiggest stage!"
        }
        binding.btnCreateLeague.text = store.getTranslation("card_btn_create_league") { "Create a league" }
        binding.btnJoinLeague.text = store.getTranslation("card_btn_join_league") { "Join a league" }
        // The listener is read when the button is tapped, not at bind time; while it is null, a
        // tap does nothing.
        binding.btnCreateLeague.setOnClickListener { listener?.onCreateLeagueClick() }
        binding.btnJoinLeague.setOnClickListener { listener?.onJoinLeagueClick() }
    }

    companion object {
        /**
         * Inflated without attaching to the parent, because the RecyclerView adds the row itself.
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueCompeteAgainstYourFriendBinding =
            UclfantasyItemLeagueCompeteAgainstYourFriendBinding.inflate(layoutInflater, parent, false)
    }
}
