package com.bradara.calmetra.uclfantasy.business.interactor.home

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Whether the home screen's bottom menu shows. In season only users with a team reach home, so it
 * always shows. At the end of the tournament home is also opened by anonymous users and users
 * without a team, who get the overview alone (HomeViewModel moves them back to it), so the menu
 * shows only for a stored user with a team.
 */
class GetBottomMenuVisibilityUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    operator fun invoke(): Flow<Boolean> =
        preferenceManager.user
            .map { user -> !store.isEot || user?.isTeamExists == 1 }
            .distinctUntilChanged()
}
