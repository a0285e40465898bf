/*
 * Builds the kebab menu state for a screen and re-emits whenever the gameday data or the user flow
 * emits. The gameday value is ignored and serves only as a trigger.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class GetKebabMenuDataUseCase @Inject constructor(
    private val menuItemDataHelper: MenuItemDataHelper,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    operator fun invoke(screen: MenuItemDataHelper.Screens): Flow<KebabMenuData> {
        val fixtureDataFlow = preferenceManager.gameDaysData
        val userFlow = preferenceManager.user

        // The menu is disabled only on Overview when there is no user or isTeamExists is not 1.
        // Items count isTeamExists == 1 as logged in and take store.isEot for disableTeamName.
        return combine(fixtureDataFlow, userFlow) { _, user ->
            val isMenuEnable =
                (screen != MenuItemDataHelper.Screens.Overview || (user != null && user.isTeamExists == 1))
            KebabMenuData(
                isMenuEnable,
                menuItemDataHelper.getMenuItems(
                    screen,
                    isLoggedIn = user?.isTeamExists == 1,
                    disableTeamName = store.isEot
                )
            )
        }
    }
}
