/*
 * Debug drawer entry whose fragment comes from the goal celebration debug screen through the
 * shared DebugMenuItems opener; trackClick is not overridden, so the base class behaviour applies.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

class GoalCelebrationMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_GOAL_CELEBRATION_SCREEN)

    override fun getTitle(): String = "Goal Celebration"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = items.debugScreensOpener.openGoalCelebrationDebug()

    override fun getOrder(): Int = 0
}
