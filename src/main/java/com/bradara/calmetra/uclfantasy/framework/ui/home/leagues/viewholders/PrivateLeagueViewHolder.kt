/*
 * Shows one private league as a card, with translated labels and buttons above a nested list of
 * member rows showing rank, points, trend and a highlight for the current user. The member adapter
 * and divider are set up once in init. Each load call then stores the league, picks the button
 * group, submits the members and rewires the button clicks. Row and button taps all go to the
 * shared listener, and row taps read the league kept from the latest load.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bradara.calmetra.uclfantasy.R as UclfantasyR
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.Member
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePrivateLeagueParticipantsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguePrivateWithParticipantsBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getTrendDrawableResId
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.MemberComparator

class PrivateLeagueViewHolder(
    private val binding: UclfantasyItemLeaguePrivateWithParticipantsBinding
) : LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {


    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself; the result is passed to the constructor.
         */
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ) = UclfantasyItemLeaguePrivateWithParticipantsBinding.inflate(layoutInflater, parent, false)
    }


    /**
     * Set by load and read by the member-row click handler, which cannot see the data passed to
     * load; it stays null until the first load.
     */
    private var leagueData: LeagueUiItem.PrivateLeague? = null

    private val privateLeagueMemberListAdapter: SimpleListAdapter<UclfantasyItemLeaguePrivateLeagueParticipantsBinding, Member> by lazy {
        SimpleListAdapter(
            inflate = UclfantasyItemLeaguePrivateLeagueParticipantsBinding::inflate,
            itemComparator = MemberComparator,
            onBind = { position, vb, data ->

                vb.ivAvatar.loadImage(data.profilePicUrl)
                vb.tvTeamName.text = data.teamName
                vb.tvUserName.text = data.userName
                vb.tvTotalPoints.text = data.overallPoint.takeIf { it.isNullOrEmpty().not() } ?: "-"
                vb.tvRank.text = data.rank.takeIf { it.isNullOrEmpty().not() }?.toString() ?: "-"

                // Highlight the row of the current user
                if (guid.lowercase() == data.guid?.lowercase()) {
                    // Both branches set the background because rows are recycled; without the
                    // else, a reused row would keep the highlight. The comparison ignores case,
                    // and a member with a null guid never matches.
                    vb.clRoot.setBackgroundResource(UclfantasyR.drawable.uclfantasy_bg_current_user)
                } else {
                    vb.clRoot.setBackgroundColor(ContextCompat.getColor(vb.clRoot.context, UclfantasyR.color.uclfantasy_color_elevation1))
                }

                data.trend.getTrendDrawableResId()?.let {
                    vb.ivTrend.show()
                    vb.ivTrend.loadImage(it)
                } ?: kotlin.run {
                    vb.ivTrend.invisible()
                }

                vb.root.setOnClickListener {
                    // Reads leagueData when tapped, so a tap reports the league from the latest
                    // load, and taps before any load do nothing.
                    leagueData?.leagueItem?.let {
                        listener?.onPrivateLeagueClick(it)
                    }
                }

            })
    }

    init {
        // Assigning here first touches the lazy delegate, so the member adapter is built once per
        // holder and reused across loads.
        binding.rvPublicLeagues.adapter = privateLeagueMemberListAdapter

        // Runs once per holder, so one divider decoration is added; if the drawable cannot be
        // resolved, the list has no dividers.
        context.getContextCompactDrawable(UclfantasyR.drawable.uclfantasy_divider_horizontal_16dp_padding_horizontal)
            ?.let { drawable ->
                binding.rvPublicLeagues.invalidateItemDecorations()
                binding.rvPublicLeagues.addItemDecoration(DividerItemDecoration(drawable))
            }

    }

    override fun load(data: LeagueUiItem) {
        // Throws ClassCastException for any other LeagueUiItem subtype, so callers must only bind
        // PrivateLeague items to this holder.
        val privateLeagueUiItem = data as LeagueUiItem.PrivateLeague
        leagueData = privateLeagueUiItem
        binding.tvLabelRank.text = privateLeagueUiItem.store.getTranslation("rank")
        binding.tvLabelTotal.text = privateLeagueUiItem.store.getTranslation("total")
        binding.btnInvite.text = privateLeagueUiItem.store.getTranslation("lgInviteFriend")
        binding.btnViewLeague.text = privateLeagueUiItem.store.getTranslation("lgViewLeague")
        // Both View League buttons get the same label because only one of the two button groups is
        // shown at a time, chosen below.
        binding.btnViewLeague2.text = privateLeagueUiItem.store.getTranslation("lgViewLeague")

        // When store.isEot is true, only the single View League group is visible and the invite
        // button is hidden with its group; otherwise the View League and Invite group is shown.
        if (privateLeagueUiItem.store.isEot) {
            binding.flButtonsViewLeague.show()
            binding.flButtonsViewLeagueAndInvite.hide()
        } else {
            binding.flButtonsViewLeague.hide()
            binding.flButtonsViewLeagueAndInvite.show()
        }
        // Reattaches the same adapter only if the list has lost it; init normally sets it before
        // any load.
        if (binding.rvPublicLeagues.adapter == null) {
            binding.rvPublicLeagues.adapter = privateLeagueMemberListAdapter
        }
        binding.tvLabelLeagueName.text = privateLeagueUiItem.leagueItem.leagueName
        privateLeagueMemberListAdapter.submitList(privateLeagueUiItem.leagueItem.members)
        // Listeners are reset on every load so they capture this load's data rather than the
        // league from an earlier bind of this recycled holder.
        binding.btnViewLeague.setOnClickListener {
            listener?.onPrivateLeagueClick(data.leagueItem)
        }
        binding.btnViewLeague2.setOnClickListener {
            listener?.onPrivateLeagueClick(data.leagueItem)
        }
        binding.btnInvite.setOnClickListener {
            listener?.onShareLeagueClick(data.leagueItem, "Text Link")
        }

    }
}
