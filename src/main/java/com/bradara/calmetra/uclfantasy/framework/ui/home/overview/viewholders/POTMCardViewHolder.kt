/*
 * Binds a player-of-the-match card on the overview page: title texts, a horizontal list of players
 * followed by one "view more" tile (joined in a ConcatAdapter), and a previous-winners button.
 * Player clicks, the tile and the button all go to the inherited listener with the bound card's
 * ptCalMdId. The list's horizontal offset is kept in the shared OverviewPageState. After each list
 * submission commits, old scroll listeners are cleared, the saved offset is restored on a later
 * frame, and then a listener is attached that writes the offset back. onRecycled detaches that
 * listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPlayerOfTheMatchLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPotmViewMoreLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvPlayerOfTheMatchBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewPageState

class POTMCardViewHolder(
    private val binding: UclfantasyLayoutOvPlayerOfTheMatchBinding,
    private val pageState: OverviewPageState,
) : BaseCardsViewHolder<Card>(binding.root) {
    override fun load(data: Card) {
        // Any other Card subtype throws ClassCastException here, so only PlayerOfTheMatchCard may
        // be routed to this holder; after the cast, data is smart-cast.
        data as Card.PlayerOfTheMatchCard
        // Stored because the adapter and tile click handlers are created once and must read
        // whichever card is bound at click time.
        this.data = data
        binding.txtTitle.text = data.title
        binding.txtSubTitle.text = data.subTitle
        binding.btnViewPreviousWinners.text = data.button
        binding.rvPotmList.adapter = concatAdapter
        binding.rvPotmList.setHasFixedSize(true)
        // The callback runs once the diff is committed. Clearing first stops the shared listener
        // from being registered twice when it is added again after the restore.
        adapter.submitList(data.potmPlayerList) {
            binding.rvPotmList.clearOnScrollListeners()
            // Posting defers the restore until the new items have been laid out, so scrollBy has
            // content to move across.
            binding.rvPotmList.post {
                scrollToSavedPosition()
            }
        }
        binding.btnViewPreviousWinners.setOnClickListener {
            listener?.onViewPreviousWinner(data.ptCalMdId)
        }
    }

    override fun onRecycled() {
        binding.rvPotmList.removeOnScrollListener(scrollListener)
    }

    /**
     * One lazy instance lets onRecycled remove exactly the listener that addScrollListener
     * attached.
     */
    private val scrollListener by lazy { createScrollListener() }

    private val concatAdapter by lazy { createConcatAdapter() }

    private val adapter: SimpleListAdapter<UclfantasyItemOvPlayerOfTheMatchLayoutBinding, POTMPlayer> by lazy {
        createPlayerAdapter()
    }

    private val viewMoreAdapter: SingleItemAdapterNew<Unit, UclfantasyItemOvPotmViewMoreLayoutBinding> by lazy {
        createViewMoreAdapter()
    }

    /**
     * Null until the first load; the click handlers do nothing while it is null.
     */
    private var data: Card.PlayerOfTheMatchCard? = null

    /**
     * The lazy properties above are initialised before this block runs, so reading concatAdapter
     * here builds both child adapters.
     */
    init {
        binding.rvPotmList.adapter = concatAdapter
    }

    private fun createViewMoreAdapter(): SingleItemAdapterNew<Unit, UclfantasyItemOvPotmViewMoreLayoutBinding> =
        createSingleItemAdapter(
            UclfantasyItemOvPotmViewMoreLayoutBinding::inflate,
            { binding, _ ->
                binding.root.setOnClickListener { onViewMoreClicked(it) }
            },
        )

    private fun createPlayerAdapter() =
        SimpleListAdapter(
            UclfantasyItemOvPlayerOfTheMatchLayoutBinding::inflate,
            POTMPlayerComparator,
            { _, binding, data ->
                binding.ivPlayerImage.loadProfilePicture(
                    data.playerImageUrl,
                )
                binding.tvName.text = data.pDName
                // A null country code is shown as "-".
                binding.txtPlayerHTeam.text = data.htCCode ?: "-"
                binding.txtPlayerV.text = "v"

                binding.txtPlayerATeam.text = data.atCCode ?: "-"

                // The player's team id is compared with the home team id: with tId 5 and htId 5,
                // the home code is bold; any other tId bolds the away code.
                when (data.tId) {
                    data.htId -> {
                        binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle_Bold)
                        binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle)
                    }

                    else -> {
                        binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle)
                        binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_Overview_PlayerOfTheMatch_VsMatchTextStyle_Bold)
                    }
                }

                binding.root.setOnClickListener {
                    this@POTMCardViewHolder.data?.ptCalMdId?.let {
                        // Reads the holder's current card, but the match id from the item bound to
                        // this row.
                        listener?.onViewMatchDetail(it, data.mId.toString())
                    }
                }
            },
        )

    private fun createConcatAdapter() = ConcatAdapter(adapter, viewMoreAdapter)

    private fun onViewMoreClicked(v: View) {
        data?.let {
            listener?.onViewPreviousWinner(it.ptCalMdId)
        }
    }

    // Restores the saved horizontal offset, then starts tracking it again.
    private fun scrollToSavedPosition() {
        // scrollBy moves relative to the current position, so a saved 240 lands at offset 240 only
        // when the list starts at 0.
        binding.rvPotmList.scrollBy(pageState.playerOfTheMatchRVScrollX, 0)
        // The listener is attached a frame after the restore, so it starts tracking once the
        // restored position is in place.
        binding.rvPotmList.post {
            addScrollListener()
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                // Saved on every scroll-state change, including the settle to idle, so the last
                // reported offset survives rebinding.
                pageState.playerOfTheMatchRVScrollX =
                    binding.rvPotmList.computeHorizontalScrollOffset()
            }
        }

    private fun addScrollListener() {
        binding.rvPotmList.addOnScrollListener(scrollListener)
    }

    companion object {
        private const val TAG = "POTMCardViewHolder"

        /**
         * attachToParent is false because the RecyclerView attaches the row itself.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): UclfantasyLayoutOvPlayerOfTheMatchBinding = UclfantasyLayoutOvPlayerOfTheMatchBinding.inflate(layoutInflater, parent, false)
    }
}
