/*
 * Binds the player-of-the-match card: its title, subtitle and button texts, plus a horizontal list
 * built from player rows followed by one view-more item through a ConcatAdapter. The bound card is
 * kept in a field, so the row and view-more click lambdas, which are built once, report the
 * current card's ptCalMdId. The list's horizontal offset is written to the shared page state on
 * scroll state changes. That offset is applied again after each new player list is submitted, so
 * the position carries across rebinding.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvPlayerOfTheMatchLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemOvPotmViewMoreLayoutBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvPlayerOfTheMatchBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState

class POTMCardViewHolder(
    private val binding: WeurofantasyLayoutOvPlayerOfTheMatchBinding,
    private val pageState: OverviewPageState
) : BaseCardsViewHolder<Card>(binding.root) {
    /**
     * Null until the first load, so taps before binding do nothing; it is replaced on every load.
     */
    private var data: Card.PlayerOfTheMatchCard? = null

    private val adapter by lazy { buildPlayerAdapter() }
    private val viewMoreAdapter by lazy { buildViewMoreAdapter() }
    /**
     * First read in init, which also builds the player and view-more adapters; players come first
     * and the view-more item last.
     */
    private val concatAdapter by lazy { buildConcatAdapter() }
    private val scrollListener by lazy { createScrollListener() }

    init {
        binding.rvPotmList.adapter = concatAdapter
    }

    override fun load(data: Card) {
        val card = data as Card.PlayerOfTheMatchCard
        this.data = card
        with(binding) {
            txtTitle.text = card.title
            txtSubTitle.text = card.subTitle
            btnViewPreviousWinners.text = card.button
            rvPotmList.adapter = concatAdapter
            rvPotmList.setHasFixedSize(true)

            // The callback runs once the new list has been committed, so the scroll is restored
            // against the new rows.
            adapter.submitList(card.potmPlayerList) {
                resetListScroll()
            }

            btnViewPreviousWinners.setOnClickListener {
                listener?.onViewPreviousWinner(card.ptCalMdId)
            }
        }
    }

    private fun buildPlayerAdapter() = SimpleListAdapter(
        inflater = WeurofantasyItemOvPlayerOfTheMatchLayoutBinding::inflate,
        differ = POTMPlayerComparator,
        bind = { position, rowBinding, item ->
            rowBinding.ivPlayerImage.loadProfilePicture(item.playerImageUrl)
            rowBinding.tvName.text = item.pDName
            rowBinding.txtPlayerHTeam.text = item.htCCode ?: "-"
            rowBinding.txtPlayerV.text = "v"
            rowBinding.txtPlayerATeam.text = item.atCCode ?: "-"

            if (item.tId == item.htId) {
                // Whichever side matches the player's tId is shown bold. With tId 7 and htId 7,
                // the home code is bold and the away code normal. Both styles are set on every
                // bind because rows are reused.
                rowBinding.txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle_Bold)
                rowBinding.txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle)
            } else {
                rowBinding.txtPlayerHTeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle)
                rowBinding.txtPlayerATeam.setTextAppearance(R.style.weurofantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle_Bold)
            }

            rowBinding.root.setOnClickListener {
                // The card is read at tap time, so a reused row reports the card from the latest
                // load.
                data?.let { card ->
                    listener?.onViewMatchDetail(card.ptCalMdId, item.mId.toString())
                }
            }
        })

    private fun buildViewMoreAdapter() =
        createSingleItemAdapter(
            inflater = WeurofantasyItemOvPotmViewMoreLayoutBinding::inflate,
            bind = { rowBinding, _ ->
                rowBinding.root.setOnClickListener {
                    data?.let { card ->
                        listener?.onViewPreviousWinner(card.ptCalMdId)
                    }
                }
            }
        )

    private fun buildConcatAdapter() = ConcatAdapter(adapter, viewMoreAdapter)

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The offset is in pixels and is saved on every scroll state change, including when
            // scrolling settles.
            pageState.playerOfTheMatchRVScrollX =
                binding.rvPotmList.computeHorizontalScrollOffset()
        }
    }

    override fun onRecycled() {
        binding.rvPotmList.h0(scrollListener)
    }

    // Restores the saved horizontal scroll, then starts tracking scroll changes again.
    private fun resetListScroll() = with(binding.rvPotmList) {
        n()
        // post defers the scroll to a later main-thread message, after the view has had a chance
        // to lay out the new rows. scrollBy is relative, adding the stored pixels to the current
        // offset.
        post {
            scrollBy(pageState.playerOfTheMatchRVScrollX, 0)
            // The nested post hands scrollListener to j only after the scroll step has run.
            post {
                j(scrollListener)
            }
        }
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
            WeurofantasyLayoutOvPlayerOfTheMatchBinding.inflate(layoutInflater, parent, false)

        private const val TAG = "POTMCardViewHolder"
    }
}

val POTMPlayerComparator = object : DiffUtil.ItemCallback<POTMPlayer>() {
    // Rows are matched by id; areContentsTheSame then compares the two players with equals.
    override fun areItemsTheSame(
        oldItem: POTMPlayer,
        newItem: POTMPlayer
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: POTMPlayer,
        newItem: POTMPlayer
    ): Boolean = oldItem == newItem

    // DiffUtil calls this only for pairs with the same id whose contents differ. The Bundle
    // carries the new item's two team codes, its name and its image URL.
    override fun getChangePayload(
        oldItem: POTMPlayer,
        newItem: POTMPlayer
    ): Bundle = bundleOf(
        "atCCode" to newItem.atCCode,
        "htCCode" to newItem.htCCode,
        "pDName" to newItem.pDName,
        "playerImageUrl" to newItem.playerImageUrl,
    )
}
