package com.bradara.feature.menu.models

import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.Navigator

/**
 * An item of the bottom navigation or the more menu: its screen, place, icon, count and title,
 * and what a click on it does.
 */
interface NavigationBaseItem {
    fun createFragment(isSelected: Boolean): Fragment?
    fun getOrder(): Int
    fun getIconRes(): Int?
    fun getCount(): Int
    fun getTitle(): String?
    fun navigateTo(navigator: Navigator, competitionTrackingName: String)
}
