/*
 * Renders one player row of a search or filter list and forwards taps to the ItemClickListener.
 * The row shows a status accent ring and icon, a selected or recoverable badge, the name, the
 * upcoming fixture and the avatar. RecyclerView reuses this holder's views for other rows. For
 * that reason bind sets most view properties in both branches of each condition, so no row keeps
 * the previous player's styling, fixture or dimming.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBinding
import com.bradara.calmetra.uclfantasy.framework.helper.views.setOnSingleClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.showStrikeThrough
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent

class PlayerNameItemViewHolder(
    private val binding: UclfantasyItemPlayerNameRevampedBinding,
    private val itemClickListener: ItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(playerUiState: PlayerUiState) {
        val player = playerUiState.player

        binding.root.handleBackgroundState(playerUiState)
        // The badge shows only for selected or recoverable players. When neither holds, the icon
        // stays null and no image is set, which is fine because the view is already hidden.
        binding.ivSelectedRecoveryIndicator.isVisible =
            playerUiState.isSelected || playerUiState.isRecoverable
        // Recoverable is checked first, so a player who is both selected and recoverable gets the
        // recover icon, not the tick.
        val indicatorIcon = when {
            playerUiState.isRecoverable -> R.drawable.uclfantasy_ic_player_list_recover
            playerUiState.isSelected -> R.drawable.uclfantasy_ic_tick_icon
            else -> null
        }

        indicatorIcon?.let { resId ->
            binding.ivSelectedRecoveryIndicator.setImageResource(resId)
        }

        // The pair's first value is used as a colour resource for the avatar ring, and its second
        // as the drawable for the status icon.
        val playerStatusIconAndAccent =
            getPlayerStatusIconAndAccent(player.playerStatus)
        // Only an unselected, non-recoverable player with UNKNOWN status gets a transparent ring.
        // Selected or recoverable players always get the status accent, even when the status is
        // UNKNOWN.
        if (!playerUiState.isSelected && !playerUiState.isRecoverable) {
            if (player.playerStatus != PlayerStatusEnum.UNKNOWN) {
                binding.cardAvatar.setStrokeColor(
                    binding.root.context.getContextCompactColor(
                        playerStatusIconAndAccent.first
                    )
                )
            } else {
                binding.cardAvatar.setStrokeColor(
                    binding.root.context.getContextCompactColor(
                        android.R.color.transparent
                    )
                )
            }
        } else {
            binding.cardAvatar.setStrokeColor(
                binding.root.context.getContextCompactColor(
                    playerStatusIconAndAccent.first
                )
            )
        }
        binding.ivPlayerStatus.setImageDrawable(
            binding.root.context.getContextCompactDrawable(
                playerStatusIconAndAccent.second
            )
        )
        binding.txtPlayerName.text = player.pDName

        // The name style is applied again on every bind so a reused view starts from the same text
        // appearance.
        binding.txtPlayerName.setTextAppearance(R.style.uclfantasy_FantasyTheme_New_PlayerRow_NameTextStyle)

        // The fixture is shown only when both upcoming team codes are non-empty. Otherwise the row
        // falls back to the player's own club code.
        if (
            player.upcomingAwayTeamCode.isNullOrEmpty().not() &&
            player.upcomingHomeTeamCode.isNullOrEmpty().not()
        ) {
            binding.txtPlayerV.show()
            binding.txtPlayerATeam.show()

            // Late-onboarded players show their current fixture instead of the upcoming one, and
            // both codes are struck through.
            val currentHomeTeamCode = if (player.isLateOnBoarded) {
                player.currentHomeTeamCode
            } else {
                player.upcomingHomeTeamCode
            }
            val awayTeamCode = if (player.isLateOnBoarded) {
                player.currentAwayTeamCode
            } else {
                player.upcomingAwayTeamCode
            }

            // The side matching the player's club is bold. For example, if cCode equals the home
            // code, home is bold and away is regular. If neither side matches, away is bold.
            if (player.cCode == currentHomeTeamCode) {
                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
            } else {
                binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
                binding.txtPlayerATeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle_Bold)
            }
            binding.txtPlayerHTeam.text = currentHomeTeamCode
            binding.txtPlayerV.text = playerUiState.vsTrans
            binding.txtPlayerATeam.text = awayTeamCode
            binding.txtPlayerATeam.showStrikeThrough(player.isLateOnBoarded)
            binding.txtPlayerHTeam.showStrikeThrough(player.isLateOnBoarded)
        } else {
            // The style and strike-through are reset here because a reused view may still carry
            // the bold or struck-through state from a fixture row.
            binding.txtPlayerV.hide()
            binding.txtPlayerATeam.hide()
            binding.txtPlayerHTeam.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerListing_New_PlayerRow_VsMatchTextStyle)
            binding.txtPlayerHTeam.showStrikeThrough(false)
            binding.txtPlayerHTeam.text = player.cCode
        }
        binding.ivAvatar.loadProfilePicture(player.imageUrl)
        binding.root.setOnClickListener {
            itemClickListener.onPlayerRowClick(playerUiState)
        }
        binding.ivAvatar.setOnSingleClickListener {
            itemClickListener.onPlayerInfoClick(playerUiState)
        }
        binding.ivPlayerStatus.setOnSingleClickListener {
            itemClickListener.onPlayerInfoClick(playerUiState)
        }

        // Disabled rows are dimmed to half opacity unless they are selected. Each branch sets all
        // six views, so a reused row never keeps a stale alpha.
        if (playerUiState.isDisabled && !playerUiState.isSelected) {
            binding.ivAvatar.alpha = 0.5f
            binding.txtPlayerName.alpha = 0.5f
            binding.txtPlayerATeam.alpha = 0.5f
            binding.txtPlayerHTeam.alpha = 0.5f
            binding.txtPlayerV.alpha = 0.5f
            binding.ivPlayerStatus.alpha = 0.5f
        } else {
            binding.ivAvatar.alpha = 1f
            binding.txtPlayerName.alpha = 1f
            binding.txtPlayerATeam.alpha = 1f
            binding.txtPlayerHTeam.alpha = 1f
            binding.txtPlayerV.alpha = 1f
            binding.ivPlayerStatus.alpha = 1f
        }
    }
}
