/*
 * Shows one row of a league list that holds a nested list of public leagues, each with a name, a
 * rank, a logo that depends on its type, a member count and a trend icon. load casts the item to
 * the public-league variant, keeps its Store for translations, sets the header labels and submits
 * the leagues to a lazily built SimpleListAdapter. That adapter's bind lambda fills each child row
 * and reads the store field at bind time, so load has to set the field before child rows are
 * bound. A child row click goes through onRowClick to the inherited listener.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueChildLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.getTrendDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem

class PublicLeagueViewHolder(
    private val binding: UclfantasyItemLeaguePublicLeagueLayoutBinding,
) : LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    /**
     * Set by load from the bound item. While it is null, each translated label falls back to empty
     * or null text.
     */
    var store: Store? = null

    /**
     * Lazy, so it is first created when init attaches it, and the same adapter is reused across
     * rebinds.
     */
    private val publicLeagueLisAdapter by lazy {
        SimpleListAdapter(
            UclfantasyItemLeaguePublicLeagueChildLayoutBinding::inflate,
            object : DiffUtil.ItemCallback<PublicLeagueItem>() {
                // Rows with equal league names count as the same item, and areContentsTheSame then
                // decides whether that row is rebound.
                override fun areItemsTheSame(oldItem: PublicLeagueItem, newItem: PublicLeagueItem) = oldItem.leagueName == newItem.leagueName
                override fun areContentsTheSame(oldItem: PublicLeagueItem, newItem: PublicLeagueItem) = oldItem == newItem
            },
            { position, vb, data ->
                vb.tvPublicLeagueName.text = data.leagueName
                vb.tvPublicLeagueRank.text = data.rank.orEmpty()

                // Any type not listed here leaves the logo view and its tint as they were.
                when (data.publicLeagueType) {
                    PublicLeaderboardType.OVERALL -> {
                        vb.ivPublicLeagueLogo.loadImage(R.drawable.uclfantasy_ic_league_global)
                        vb.ivPublicLeagueLogo.imageTintList =
                            getContextCompactColor(context, R.color.uclfantasy_tertiary01).toColorStateList()
                    }

                    PublicLeaderboardType.COUNTRY -> {
                        vb.ivPublicLeagueLogo.setImageResource(R.drawable.uclfantasy_ic_gaming_location)
                        vb.ivPublicLeagueLogo.imageTintList =
                            getContextCompactColor(context, R.color.uclfantasy_tertiary01).toColorStateList()
                    }

                    PublicLeaderboardType.CLUB -> {
                        vb.ivPublicLeagueLogo.loadImage(data.teamLogoUrl)
                        // Rows are recycled, so the tint is cleared for non-neutral clubs.
                        // Otherwise a tint left by an overall, country or neutral row would
                        // recolour the club logo.
                        if (isNeutralLeague(data)) {
                            vb.ivPublicLeagueLogo.imageTintList =
                                getContextCompactColor(context, R.color.uclfantasy_tertiary01).toColorStateList()
                        } else {
                            vb.ivPublicLeagueLogo.imageTintList = null
                        }
                    }
                    else -> {}
                }

                // For example, totUserCnt "1,234" with totUserCntNew 1234 shows "1,234" plus the
                // plural label, and 1 uses the singular label. A null totUserCntNew shows
                // totUserCnt alone. A blank totUserCnt or a totUserCntNew of 0 shows the orange
                // no-members text.
                if (!data.totUserCnt.isNullOrBlank() && (data.totUserCntNew == null || data.totUserCntNew != 0)) {
                    // The text colour is set in both branches because a recycled row keeps its
                    // previous colour.
                    vb.tvPublicLeagueMembers.setTextColor(getContextCompactColor(vb.tvPublicLeagueMembers.context, R.color.uclfantasy_white_70))
                    vb.tvPublicLeagueMembers.text = data.totUserCntNew?.let {
                        val translation = if (it > 1) store?.getTranslation("lgLabelMembers") else store?.getTranslation("lgLabelMember")
                        "${data.totUserCnt} ${translation.orEmpty()}"
                    } ?: data.totUserCnt
                } else {
                    vb.tvPublicLeagueMembers.setTextColor(getContextCompactColor(vb.tvPublicLeagueMembers.context, R.color.uclfantasy_message_popup_orange))
                    vb.tvPublicLeagueMembers.text = store?.getTranslation("lgNoMembers").orEmpty()
                }

                // When no drawable id exists for the trend, the icon is hidden rather than left
                // showing an old image.
                getTrendDrawableResId(data.trend)?.let {
                    vb.ivTrend.loadImage(it)
                    vb.ivTrend.show()
                } ?: run {
                    vb.ivTrend.hide()
                }

                vb.root.setOnClickListener { onRowClick(data, it) }
            },
        )
    }

    // Only leagues whose points have been calculated for the first matchday can be opened
    private fun onRowClick(item: PublicLeagueItem, view: View) {
        // Only the value 1 passes. Any other value, including 0, silently ignores the click.
        if (item.isPtCalDoneForFirstMd == 1) {
            listener?.onPublicLeagueClick(item)
        }
    }

    init {
        binding.rvPublicLeagues.adapter = publicLeagueLisAdapter

        // The divider decoration is only added when the drawable resolves, with 52 converted
        // through getPx as its second argument.
        val dividerDrawable = getContextCompactDrawable(context, R.drawable.uclfantasy_divider_horizontal)
        dividerDrawable?.let {
            binding.rvPublicLeagues.invalidateItemDecorations()
            binding.rvPublicLeagues.addItemDecoration(
                DividerItemDecoration(
                    it,
                    52.getPx(),
                ),
            )
        }
    }

    private fun isNeutralLeague(item: PublicLeagueItem): Boolean {
        // A neutral league must be both a club league and have a countrycode of exactly "00".
        return item.publicLeagueType == PublicLeaderboardType.CLUB && item.countrycode == "00"
    }

    override fun load(data: LeagueUiItem) {
        // The cast throws ClassCastException if this holder is given any other LeagueUiItem
        // variant.
        with(data as LeagueUiItem.PublicLeague) {
            // The qualified this is needed because, inside with, a plain store refers to the
            // item's own property.
            this@PublicLeagueViewHolder.store = this.store
            binding.tvLabelLeague.text = store?.getTranslation("league")
            binding.tvLabelRank.text = store?.getTranslation("rank")
            publicLeagueLisAdapter.submitList(leagues)
        }
    }

    companion object {
        /**
         * Passes false for attachToParent because the RecyclerView attaches the row itself.
         */
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeaguePublicLeagueLayoutBinding {
            return UclfantasyItemLeaguePublicLeagueLayoutBinding.inflate(layoutInflater, parent, false)
        }
    }
}
