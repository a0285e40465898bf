/*
 * Replaces the user held in the create-team view state with the given one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.User

internal fun updateUser(viewmodel: MVICreateTeamViewModel, user: User) {
    viewmodel.setState { copy(user = user) }
}
