/*
 * Suspendable callback that stores each received user, null included, into the view model's _user
 * field.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.User

internal class SetUserLambda(
    val model: CreateTeamViewModel,
) : suspend (User?) -> Unit {
    override suspend operator fun invoke(p1: User?) {
        model._user = p1
    }
}
