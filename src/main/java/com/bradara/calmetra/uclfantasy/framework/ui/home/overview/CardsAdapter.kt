/*
 * Builds the card list on the home overview screen, using a ListAdapter that diffs submitted Card
 * lists with CardItemDiffCallback. Each card's overviewViewType picks a view type, and
 * onCreateViewHolder maps it to a matching holder, passing in only the shared dependencies that
 * holder needs. On bind, every holder gets the click listener and its card, and season recap
 * holders also get the last teams passed to updateTeams. Attach, detach and recycle events are
 * forwarded to the holders. On attach, the RecyclerView is given a shared view pool that is seeded
 * with one pre-built season stats holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.OverviewCardTypeEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.OverviewViewType
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.item_comparator.CardItemDiffCallback
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.BannerAdsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.DeadlineCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.DismissibleCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.EditorialCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.EmptyOverviewCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.LeaguesCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.LiveTeamViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.MDScoreGraphViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.MatchStatusCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.NotificationCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.POTMCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SeasonPointCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SponsorCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.TopPerformerViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.TotalPointGlobalRankViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotDreamTeamViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotPromoSliderViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotSeasonScoreCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.StatsCarouselViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.ucl.UCLOverviewCard

/**
 * The constructor takes the collaborators that individual holders need. viewModelStoreOwner is a
 * Fragment, and its parentFragmentManager is also handed to the season recap holder.
 * trackCardImpressionCallback takes a card type, a variant string and an adapter position.
 */
