/*
 * Binds one row of the chosen-players list. A filled placeholder shows the player's jersey and
 * pDName and wires the info and remove clicks. An empty placeholder shows a default jersey and the
 * short skill label of its slot. Tapping any row, filled or empty, snaps the chosen-players list
 * to that row's position. The row's background is picked from its focused and filled flags.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

class PlayerPlaceholderRowBinder(
    private val fragment: CreatePlayerFilterFragment,
    private val binding: UclfantasyFragmentCreatePlayerFilterBinding
) : (Int, UclfantasyItemCreateFilterPlayerBinding, PlayerPlaceholder) -> Unit {

    override fun invoke(
        position: Int,
        rowBinding: UclfantasyItemCreateFilterPlayerBinding,
        playerAndPosition: PlayerPlaceholder
    ) {
        // Filled branch: the name text appearance replaces the skill appearance that a recycled
        // empty row may have set.
        playerAndPosition.player?.let { player ->
            rowBinding.ivJersey.loadImage(player.jerseyUrl)
            rowBinding.tvSkill.text = player.pDName
            rowBinding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_NameTextAppearance)
            rowBinding.ivJersey.setOnClickListener(
                PlayerInfoClickListener(playerAndPosition, fragment)
            )
            rowBinding.iBtnClose.setOnClickListener(
                RemovePlayerClickListener(playerAndPosition, fragment)
            )
            rowBinding.ivJersey.isClickable = true

        } ?: run {
            // The empty branch leaves any earlier jersey listener in place but marks the jersey
            // non-clickable, so taps on it do nothing.
            rowBinding.ivJersey.loadImage(R.drawable.uclfantasy_ic_jersey_new)
            // If getSkillBasedOnIndex finds no skill for the slot's index, the label is left
            // empty.
            rowBinding.tvSkill.text =
                playerAndPosition.playerPosition.skill
                    .getSkillBasedOnIndex()?.short ?: ""
            rowBinding.tvSkill.setTextAppearance(R.style.uclfantasy_FantasyTheme_Create_FilterPage_PlayerCard_SkillTextAppearance)
            rowBinding.ivJersey.isClickable = false
        }
        rowBinding.root.setOnClickListener(
            SnapToPositionClickListener(position, binding, fragment)
        )
        // The close button shows only on filled rows, so its listener is reachable only when a
        // player is present.
        rowBinding.iBtnClose.isVisible=playerAndPosition.player!=null
        // Focus is checked first. Focused and filled gives focused_filled; focused alone gives
        // focused_unfilled; filled alone gives filled; neither gives unfilled.
        val background = if (playerAndPosition.isFocused && playerAndPosition.player != null) {
            R.drawable.uclfantasy_bg_create_filter_focused_filled
        } else if (playerAndPosition.isFocused) {
            R.drawable.uclfantasy_bg_create_filter_focused_unfilled
        } else if (playerAndPosition.player != null) {
            R.drawable.uclfantasy_bg_create_filter_filled
        } else {
            R.drawable.uclfantasy_bg_create_filter_unfilled
        }
        rowBinding.root.setBackgroundResource(background)

    }
}
