/*
 * Handles the player profile sheet's buttons for one player on the substitute team screen, sending
 * each press to the fragment's team manager. The three substitution buttons first log a
 * Substitution tracking event. Substitute in and substitute out then either complete a pending
 * substitution or start one for this player, while switch order only tries to complete one. Making
 * a player captain goes through a bottom popup, and recover does nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialogNew

typealias ButtonCallbacks = PlayerProfileBottomSheetDialogNew.ButtonCallbacks

/**
 * A null playerPosition means pressing a substitute button with no pending substitution does
 * nothing.
 */
class PlayerProfileButtonCallbacks(
	private val fragment: SubstituteTeamFragment,
	private val player: Player,
	private val playerPosition: PlayerPosition?,
) : ButtonCallbacks {

	override fun omSubstituteIn() {
		fragment.track.event(
			"Substitute - Player Card",
			EventName.Substitution,
			false,
			fragment.screenParams
		)

		// A non-null initiatedSubstitution means a player was already picked. This press completes
		// the swap, pairing that pending field position (out) with this player's current position
		// (in).
		if (fragment.viewModel.teamManager.initiatedSubstitution.value != null) {
			val fieldPlayerPosition =
				fragment.viewModel.teamManager.toBeSubstitutedPlayerPosition // out
			val fieldPlayer =
				fragment.viewModel.teamManager.selectedPlayersByPosition?.get(fieldPlayerPosition)
			val selectedPlayerPosition =
				fragment.viewModel.teamManager.selectedPositionsByPlayer?.get(player) // in
			// If any lookup misses, for example when this player has no selected position, nothing
			// is called and the pending substitution is left as it is.
			if (fieldPlayerPosition != null && selectedPlayerPosition != null && fieldPlayer != null) {
				fragment.viewModel.teamManager.substitute(
					fieldPlayer,
					fieldPlayerPosition,
					player,
					selectedPlayerPosition
				)
			}
		} else {
			// With no pending substitution, this player becomes the one to swap, in MANAGE_SUBS
			// mode.
			playerPosition?.let {
				fragment.viewModel.teamManager.initiateSubstitution(player, it, Mode.MANAGE_SUBS)
			}
		}
	}

	override fun onCancelSub() {
		fragment.track.event(
			"Cancel Substitute - Player Card",
			EventName.Substitution,
			false,
			fragment.screenParams
		)
		fragment.viewModel.teamManager.cancelSubstitution()
	}

	override fun onMakeCaptain() {
		// The captain change is only passed to the popup as a callback. When ogCaptainPlayer is
		// null, no popup is shown and the press does nothing.
		fragment.viewModel.teamManager.ogCaptainPlayer?.let {
			fragment.bottomPopupMessage.showLooseCaptainPointMessage(
				it,
				fragment.viewModel.store,
				{ makeCaptain(fragment, player) },
			)
		}
	}

	override fun onRecover() {}

	/**
	 * Uses the same flow and tracking label as omSubstituteIn.
	 */
	override fun onSubstituteOut() {
		fragment.track.event(
			"Substitute - Player Card",
			EventName.Substitution,
			false,
			fragment.screenParams
		)

		if (fragment.viewModel.teamManager.initiatedSubstitution.value != null) {
			val fieldPlayerPosition =
				fragment.viewModel.teamManager.toBeSubstitutedPlayerPosition // out
			val fieldPlayer =
				fragment.viewModel.teamManager.selectedPlayersByPosition?.get(fieldPlayerPosition)
			val selectedPlayerPosition =
				fragment.viewModel.teamManager.selectedPositionsByPlayer?.get(player) // in
			if (fieldPlayerPosition != null && selectedPlayerPosition != null && fieldPlayer != null) {
				fragment.viewModel.teamManager.substitute(
					fieldPlayer,
					fieldPlayerPosition,
					player,
					selectedPlayerPosition
				)
			}
		} else {
			playerPosition?.let {
				fragment.viewModel.teamManager.initiateSubstitution(player, it, Mode.MANAGE_SUBS)
			}
		}
	}

	override fun onSwitchOrder() {
		fragment.track.event(
			"Substitute Switch - Player Card",
			EventName.Substitution,
			false,
			fragment.screenParams
		)
		// Unlike the substitute buttons, this does not check initiatedSubstitution. It only needs
		// all three lookups to be non-null.
		val fieldPlayerPosition =
			fragment.viewModel.teamManager.toBeSubstitutedPlayerPosition // out
		val fieldPlayer =
			fragment.viewModel.teamManager.selectedPlayersByPosition?.get(fieldPlayerPosition)
		val selectedPlayerPosition =
			fragment.viewModel.teamManager.selectedPositionsByPlayer?.get(player) // in
		if (fieldPlayerPosition != null && selectedPlayerPosition != null && fieldPlayer != null) {
			fragment.viewModel.teamManager.substitute(
				fieldPlayer,
				fieldPlayerPosition,
				player,
				selectedPlayerPosition
			)
		}
	}

	override fun onTransferIn() {
		fragment.viewModel.teamManager.transferInPlayer(player)
	}

	override fun onTransferOut() {
		fragment.viewModel.teamManager.removePlayer(player)
	}

	companion object {
		/**
		 * Makes [player] the captain and reloads the team views.
		 */
		fun makeCaptain(fragment: SubstituteTeamFragment, player: Player) {
			// The view reload is chained onto the result of changeCaptain, so it runs after the
			// captain is changed.
			fragment.viewModel.teamManager.changeCaptain(player)
				.triggerReloadViews()
		}
	}
}
