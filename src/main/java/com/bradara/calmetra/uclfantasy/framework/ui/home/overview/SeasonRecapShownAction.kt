/*
 * Records in the fragment's preference manager that the season recap has been shown, each time the
 * action runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import kotlinx.coroutines.CoroutineScope

class SeasonRecapShownAction(
    private val fragment: OverviewFragment
) : suspend CoroutineScope.() -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.preferenceManager.setSeasonRecapShown(true)
    }

}
