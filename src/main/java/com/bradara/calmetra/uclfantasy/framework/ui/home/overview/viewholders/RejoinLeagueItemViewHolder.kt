/*
 * Binds one relaunch-or-view league row on the overview list from a
 * LeagueItem.RelaunchAndViewLeague. The isLastSeason flag picks between two modes. In one mode
 * only the reactivate name is visible; in the other, the member count and league name are. The
 * same flag chooses both the button label and which OverviewClickListener callback a click fires.
 * Every view is reset on each load, so a recycled holder never keeps the previous row's state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemRejoinReactivateBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener

class RejoinLeagueItemViewHolder (
    private val binding: UclfantasyLayoutOvLeagueItemRejoinReactivateBinding,
    private val listener: OverviewClickListener?
): BaseViewHolder<LeagueItem>(binding.root) {

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyLayoutOvLeagueItemRejoinReactivateBinding {
            return UclfantasyLayoutOvLeagueItemRejoinReactivateBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }

    override fun load(data: LeagueItem) {
        // Any other LeagueItem subtype makes this cast throw a ClassCastException, so the adapter
        // must route only RelaunchAndViewLeague items here.
        val leagueItem = data as LeagueItem.RelaunchAndViewLeague

        val leagueMembersCount = binding.txtPosition
        leagueMembersCount.setStartDrawable(R.drawable.uclfantasy_ic_league_members)
        // A non-blank membersNotation is shown as given; a null or blank one falls back to the raw
        // count, e.g. members 12 shows "12".
        leagueMembersCount.text = leagueItem.gamerCardLeague.membersNotation.takeIf {
            !it.isNullOrBlank()
        } ?: leagueItem.gamerCardLeague.members.toString()

        val leagueName = leagueItem.gamerCardLeague.leagueName
        // Both name views are filled in both modes, with null becoming empty text, so switching
        // modes never shows a stale name.
        binding.txtReactivateLeague.text = leagueName ?: ""
        binding.txtLeague.text = leagueName ?: ""

        if (leagueItem.isLastSeason) {
            binding.txtReactivateLeague.show()
            binding.txtPosition.invisible()
            binding.txtLeague.invisible()
        } else {
            binding.txtReactivateLeague.invisible()
            binding.txtPosition.show()
            binding.txtLeague.show()
        }

        binding.btnRejoinReactivateLeague.setText(if (leagueItem.isLastSeason) leagueItem.relaunchText else leagueItem.viewText)
        binding.btnRejoinReactivateLeague.setOnClickListener {
            val leagueContainer = data as LeagueItem.RelaunchAndViewLeague
            // The mode is read again when the click happens; it matches the bind-time choice
            // because the click reads the same data.
            if (leagueContainer.isLastSeason) {
                // bindingAdapterPosition is evaluated at click time, so it reflects any moves
                // since binding.
                listener?.onReactivateLeague(leagueContainer.gamerCardLeague, bindingAdapterPosition)
            } else {
                listener?.onViewLeagueClick(leagueContainer.gamerCardLeague, leagueContainer.isNewJoinee, bindingAdapterPosition)
            }
        }
    }
}
