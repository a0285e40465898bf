/*
 * Binds one player row in a paged player list from a PlayerUiState. bind derives everything from
 * that state and its player: the selection or recovery indicator, the avatar stroke colour and
 * status icon from the player's status, the fixture text, and the dimming for disabled rows.
 * Holders are reused for other rows, so each visual property is set on every path rather than only
 * when it differs from the layout default. Row taps go to itemClickCallback and status-icon taps
 * go to playerInfoClick, both supplied by the adapter.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showStrikeThrough
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

class PlayerItemViewHolder(
    private val binding: UclfantasyItemPlayerBinding,
    private val playerInfoClick: (Player) -> Unit,
    private val itemClickCallback: (Player,
                                    isDisabled: Boolean,
                                    isAlreadySelected: Boolean) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be called for each new position; every view it touches is overwritten here, so nothing
     * from the previous bind leaks through.
     */
    fun bind(playerUiState: PlayerUiState) {
        val player = playerUiState.player

        //setting final state
        binding.root.isSelected = playerUiState.isSelected
        // The indicator shows only when the row is selected or recoverable, which is exactly when
        // the icon below is non-null.
        binding.ivSelectedRecoveryIndicator.isVisible =
            playerUiState.isSelected || playerUiState.isRecoverable

        // priority check is here
        val recoveryAndSelectedIconRes = when {
            playerUiState.isRecoverable -> R.drawable.uclfantasy_ic_player_list_recover

            playerUiState.isSelected ->
                R.drawable.uclfantasy_ic_tick_icon

            else -> null
        }
        // When null, no image is loaded, and the indicator is already hidden by the visibility
        // rule above.
        recoveryAndSelectedIconRes?.apply {
            binding.ivSelectedRecoveryIndicator.loadImage(recoveryAndSelectedIconRes)
        }

        // Going by its use below, first is a colour resource for the avatar stroke and second is a
        // drawable for the status icon.
        val playerStatusIconAndAccent = getPlayerStatusIconAndAccent(player.playerStatus)

        // Selected or recoverable rows always use the status accent. Other rows use it too, unless
        // the status is UNKNOWN, which gets a transparent stroke.
        if (playerUiState.isSelected || playerUiState.isRecoverable) {
            binding.cardAvatar.strokeColor =
                binding.root.context.getContextCompactColor(playerStatusIconAndAccent.first)

        } else {
            if (player.playerStatus != PlayerStatusEnum.UNKNOWN) {
                binding.cardAvatar.strokeColor =
                    binding.root.context.getContextCompactColor(playerStatusIconAndAccent.first)
            } else {
                binding.cardAvatar.strokeColor =
                    binding.root.context.getContextCompactColor(android.R.color.transparent)
            }
        }

        binding.ivPlayerStatus.setImageDrawable(
            binding.root.context.getContextCompactDrawable(playerStatusIconAndAccent.second)
        )

        binding.txtPlayerName.text = player.pDName

        binding.txtPlayerSortBy.text = playerUiState.sortByColData
        // A null sort column hides the label instead of leaving an empty gap.
        binding.txtPlayerSortBy.isVisible = playerUiState.sortByColData != null

        binding.txtPlayerPrice.text = playerUiState.playerValueText

        binding.txtPlayerSkill.text = player.skill.getSkillBasedOnIndex()?.short
        // Re-shown here because an earlier bind with missing fixture codes may have hidden them.
        binding.txtPlayerV.show()
        binding.txtPlayerATeam.show()


        // Late-onboarded players show their current fixture and all others their upcoming one; the
        // same rule picks the away code.
        val currentSelectedHomeTeam: CharSequence? = when {
            player.isLateOnBoarded -> player.currentHomeTeamCode
            else -> player.upcomingHomeTeamCode
        }
        val currentSelectedAwayTeam: CharSequence? = when {
            player.isLateOnBoarded -> player.currentAwayTeamCode
            else -> player.upcomingAwayTeamCode
        }

        // If either side is null or empty, only the player's own club code is shown, in regular
        // style and without strike-through.
        if (currentSelectedHomeTeam.isNullOrEmpty() || currentSelectedAwayTeam.isNullOrEmpty()) {
            binding.txtPlayerV.hide()
            binding.txtPlayerATeam.hide()
            binding.txtPlayerHTeam.text = player.cCode
            binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle)

            binding.txtPlayerHTeam.showStrikeThrough(false)
        } else {
            binding.txtPlayerHTeam.text = currentSelectedHomeTeam
            binding.txtPlayerV.text = playerUiState.vsTrans
            binding.txtPlayerATeam.text = currentSelectedAwayTeam
            // show bold to home team if it's squad for home team.
            if (player.cCode == currentSelectedHomeTeam) {
                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle_Bold)
                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle)
            } else {
                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle)
                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_PlayerRow_VsMatchTextStyle_Bold)
            }

            // Both team codes are struck through exactly when the player is late-onboarded.
            binding.txtPlayerATeam.showStrikeThrough(player.isLateOnBoarded)
            binding.txtPlayerHTeam.showStrikeThrough(player.isLateOnBoarded)
        }

        binding.ivAvatar.loadProfilePicture(player.imageUrl)

        binding.root.setOnClickListener {
            // The third argument, declared as isAlreadySelected, is passed isRecoverable.
            itemClickCallback(player, playerUiState.isDisabled, playerUiState.isRecoverable)
        }

        binding.ivPlayerStatus.setOnClickListener {
            playerInfoClick(player)
        }

        binding.apply {
            // Disabled rows dim all content views to half opacity; the else branch restores full
            // opacity for reused holders.
            if (playerUiState.isDisabled) {
                ivAvatar.alpha = 0.5f
                txtPlayerName.alpha = 0.5f
                txtPlayerPrice.alpha = 0.5f
                txtPlayerSortBy.alpha = 0.5f
                txtPlayerSkill.alpha = 0.5f
                txtPlayerATeam.alpha = 0.5f
                txtPlayerHTeam.alpha = 0.5f
                txtPlayerV.alpha = 0.5f
                ivPlayerStatus.alpha = 0.5f
            } else {
                ivAvatar.alpha = 1.0f
                txtPlayerName.alpha = 1.0f
                txtPlayerPrice.alpha = 1.0f
                txtPlayerSortBy.alpha = 1.0f
                txtPlayerSkill.alpha = 1.0f
                txtPlayerATeam.alpha = 1.0f
                txtPlayerHTeam.alpha = 1.0f
                txtPlayerV.alpha = 1.0f
                ivPlayerStatus.alpha = 1.0f
            }
        }
    }
}
