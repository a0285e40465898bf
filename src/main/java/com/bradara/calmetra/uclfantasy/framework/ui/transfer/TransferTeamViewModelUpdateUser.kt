/*
 * Replaces the transfer view model's current user with the given one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.User

private fun TransferTeamViewModel.applyUpdatedUser(user: User) {
    _user.value = user
}