class CardsAdapter(
    private val track: Track,
    private val screenBundle: Bundle,
    private val overviewClickListener: OverviewClickListener,
    private val adViewHelper: AdViewHelper,
    private val store: Store,
    private val trackCardImpressionCallback: (CardTrackConstant, String, Int) -> Unit,
    private val pageState: OverviewPageState,
    private val viewModelStoreOwner: Fragment,
    private val userSeasonRecapInfo: UserSeasonRecapInfo,
    private val somethingWrongClickListener: (articleId: String) -> Unit,
    private val onSetupReminderClick: () -> Unit,
    val sharedNotificationViewModel: SharedNotificationViewModel,
    private val overviewViewModel: OverviewViewModel,
    private val seasonRecapCardCloseClick: () -> Unit,
) : ListAdapter<Card, BaseCardsViewHolder<Card>>(CardItemDiffCallback) {

    /**
     * Installed on the RecyclerView in onAttachedToRecyclerView, so recycled and pre-built
     * top-level holders share this pool.
     */
    private val parentRecyclerViewPool = RecyclerView.RecycledViewPool()
    /**
     * One pool is shared by every StatsCarouselViewHolder, so the nested lists of different
     * carousels can reuse each other's item views.
     */
    private val statsItemsRecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Holds the teams from the latest updateTeams call. It is read only while binding a
     * SeasonRecapCardViewHolder and starts empty.
     */
    private var teams: List<Team> = emptyList()

    /**
     * Mirrors the list last given to the MutableList overload of submitList. It is emptied when
     * that list is null.
     */
    private val mutableItems = mutableListOf<Card>()

    /**
     * Inflates, ahead of time, the holder that onCreateViewHolder builds for the view type from
     * OverviewCardTypeEnum.SEASON_STATS, and parks it in the RecyclerView's pool. The first card
     * of that type can then be taken from the pool instead of being inflated during layout.
     */
    private fun cacheViewHolders(view: RecyclerView) {
        val teamViewHolder = createViewHolder(view, OverviewCardTypeEnum.SEASON_STATS.viewType)
        view.recycledViewPool.putRecycledView(teamViewHolder)
    }

    /**
     * The returned value must equal one of the viewType checks in onCreateViewHolder; any other
     * value gets an EmptyOverviewCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).overviewViewType.viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The pool is set before caching because cacheViewHolders writes into
        // view.recycledViewPool, so the pre-built holder ends up in parentRecyclerViewPool.
        recyclerView.setRecycledViewPool(parentRecyclerViewPool)
        cacheViewHolders(recyclerView)
    }

    /**
     * Drops one card by submitting a copy of currentList without it, because currentList itself is
     * read-only. The diff then animates the removal. Out-of-range indexes, including NO_POSITION
     * (-1), are ignored. For example, with 3 cards, removeAt(1) submits [c0, c2], while
     * removeAt(3) does nothing.
     */
    private fun removeAt(index: Int) {
        if (index >= 0 && index < currentList.size) {
            val tmp = currentList.toMutableList()
            tmp.removeAt(index)
            submitList(tmp)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Logger.i(TAG, "onDetachedFromRecyclerView: ")
        // Goes through every adapter position, but findViewHolderForLayoutPosition returns null
        // for positions that are not laid out. So only holders that are currently attached get
        // onDetached. If the adapter is null, the range is empty and the loop does nothing.
        for (index in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
            // Each holder is handled in its own try, so an exception from one onDetached is logged
            // and the remaining holders are still detached.
            try {
                val itemViewHolder = recyclerView.findViewHolderForLayoutPosition(index)
                if (itemViewHolder != null) {
                    Logger.i(TAG, "onDetachedFromRecyclerView: $itemViewHolder")
                    if (itemViewHolder is BaseCardsViewHolder<*>) {
                        itemViewHolder.onDetached()
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "onDetachedFromRecyclerView: ", e)
            }
        }
    }

    /**
     * The mirror copy is filled before super.submitList because the diff runs asynchronously and
     * may later change currentList. Passing null clears both the mirror and the displayed list.
     */
    override fun submitList(list: MutableList<Card>?) {
        mutableItems.clear()
        list?.let { mutableItems.addAll(it) }
        super.submitList(list)
    }

    /**
     * Only stores the teams without notifying the adapter. New teams therefore reach season recap
     * cards only when those cards are next bound.
     */
    fun updateTeams(newTeams: List<Team>) {
        this.teams = newTeams
    }

    override fun onBindViewHolder(holder: BaseCardsViewHolder<Card>, position: Int) {
        // The listener is set again on every bind, before load, because pooled holders can be
        // reused for other positions.
        holder.listener = overviewClickListener
        val item = getItem(position)
        holder.load(item)
        // The teams are passed after load, so the season recap holder has already received its
        // card when bind(teams) runs.
        if (holder is SeasonRecapCardViewHolder) {
            holder.bind(teams)
        }
    }

    /**
     * Creates the binding through each holder's createBinding with the parent, then wraps it in
     * the holder together with the constructor collaborators that holder type uses. The first
     * matching branch wins, and unmatched types fall through to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardsViewHolder<Card> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when {
            // This branch builds the season recap holder. Its close callback receives the holder's
            // position, its second callback forwards article ids, and its third callback forwards
            // reminder setup clicks.
            viewType == OverviewViewType.SEASON_RECAP_TUTORIAL.viewType -> {
                val binding = SeasonRecapCardViewHolder.createBinding(layoutInflater, parent)
                SeasonRecapCardViewHolder(
                    binding,
                    store,
                    viewModelStoreOwner,
                    track,
                    screenBundle,
                    { position: Int ->
                        seasonRecapCardCloseClick()
                        // Runs after the outer close callback. A stale or invalid position is
                        // ignored by the bounds check in removeAt.
                        removeAt(position)
                    },
                    { articleId: String ->
                        somethingWrongClickListener(articleId)
                    },
                    viewModelStoreOwner.parentFragmentManager,
                    {
                        // Forwards the reminder setup tap to the screen-level handler given to the
                        // adapter.
                        onSetupReminderClick()
                    },
                    sharedNotificationViewModel,
                    overviewViewModel
                )
            }

            viewType == OverviewViewType.EDITORIAL.viewType -> {
                val binding = EditorialCardViewHolder.createBinding(layoutInflater, parent)
                EditorialCardViewHolder(
                    binding = binding,
                    store = store,
                    viewModelStoreOwner = viewModelStoreOwner,
                    track = track,
                    screenParams = screenBundle
                )
            }

            viewType == OverviewViewType.SPONSOR_BANNER.viewType -> {
                val binding = SponsorCardViewHolder.createBinding(layoutInflater, parent)
                SponsorCardViewHolder(binding, track, screenBundle)
            }

            viewType == OverviewViewType.Ad_BANNER.viewType -> {
                val binding = BannerAdsViewHolder.createBinding(layoutInflater, parent)
                BannerAdsViewHolder(binding, adViewHelper)
            }

            viewType == OverviewViewType.MANAGE_TEAM.viewType -> {
                val binding = DeadlineCardViewHolder.createBinding(layoutInflater, parent)
                DeadlineCardViewHolder(binding, store, trackCardImpressionCallback)
            }

            viewType == OverviewViewType.LIVE_TEAM.viewType -> {
                val binding = LiveTeamViewHolder.createBinding(layoutInflater, parent)
                LiveTeamViewHolder(binding, trackCardImpressionCallback, store)
            }

            viewType == OverviewViewType.LEAGUE.viewType -> {
                val binding = LeaguesCardViewHolder.createBinding(layoutInflater, parent)
                LeaguesCardViewHolder(binding, store, trackCardImpressionCallback)
            }

            viewType == OverviewViewType.MDSTATUS.viewType -> {
                val binding = MatchStatusCardViewHolder.createBinding(layoutInflater, parent)
                // This holder reports a nullable position; a missing one is passed as NO_POSITION.
                MatchStatusCardViewHolder(binding) { cardType, variant, position ->
                    trackCardImpressionCallback(cardType, variant, position ?: RecyclerView.NO_POSITION)
                }
            }

            viewType == OverviewViewType.SEASON_POINTS.viewType -> {
                val binding = SeasonPointCardViewHolder.createBinding(layoutInflater, parent)
                SeasonPointCardViewHolder(binding)
            }

            viewType == OverviewViewType.DISMISSIBLE.viewType -> {
                val binding = DismissibleCardViewHolder.createBinding(layoutInflater, parent)
                DismissibleCardViewHolder(binding)
            }

            viewType == OverviewViewType.TOP_PERFORMER.viewType -> {
                val binding = TopPerformerViewHolder.createBinding(layoutInflater, parent)
                TopPerformerViewHolder(binding, trackCardImpressionCallback)
            }

            // Three UCL app card types use the same layout and holder class, and are told apart
            // only when load receives the card.
            viewType == OverviewViewType.UCL_APP_MATCHES.viewType || viewType == OverviewViewType.UCL_APP_RULES.viewType || viewType == OverviewViewType.UCL_APP_SETTINGS.viewType -> {
                val binding = UCLOverviewCard.createBinding(layoutInflater, parent)
                UCLOverviewCard(binding)
            }

            viewType == OverviewViewType.AVERAGE_MD_SCORE_GRAPH.viewType -> {
                val binding = MDScoreGraphViewHolder.createBinding(layoutInflater, parent)
                MDScoreGraphViewHolder(binding, pageState)
            }

            viewType == OverviewViewType.TOTAL_PTS_GLOBAL_RANK.viewType -> {
                val binding =
                    TotalPointGlobalRankViewHolder.createBinding(layoutInflater, parent)
                TotalPointGlobalRankViewHolder(binding, store)
            }

            viewType == OverviewViewType.PLAYER_OF_THE_MATCH_CARD.viewType -> {
                val binding = POTMCardViewHolder.createBinding(layoutInflater, parent)
                POTMCardViewHolder(binding, pageState)
            }

            viewType == OverviewViewType.SEASON_STATS.viewType -> {
                val binding = StatsCarouselViewHolder.createBinding(layoutInflater, parent)
                // Receives statsItemsRecycledViewPool, so each new carousel shares item views with
                // earlier ones.
                StatsCarouselViewHolder(
                    binding,
                    store,
                    pageState,
                    statsItemsRecycledViewPool,
                    track,
                    screenBundle,
                )
            }

            viewType == OverviewViewType.NOTIFICATION_MESSAGE_CARD.viewType -> {
                val binding = NotificationCardViewHolder.createBinding(layoutInflater, parent)
                NotificationCardViewHolder(binding)
            }

            viewType == OverviewViewType.EOTCardType.viewType -> {
                val binding = EotCardViewHolder.createBinding(layoutInflater, parent)
                EotCardViewHolder(binding)
            }

            viewType == OverviewViewType.EOT_PROMO_SLIDER.viewType -> {
                val binding = EotPromoSliderViewHolder.createBinding(layoutInflater, parent)
                EotPromoSliderViewHolder(binding, pageState)
            }

            viewType == OverviewViewType.EOT_DREAM_TEAM.viewType -> {
                val binding = EotDreamTeamViewHolder.createBinding(layoutInflater, parent)
                EotDreamTeamViewHolder(binding)
            }

            viewType == OverviewViewType.EOT_SEASON_SCORE_CARD.viewType -> {
                val binding = EotSeasonScoreCardViewHolder.createBinding(layoutInflater, parent)
                EotSeasonScoreCardViewHolder(binding)
            }

            else -> {
                // Any view type not matched above gets an empty row. attachToParent is false
                // because RecyclerView attaches the view itself.
                val binding = UclfantasyItemRowEmptyLayoutBinding.inflate(layoutInflater, parent, false)
                EmptyOverviewCardViewHolder(binding)
            }
        }
    }

    /**
     * Calls super first, then lets the holder run its own cleanup as it returns to the pool.
     */
    override fun onViewRecycled(holder: BaseCardsViewHolder<Card>) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    companion object {
        /**
         * Tag used by the Logger calls in this adapter.
         */
        private const val TAG = "OverviewCardsAdapter"
    }
}
