/*
 * Defines the closed set of UI events for the team-creation screen as a sealed hierarchy under
 * UiEvent, so a `when` over CreateTeamEvent can be exhaustive without an else branch. Cases
 * needing input carry it as data-class fields, while argument-free actions are singleton objects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.view.View
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import java.lang.ref.WeakReference

sealed class CreateTeamEvent : UiEvent{
    data class LoadPlayerIntoPitchView(val mode: Mode) : CreateTeamEvent()
    /**
     * The WeakReference means a queued event does not keep the View reachable, so the handler must
     * expect get() to return null.
     */
    data class ShowPitchYouPlayerTooltip(val anchor: WeakReference<View>) : CreateTeamEvent()
    /**
     * playerPosition is nullable here and in ShowPlayerPopup and SubstitutePlayer, so handlers
     * must cope with an event that has no position.
     */
    data class PlayerPlaceHolderClick(val playerPosition: PlayerPosition?) : CreateTeamEvent()
    data class ShowPlayerPopup(val player: Player, val playerPosition: PlayerPosition?) : CreateTeamEvent()
    data class RemovePlayer(val player: Player) : CreateTeamEvent()
    data class SubstitutePlayer(val player: Player, val playerPosition: PlayerPosition?) : CreateTeamEvent()
    data class AddPlayer(val player: Player) : CreateTeamEvent()
    data class MakeCaptain(val player: Player) : CreateTeamEvent()
    data class ConfirmTeamNameButtonClick( val teamName: String) : CreateTeamEvent()
    data class ValidateTeamName( val teamName: String) : CreateTeamEvent()
    object SaveTeam : CreateTeamEvent()
    object ResetTeam : CreateTeamEvent()
    object SaveAnywayButtonClick : CreateTeamEvent()
    object SearchButtonClick : CreateTeamEvent()
    data class SwitchPlayerOrder(val player: Player) : CreateTeamEvent()
    object ShowRemainingBudgetTooltip : CreateTeamEvent()
    /**
     * Pairs the menu id with its screen, so one event can store a filter choice for each
     * CreateTeamPageNameEnum value.
     */
    data class SaveSelectedFilterId(val screen: CreateTeamPageNameEnum, val menuId: Int) : CreateTeamEvent()
    /**
     * As a data object its toString prints the bare name, unlike the plain objects here.
     */
    data object InitDefaultFilter : CreateTeamEvent()
    object AutoFillPlayers : CreateTeamEvent()
    data object ClearTeamManagerData : CreateTeamEvent()
    object RefreshSelectedTeam : CreateTeamEvent()
    object CheckIfCanNavigateBackToSquadSelection : CreateTeamEvent()
    object ConfirmPlaying11ButtonClick : CreateTeamEvent()
    object ConfirmCaptainButtonClick : CreateTeamEvent()
    object GoBackToPickTeamButtonClick : CreateTeamEvent()
    object Playing11ToolTipClick: CreateTeamEvent()
    object CaptainToolTipClick: CreateTeamEvent()
    object CancelPlayerSubstitution : CreateTeamEvent()
    object LoadCachedTeamData: CreateTeamEvent()

}
