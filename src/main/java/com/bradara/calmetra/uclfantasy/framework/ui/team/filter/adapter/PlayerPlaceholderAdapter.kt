/*
 * Builds the RecyclerView adapter for a row of player slots, where each PlayerPlaceholder becomes
 * a card showing either its chosen player's jersey and name or an empty jersey with the slot's
 * skill abbreviation. The comparator matches slots by playerPosition, so DiffUtil can rebind a
 * slot when its player or focus changes. It also passes a bundle of the new values as the change
 * payload. Jersey and close taps send the player to the caller, while card taps send the adapter
 * position.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter.adapter

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

internal val PlayerPlaceholderItemComparator =
    object : DiffUtil.ItemCallback<PlayerPlaceholder>() {
        override fun areItemsTheSame(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder
        ): Boolean {
            // Identity is the position alone, so swapping the player in a slot counts as a change
            // to the same item rather than a removal and an insert.
            return oldItem.playerPosition == newItem.playerPosition
        }

        override fun areContentsTheSame(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: PlayerPlaceholder,
            newItem: PlayerPlaceholder
        ): Any? {
            // Holds only the new item's values, keyed by the property names isFocused, player and
            // playerPosition.
            return bundleOf(
                PlayerPlaceholder::isFocused.name to newItem.isFocused,
                PlayerPlaceholder::player.name to newItem.player,
                PlayerPlaceholder::playerPosition.name to newItem.playerPosition,
            )
        }
    }

internal fun getPlayerPlaceholderAdapter(
    jerseyClick: (Player) -> Unit,
    cardClick: (Int) -> Unit,
    closeBtnClick: (Player) -> Unit
) = SimpleListAdapter(
    inflate = UclfantasyItemCreateFilterPlayerBinding::inflate,
    itemComparator = PlayerPlaceholderItemComparator,
    onBind = { pos, bind, item ->
        if (item.player != null) {
            bind.ivJersey.loadImage(item.player.jerseyImgUrl)
            bind.tvSkill.text = item.player.pDName
            bind.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_NameTextAppearance)
            // Listeners are set only in the filled branch, and each captures this item's player.
            bind.ivJersey.setOnClickListener { jerseyClick(item.player) }
            bind.iBtnClose.setOnClickListener { closeBtnClick(item.player) }
            bind.ivJersey.isClickable = true
        } else {
            bind.ivJersey.loadImage(R.drawable.uclfantasy_ic_jersey_new)
            // If the skill index maps to nothing, the label is left blank.
            bind.tvSkill.text = item.playerPosition.skill.getSkillBasedOnIndex()?.short.orEmpty()
            bind.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_SkillTextAppearance)
            bind.ivJersey.isClickable = false
        }
        bind.root.setOnClickListener { cardClick(pos) }
        bind.iBtnClose.visibility = if (item.player != null) View.VISIBLE else View.GONE
        bind.root.setBackgroundResource(
            when {
                // The cases are checked in order, so focus takes priority: a focused filled slot
                // gets focused_filled, and an unfocused empty slot falls through to unfilled.
                item.isFocused && item.player != null -> R.drawable.uclfantasy_bg_create_filter_focused_filled
                item.isFocused -> R.drawable.uclfantasy_bg_create_filter_focused_unfilled
                item.player != null -> R.drawable.uclfantasy_bg_create_filter_filled
                else -> R.drawable.uclfantasy_bg_create_filter_unfilled
            }
        )
    },
)
