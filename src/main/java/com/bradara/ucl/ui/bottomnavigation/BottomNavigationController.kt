/*
 * Keeps one shared BottomNavigationView and its divider in line with the app's navigation items.
 * setup hands a BottomNavigationSetup to the navigator, and that setup installs the item listener
 * and stores its collecting coroutine in setupJob. The listener, selectItem, selectHome and
 * resetSelection all write the shared fields selectedMenuEntryId, isHomeSelected and
 * isSelectingItem. Icons are swapped per item through the delegate map, and colours come from the
 * injected theme.
 */
package com.bradara.ucl.ui.bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.iterator
import androidx.core.view.size
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.menu.NavigationItemProvider
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.SelectorUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job

@Singleton
class BottomNavigationController @Inject constructor(
    val themeProvider: ThemeProvider,
    val settingsHelper: SettingsHelperV2,
    val navigationItemProvider: NavigationItemProvider,
    val navigator: Navigator
) {
    /**
     * Set by BottomNavigationSetup to its collecting coroutine, and cancelled by setup and
     * onCleared.
     */
    var setupJob: Job? = null

    var isSelectingItem = false

    /**
     * Rebuilt on every emitted item list and keyed by each entry's menuEntryId. Icon updates and
     * click navigation both look delegates up here, so an id missing from it gets no icon change
     * and no navigation.
     */
    var delegatesByMenuEntryId: Map<Int, NavigationItemDelegate> = emptyMap()

    /**
     * Null means no tab is marked. It is set by the item listener and by selectItem with selected
     * false, and cleared by resetSelection.
     */
    var selectedMenuEntryId: Int? = null
    var isHomeSelected = true

    /**
     * Whether the last selection came from the user; MainActivity reports it to the navigator.
     */
    var userInitiated = false

    /**
     * Starts keeping the menu in sync with the navigation items, in the activity that the
     * navigator runs the callback with; after gets the view once the items are in. A running setup
     * is cancelled first.
     */
    fun setup(
        bottomNavigationView: BottomNavigationView,
        bottomNavigationDivider: View,
        after: (BottomNavigationView) -> Unit
    ) {
        setupJob?.cancel()
        // Only an AppCompatActivity gets the menu wired up; with any other activity nothing
        // happens and after is never called. The selected id passed to onReady is dropped, and
        // after gets only the view.
        navigator.navigateWithCallback { activity ->
            (activity as? AppCompatActivity)?.let {
                BottomNavigationSetup(bottomNavigationView, this, bottomNavigationDivider) {
                    after(bottomNavigationView)
                }(it)
            }
        }
    }

    /**
     * A selected item is set on the view, whose listener navigates to it; otherwise the item is
     * only marked, with its selected icon, and nothing opens.
     */
    fun selectItem(bottomNavigationView: BottomNavigationView, menuEntryId: Int, selected: Boolean, userInitiated: Boolean) {
        this.userInitiated = userInitiated
        // Setting selectedItemId fires the listener that BottomNavigationSetup installs, which
        // updates icons and state and then navigates.
        if (selected) {
            bottomNavigationView.selectedItemId = menuEntryId
        } else {
            selectedMenuEntryId = menuEntryId
            // Checking the item directly bypasses the listener, so the icons are updated by hand
            // below and isHomeSelected is left unchanged.
            bottomNavigationView.menu.findItem(menuEntryId)?.isChecked = true
            bottomNavigationView.menu.iterator().forEach {
                updateMenuItemIcon(bottomNavigationView, it, it.itemId == menuEntryId)
            }
        }
    }

    /**
     * Clears the selection: every item gets its unselected icon.
     */
    fun resetSelection(bottomNavigationView: BottomNavigationView) {
        selectedMenuEntryId = null
        isSelectingItem = false
        bottomNavigationView.menu.iterator().forEach {
            updateMenuItemIcon(bottomNavigationView, it, false)
        }
    }

    fun hide(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
        bottomNavigationView.visibility = View.GONE
        bottomNavigationDivider.visibility = View.GONE
    }

    /**
     * Stops the menu sync when the activity goes away.
     */
    fun onCleared() {
        setupJob?.cancel()
        setupJob = null
    }

    fun selectHome(bottomNavigationView: BottomNavigationView) {
        isHomeSelected = true
        isSelectingItem = false
        // Goes through the item listener like selectItem with selected true, and the listener sets
        // isHomeSelected and isSelectingItem again from the item id.
        val homeMenuItemId = CoreContent.Type.HOME.menuEntryId()
        bottomNavigationView.selectedItemId = homeMenuItemId
    }

    fun updateMenuItemIcon(
        bottomNavigationView: BottomNavigationView,
        menuItem: MenuItem,
        isSelected: Boolean
    ) {
        // A selected item gets the icon from its delegate's getCount() resource and any other item
        // the one from getOrder(). An item with no delegate keeps its current icon.
        if (isSelected) {
            delegatesByMenuEntryId[menuItem.itemId]?.let {
                val tintedIcon = createTintedIcon(
                    iconRes = it.getCount(),
                    context = bottomNavigationView.context,
                    isColoured = true
                )
                menuItem.icon = tintedIcon
            }
        } else {
            delegatesByMenuEntryId[menuItem.itemId]?.let {
                val tintedIcon = createTintedIcon(
                    iconRes = it.getOrder(),
                    context = bottomNavigationView.context,
                    isColoured = false
                )
                menuItem.icon = tintedIcon
            }
        }
    }

    fun applyTheme(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
        // Text and icons share one selector built from text01 and ui05, so a label and its icon
        // switch colour together.
        bottomNavigationView.setBackgroundColor(themeProvider.theme.colors.component.navigationBar.toArgb())
        bottomNavigationView.itemTextColor = SelectorUtil.createSelector(
            themeProvider.theme.colors.neutral.text01.toArgb(),
            themeProvider.theme.colors.neutral.ui05.toArgb()
        )
        bottomNavigationView.itemIconTintList = SelectorUtil.createSelector(
            themeProvider.theme.colors.neutral.text01.toArgb(),
            themeProvider.theme.colors.neutral.ui05.toArgb()
        )
        bottomNavigationDivider.setBackgroundColor(themeProvider.theme.colors.neutral.ui03.toArgb())
    }

    fun createTintedIcon(
        iconRes: Int,
        context: Context,
        isColoured: Boolean
    ): Drawable? {
        // The same selector as in applyTheme, so tinted icons match the label colours.
        val colorStateList: ColorStateList = SelectorUtil.createSelector(
            themeProvider.theme.colors.neutral.text01.toArgb(),
            themeProvider.theme.colors.neutral.ui05.toArgb()
        )
        return context.getDrawable(iconRes)?.apply {
            setTintList(colorStateList)
            // The drawable's own state comes from isColoured, so the tint picked from the list
            // follows that flag rather than the menu item's checked state.
            state = intArrayOf(if (isColoured) android.R.attr.state_checked else -android.R.attr.state_checked)
        }
    }

    companion object {
        /**
         * Only ever shows the bar, never hides it. With one item or none, or when the bar is
         * already visible, nothing changes. Hiding is done by hide, or by the setup when the
         * emitted list has one entry.
         */
        fun showIfMultipleItems(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
            if (bottomNavigationView.visibility != View.VISIBLE && bottomNavigationView.menu.size > 1) {
                bottomNavigationView.visibility = View.VISIBLE
                bottomNavigationDivider.visibility = View.VISIBLE
            }
        }
    }
}
