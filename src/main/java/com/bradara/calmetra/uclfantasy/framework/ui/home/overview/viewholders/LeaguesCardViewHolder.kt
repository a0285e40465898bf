/*
 * Renders the overview's leagues card and reports when it is seen. With leagues it shows the
 * league list and, if present, a global-rank strip; with none it shows a create-or-join prompt.
 * load stores the card, sets the title and button texts, passes the card listener to the nested
 * LeagueItemAdapter, picks a branch by whether leagueItems is empty, and wires the buttons.
 * onCardImpression, called on its own, uses the stored card to choose a tracking constant.
 * GamerCardLeagueComparator is a DiffUtil callback for LeagueItem lists that matches items by
 * subtype and league id and builds Bundle payloads.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvLeaguesBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.CardImpressionTrackable

class LeaguesCardViewHolder(
    private val binding: UclfantasyLayoutOvLeaguesBinding,
    private val store: Store,
    private val trackCardImpressionCallback: (CardTrackConstant, String, Int) -> Unit,
) : BaseCardsViewHolder<Card>(binding.root), CardImpressionTrackable {

    companion object {

        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutOvLeaguesBinding {
            return UclfantasyLayoutOvLeaguesBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Holds the card from the last load. It stays null until the first load, and until then
     * onCardImpression does nothing.
     */
    private var data: Card.LeagueCard? = null

    /**
     * One adapter serves every bind of this holder, so each submitList replaces the previous list.
     */
    private val leagueItemAdapter = LeagueItemAdapter()

    init {
        binding.rvLeagues.adapter = leagueItemAdapter
    }

    /**
     * Hides both the list container and the global-rank strip, so a recycled holder shows no stale
     * leagues. Only the two button labels have English fallbacks.
     */
    private fun bindCreateOrJoinLeagueData() {
        binding.llRootLeagues.hide()
        binding.inclNoLeagues.show()
        binding.inclEotLeague.hide()
        binding.inclNoLeagues.ivNoLeague.loadImage(R.drawable.uclfantasy_ic_no_league)
        binding.run {
            inclNoLeagues.txtTitle.text = store.getTranslation("playWithFriends")
            inclNoLeagues.txtInfo.text = store.getTranslation("leagueCardMsg")
            inclNoLeagues.btnCreateLeague.text =
                store.getTranslation("card_btn_create_league") { "Create a league" }
            inclNoLeagues.btnJoinLeague.text =
                store.getTranslation("card_btn_join_league") { "Join a league" }
        }
    }

    private fun bindLeagueCard(data: Card.LeagueCard) {
        if (data.leagueItems.isEmpty()) bindCreateOrJoinLeagueData()
        else bindLeagueListAndEotData(data)
    }

    private fun bindLeagueListAndEotData(data: Card.LeagueCard) {
        binding.llRootLeagues.show()
        binding.inclNoLeagues.hide()
        // Attaches the adapter again if the RecyclerView lost it before the new list is submitted.
        if (binding.rvLeagues.adapter == null)
            binding.rvLeagues.adapter = leagueItemAdapter
        leagueItemAdapter.submitList(data.leagueItems)
        val trEot = data.trEot
        // The strip appears only when trEot is present. Otherwise it is hidden, because an earlier
        // bind may have shown it.
        if (trEot != null) {
            binding.inclEotLeague.root.show()
            binding.inclEotLeague.tvPublicLeagueRank.text = trEot.trRank
            binding.inclEotLeague.tvPublicLeagueName.text =
                store.getTranslation("lgGlobalRank") { "Global Rank" }
            // Joins the player value and the translated word with a space, e.g. "1200" and the
            // fallback give "1200 members".
            binding.inclEotLeague.tvPublicLeagueMembers.text = String.format(
                "%s %s",
                trEot.trPlayers,
                store.getTranslation("lgMembers") { "members" }
            )
            binding.inclEotLeague.ivPublicLeagueLogo.loadImage(R.drawable.uclfantasy_ic_league_global)
            binding.inclEotLeague.ivTrend.loadImage(
                when (trEot.trTrend) {
                    TrendEnum.UP -> R.drawable.uclfantasy_ic_league_trend_up
                    TrendEnum.NEUTRAL -> R.drawable.uclfantasy_ic_round_horizontal_rule_24
                    TrendEnum.DOWN -> R.drawable.uclfantasy_ic_league_trend_down
                    else -> 0
                }
            )
        } else {
            binding.inclEotLeague.root.hide()
        }
    }

    /**
     * Called on every load to replace the handlers. The listener from BaseCardsViewHolder may be
     * null, in which case taps do nothing.
     */
    private fun handleCTAs() {
        binding.btnViewLeagues.setOnClickListener {
            listener?.onViewLeaguesClick(bindingAdapterPosition)
        }
        binding.inclNoLeagues.btnCreateLeague.setOnClickListener {
            listener?.onCreateLeagueClick(bindingAdapterPosition)
        }
        binding.inclNoLeagues.btnJoinLeague.setOnClickListener {
            listener?.onJoinLeagueClick(bindingAdapterPosition)
        }
    }

    /**
     * Throws ClassCastException for any card other than LeagueCard. The listener is given to the
     * item adapter before the list is bound, so the league rows use the current one.
     */
    override fun load(data: Card) {
        data as Card.LeagueCard
        this.data = data
        binding.txtTitle.text = data.leagueTitle
        binding.btnViewLeagues.text = data.viewLeagueBtnText
        leagueItemAdapter.listener = listener
        bindLeagueCard(data)
        handleCTAs()
    }

    /**
     * A non-empty leagueItems tracks CARD_LEAGUE_WITH_FRIEND, and an empty one tracks
     * CARD_LEAGUE_WITHOUT_FRIEND. Both use variant NOT_SET and the holder's position at the time
     * of the call.
     */
    private fun trackCardImpression(cardData: Card.LeagueCard) {
        if (cardData.leagueItems.isNotEmpty()) {
            trackCardImpressionCallback.invoke(
                CardTrackConstant.CARD_LEAGUE_WITH_FRIEND,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        } else {
            trackCardImpressionCallback.invoke(
                CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND,
                CardVariant.NOT_SET.value,
                bindingAdapterPosition
            )
        }
    }

    override fun onCardImpression() {
        data?.let {
            trackCardImpression(it)
        }
    }
}

