package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueNoMemberBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.copyToClipboard
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

/**
 * A private league that no one else has joined yet: its code, to copy or share, and its settings.
 * The card opens the league; copying the code also opens the invite, as sharing does.
 */
class LeagueNoMemberViewHolder(private val binding: UclfantasyItemLeagueNoMemberBinding) :
    LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    override fun load(item: LeagueUiItem) {
        val noMember = item as LeagueUiItem.LeagueNoMember
        val league = noMember.league
        binding.tvLeagueName.text = league.leagueName.orEmpty()
        binding.tvLabelShareCode.text = noMember.store.getTranslation("leagueCode") { "League code" }
        binding.tvCode.text = league.leagueCode.orEmpty()
        binding.btnShare.text = noMember.store.getTranslation("share") { "Share" }
        binding.root.setOnClickListener { listener?.onPrivateLeagueClick(league) }
        binding.imgBtnSettings.setOnClickListener { listener?.onManageLeagueClick(league) }
        binding.imgCopyLeagueCode.setOnClickListener { view ->
            league.leagueCode?.let { leagueCode ->
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                view.context.copyToClipboard(leagueCode)
                listener?.onShareLeagueClick(league, SHARE_TYPE)
            }
        }
        binding.btnShare.setOnClickListener { listener?.onShareLeagueClick(league, SHARE_TYPE) }
    }

    companion object {
        /** Fills "Invite Users - {{replaceParam}}", as the league cards report a share. */
        private const val SHARE_TYPE = "Card"

        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueNoMemberBinding =
            UclfantasyItemLeagueNoMemberBinding.inflate(layoutInflater, parent, false)
    }
}
