package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueChooseFavClubBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

/**
 * The club league card: pick a club from the drop-down of the item's teams, then join its public
 * league; the close icon declines the card. Join is enabled only once a club is picked.
 */
class JoinClubLeagueViewHolder(private val binding: UclfantasyItemLeagueChooseFavClubBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    private var selectedTeam: Team? = null

    override fun load(item: LeagueUiItem) {
        val clubList = item as LeagueUiItem.ClubList
        val store = clubList.store
        // A pick that is not in the new team list is dropped.
        selectedTeam = selectedTeam?.takeIf { it in clubList.teams }
        binding.tvTitle.text = store.getTranslation("lgPublicClubHeader") { "Join a club league" }
        binding.tvDesc.text = store.getTranslation("lgPublicClubDesc") {
            "Compete against fans from the UEFA Champions League club of your choice"
        }
        binding.btnJoin.text = store.getTranslation("lgClubSelectJoinBtn") { "Join" }
        val selectLabel = store.getTranslation("lg_select_a_club") { "Select a team" }
        showSelection(selectLabel)
        binding.tvDropdown.setOnClickListener { anchor ->
            // Menu item ids are the positions in clubList.teams.
            PopupMenu(anchor.context, anchor).apply {
                clubList.teams.forEachIndexed { index, team -> menu.add(0, index, index, team.webName) }
                setOnMenuItemClickListener { menuItem ->
                    selectedTeam = clubList.teams[menuItem.itemId]
                    showSelection(selectLabel)
                    true
                }
            }.show()
        }
        binding.ivClose.setOnClickListener { listener?.onJoinClubCloseClick() }
        binding.btnJoin.setOnClickListener {
            selectedTeam?.let { team -> listener?.onJoinClubClick(team.id.toString()) }
        }
    }

    private fun showSelection(selectLabel: String) {
        binding.tvDropdown.text = selectedTeam?.webName ?: selectLabel
        binding.btnJoin.isEnabled = selectedTeam != null
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueChooseFavClubBinding =
            UclfantasyItemLeagueChooseFavClubBinding.inflate(layoutInflater, parent, false)
    }
}