val GamerCardLeagueComparator: DiffUtil.ItemCallback<LeagueItem> =
    object : DiffUtil.ItemCallback<LeagueItem>() {
        override fun areItemsTheSame(oldItem: LeagueItem, newItem: LeagueItem): Boolean {
            // CreateOrJoinLeague items match on view type, and League and RelaunchAndViewLeague
            // items match on leagueId. Two items of different subtypes never match, so a league
            // that changes subtype is treated as a removal plus an insertion.
            if (oldItem is LeagueItem.CreateOrJoinLeague && newItem is LeagueItem.CreateOrJoinLeague)
                return oldItem.viewTypeEnum.viewType == newItem.viewTypeEnum.viewType
            if (oldItem is LeagueItem.League && newItem is LeagueItem.League)
                return oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            if (oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague)
                return oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            return false
        }

        override fun areContentsTheSame(
            oldItem: LeagueItem,
            newItem: LeagueItem,
        ): Boolean {
            // Relies on the equals of LeagueItem. When this returns false for matched items,
            // DiffUtil asks for a change payload.
            return oldItem == newItem
        }

        // Partial-update payload carrying the new league data
        override fun getChangePayload(oldItem: LeagueItem, newItem: LeagueItem): Any? {
            // A League pair sends the new gamerCardLeague, and a RelaunchAndViewLeague pair also
            // sends isLastSeason. Every other pair falls back to the default, which gives no
            // payload and so a full rebind.
            return when {
                oldItem is LeagueItem.League && newItem is LeagueItem.League -> bundleOf(
                    "gamerCardLeague" to newItem.gamerCardLeague
                )
                oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague -> bundleOf(
                    "gamerCardLeague" to newItem.gamerCardLeague, "isLastSeason" to newItem.isLastSeason
                )
                else -> super.getChangePayload(oldItem, newItem)
            }
        }

    }
