package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import java.io.Serializable

/**
 * Which action buttons the player sheet offers, and whether each can be used now. A button left
 * out is not offered. Serializable, as it travels in the sheet's arguments.
 */
data class ButtonVisibility(
    val isMakeCaptainButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isTransferOutButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isTransferInButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isSubstituteInButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isSubstituteOutButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isCancelSubsButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isAddButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isRemoveButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isRecoverButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isSwitchButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isShowGoalKeeperButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isShowDefenderButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isShowMidFielderButtonVisible: ActionAvailability = ActionAvailability.NO,
    val isShowForwardButtonVisible: ActionAvailability = ActionAvailability.NO,
) : Serializable
