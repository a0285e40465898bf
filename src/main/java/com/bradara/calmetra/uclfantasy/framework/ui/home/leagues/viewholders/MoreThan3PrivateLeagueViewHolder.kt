/*
 * Shows a card listing private leagues in a nested RecyclerView, one row per league with its name,
 * member count, and the matching member's rank and trend icon. createBinding inflates the card,
 * and the init block attaches a lazily built SimpleListAdapter plus a single divider. load reads
 * the item as MoreThan3Leagues, keeps its Store, sets the header labels from translations and
 * submits the leagues. Rows read store when they bind, so load must set it first. Until then every
 * translation is null and the labels fall back to empty text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3Binding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3RowBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getTrendDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.PrivateLeagueItemComparator

class MoreThan3PrivateLeagueViewHolder(
    private val binding: UclfantasyItemLeagueMoreThan3Binding,
): LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeagueMoreThan3Binding {
            // The layout is inflated without attaching it to parent, so the RecyclerView can
            // attach the view itself.
            return UclfantasyItemLeagueMoreThan3Binding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Written by load and read inside the row binder, so rows use the Store from the most recent
     * load.
     */
    private var store: Store? = null

    /**
     * The adapter is built once per holder on first access, in init. Its onBind captures this
     * holder, so guid, store and listener are read when each row binds, not when the adapter is
     * created.
     */
    private val adapter: SimpleListAdapter<UclfantasyItemLeagueMoreThan3RowBinding, PrivateLeagueItem> by lazy {
        SimpleListAdapter(
            inflate = UclfantasyItemLeagueMoreThan3RowBinding::inflate,
            itemComparator = PrivateLeagueItemComparator,
            onBind = { position, binding, item ->
                val member = item.members?.firstOrNull { it.guid == guid }
                binding.tvLeagueName.setText(item.leagueName)

                val membersText = if(item.totalMembers == 1){
                    // A league with exactly one member shows only this translated message, in
                    // orange, and no count.
                    store?.getTranslation("noMoreMembersNow")
                }else {
                    // For example, 5 members selects the plural label, while a null or zero count
                    // selects the singular label.
                    if ((item.totalMembers ?: 0) > 1) store?.getTranslation("lgLabelMembers") else store?.getTranslation("lgLabelMember")
                }

                if (item.totalMembers != 1) {
                    // totalMembersNotation is preferred over the raw count. A null notation with
                    // 12 members gives "12 <label>", and both null gives "0 <label>".
                    binding.tvLeagueMembers.text = String.format("%s %s", (item.totalMembersNotation ?: item.totalMembers ?: 0).toString(), membersText ?: "")
                    binding.tvLeagueMembers.setTextColor(
                        binding.root.context.getContextCompactColor(
                            R.color.uclfantasy_white_70
                        )
                    )
                } else {
                    binding.tvLeagueMembers.text = membersText ?: ""
                    binding.tvLeagueMembers.setTextColor(
                        binding.root.context.getContextCompactColor(
                            R.color.uclfantasy_message_popup_orange
                        )
                    )
                }

                if (member != null) {
                    binding.tvLeagueRank.show()
                    binding.tvLeagueRank.run {
                        if (!member.rank.isNullOrEmpty() && (item.totalMembers ?: 0) > 1) {
                            show()
                            text = String.format("%s", member.rank)

                        } else {
                            hide()
                        }
                    }

                    // The trend icon appears only for leagues with more than one member. It is
                    // also hidden when getTrendDrawableResId returns null for the trend.
                    if ((item.totalMembers ?: 0) > 1) {
                        val iconDrawableResId = member.trend.getTrendDrawableResId()
                        binding.ivTrend.run {
                            if (iconDrawableResId != null) {
                                show()
                                loadImage(iconDrawableResId)
                            } else {
                                hide()
                            }
                        }
                    } else {
                        binding.ivTrend.hide()
                    }
                } else {
                    // Row views are reused, so both views are hidden explicitly to clear any rank
                    // or trend left from a previous league.
                    binding.tvLeagueRank.hide()
                    binding.ivTrend.hide()
                }

                binding.root.setOnClickListener {
                    // Nothing happens on a click while listener is null.
                    listener?.onPrivateLeagueClick(item)
                }
            },
        )
    }

    init {

        binding.rvLeagues.adapter = adapter
        // The guard stops a second divider from being stacked on the list if a decoration is
        // already present.
        if (binding.rvLeagues.itemDecorationCount == 0) {
            getContextCompactDrawable(context, R.drawable.uclfantasy_divider_horizontal_10_white)?.let {
                binding.rvLeagues.addItemDecoration(DividerItemDecoration(it))
            }
        }

    }

    /**
     * The cast throws ClassCastException if any other kind of LeagueUiItem is passed in.
     */
    override fun load(data: LeagueUiItem) {
        (data as LeagueUiItem.MoreThan3Leagues).let {
            store = it.store
            binding.tvLabelLeagueName.setText(
                it.store.getTranslation("leagueName")
            )
            binding.tvLabelRank.setText(
                it.store.getTranslation("rank")
            )

            // Puts the adapter back if the list's adapter has been cleared since init.
            if (binding.rvLeagues.adapter == null) {
                binding.rvLeagues.adapter = adapter
            }

            // submitList compares the new list against the current rows using
            // PrivateLeagueItemComparator.
            adapter.submitList(it.leagues)

        }
    }
}
