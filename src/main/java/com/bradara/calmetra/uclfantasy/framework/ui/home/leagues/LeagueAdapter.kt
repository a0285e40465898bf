/*
 * Shows the home leagues list as a ListAdapter of LeagueUiItem rows, diffed off the main thread
 * with LeagueUiItemComparator. The integer type of each item picks one view holder class in
 * onCreateViewHolder. onBindViewHolder then gives every holder the shared ClickListener and the
 * current guid before loading the item. The guid comes from setRequiredData, which rebinds all
 * current rows. COMPETE and SPONSOR holders fire analytics callbacks when they are created, and
 * banner ad holders are cleared when the adapter is detached.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.BannerAdsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.CompeteAgainstViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.CreateOrJoinLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.JoinClubLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.LeagueHeaderViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.LeagueNoMemberViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.MoreThan3PrivateLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.PrivateLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.PublicLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.ReactivateRejoinViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.SponsorBannerViewHolder

class LeagueAdapter constructor(
    private val listener: ClickListener,
    private val adViewHelper: AdViewHelper,
    private val trackSponsorsCallback: () -> Unit,
    private val trackScreenCallback: (TrackConstant) -> Unit
) : ListAdapter<LeagueUiItem, LeagueBaseViewHolder<LeagueUiItem, ClickListener>>(
    AsyncDifferConfig.Builder(LeagueUiItemComparator).build()
) {

    companion object {
        private const val TAG = "LeagueAdapter"
    }

    /**
     * Stays empty until setRequiredData is called, and any row bound before then receives the
     * empty value.
     */
    private var guid: String = ""

    override fun getItemViewType(position: Int): Int {
        // The returned number must match one of the cases in onCreateViewHolder, because any other
        // value makes it throw.
        return getItem(position).leagueUiItemType.type
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // findViewHolderForLayoutPosition returns null for positions with no laid-out view, and
        // the is-check skips those. Only banner holders currently attached are cleared.
        for (index in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
            // The try sits inside the loop, so an exception at one position is logged and the
            // remaining positions are still checked.
            try {
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(index)
                if (viewHolder is BannerAdsViewHolder) {
                    viewHolder.clear()
                }
            } catch (e: Exception) {
                Logger.e(TAG, "onDetachedFromRecyclerView: ", e)
            }
        }
    }

    fun setRequiredData(guid: String) {
        this.guid = guid
        // Skipped on an empty list. With items present, every position is rebound so it picks up
        // the new guid.
        if (itemCount > 0) {
            // A non-null payload makes this a partial update. The default item animator can then
            // reuse the same holder instead of cross-fading. This class does not override the
            // payload overload of onBindViewHolder, so each row goes through the full bind below.
            notifyItemRangeChanged(0, itemCount, bundleOf())
        }
    }

    override fun onBindViewHolder(
        holder: LeagueBaseViewHolder<LeagueUiItem, ClickListener>,
        position: Int
    ) {
        // Set before load, so load can already use the listener and guid of this adapter.
        holder.listener = listener
        holder.guid = guid
        val currentItem = getItem(position)
        holder.load(currentItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueBaseViewHolder<LeagueUiItem, ClickListener> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LeagueUiItemType.AD_BANNER.type -> {
                val binding = BannerAdsViewHolder.createBinding(inflater, parent)
                // Only the banner holder receives adViewHelper. The other holders are built from
                // their binding alone.
                BannerAdsViewHolder(binding = binding, adViewHelper = adViewHelper)
            }

            LeagueUiItemType.HEADER.type -> {
                val binding = LeagueHeaderViewHolder.createBinding(inflater, parent)
                LeagueHeaderViewHolder(binding = binding)
            }

            LeagueUiItemType.PUBLIC.type -> {
                val binding = PublicLeagueViewHolder.createBinding(inflater, parent)
                PublicLeagueViewHolder(binding = binding)
            }

            LeagueUiItemType.PRIVATE.type -> {
                val binding = PrivateLeagueViewHolder.createBinding(inflater, parent)
                PrivateLeagueViewHolder(binding = binding)
            }

            LeagueUiItemType.MORE_THAN_3_LEAGUE.type -> {
                val binding =
                    MoreThan3PrivateLeagueViewHolder.createBinding(inflater, parent)
                MoreThan3PrivateLeagueViewHolder(binding = binding)
            }

            LeagueUiItemType.CREATE_OR_JOIN_LEAGUE.type -> {
                val binding =
                    CreateOrJoinLeagueViewHolder.createBinding(inflater, parent)
                CreateOrJoinLeagueViewHolder(binding = binding)
            }

            LeagueUiItemType.REACTIVATE_REJOIN_LEAGUE.type -> {
                val binding = ReactivateRejoinViewHolder.createBinding(inflater, parent)
                ReactivateRejoinViewHolder(binding = binding)
            }

            LeagueUiItemType.CLUB_LIST.type -> {
                val binding = JoinClubLeagueViewHolder.createBinding(inflater, parent)
                JoinClubLeagueViewHolder(binding = binding)
            }

            LeagueUiItemType.LEAGUE_NO_MEMBER.type -> {
                val binding = LeagueNoMemberViewHolder.createBinding(inflater, parent)
                LeagueNoMemberViewHolder(binding = binding)
            }

            LeagueUiItemType.COMPETE.type -> {
                val binding = CompeteAgainstViewHolder.createBinding(inflater, parent)
                val viewHolder = CompeteAgainstViewHolder(binding = binding)
                // Fires each time a COMPETE holder is created, not on every bind. A recycled
                // holder does not fire it again.
                trackScreenCallback(TrackConstant.LEAGUE_EMPTY)
                viewHolder
            }

            LeagueUiItemType.SPONSOR.type -> {
                val binding = SponsorBannerViewHolder.createBinding(inflater, parent)
                val viewHolder = SponsorBannerViewHolder(binding = binding)
                // Like the COMPETE case, this counts holder creations, not the number of times the
                // sponsor row appears.
                trackSponsorsCallback()
                viewHolder
            }

            else -> {
                // Reached when an item carries a type number with no case above.
                throw IllegalStateException()
            }
        }
    }

}
