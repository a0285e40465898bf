/*
 * A moments menu item whose getOrder and getCount both answer with the same moments drawable.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class StorytellerMomentsNavigationItem(private val entry: MenuEntry?,
                                       private val momentsHubOpener: MomentsHubOpener) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = entry
    override fun getOrder(): Int = R.drawable.ic_moments
    override fun getCount(): Int = R.drawable.ic_moments
    /**
     * There is no fragment when the entry or its competitionId is null. Otherwise the moments hub
     * is created for that id, and isDrawerMode is not consulted.
     */
    override fun createFragment(isDrawerMode: Boolean): Fragment? = entry?.competitionId?.let {
        momentsHubOpener.createMomentsHubFragment(it)
    }
}
