/*
 * Wires a BottomNavigationView to the shared controller when run with an activity. It first
 * installs the item listener, which updates icons and selection state and navigates through the
 * item's delegate. It then collects the bottom-nav item lists for the activity's lifetime. Each
 * list rebuilds the delegate map, removes, adds or retitles menu items, sets fantasy visibility
 * and the theme, and finally calls onReady.
 */
package com.bradara.ucl.ui.bottomnavigation

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradara.feature.common.datamodels.general.CoreContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BottomNavigationSetup(
    private val bottomNavigationView: BottomNavigationView,
    private val controller: BottomNavigationController,
    private val bottomNavigationDivider: View,
    private val onReady: (Int?) -> Unit
) : (AppCompatActivity) -> Unit {

    /**
     * The listener reads delegatesByMenuEntryId at click time, so a click before the first list
     * arrives finds no delegate and does not navigate.
     */
    override fun invoke(activity: AppCompatActivity) {
        with(bottomNavigationView) {
            setOnItemSelectedListener { menuItem ->
                // The new item gets its selected icon and every other item its unselected one.
                menu.iterator().forEach {
                    controller.updateMenuItemIcon(this, it, it.itemId == menuItem.itemId)
                }
                controller.selectedMenuEntryId = menuItem.itemId
                controller.isHomeSelected = menuItem.itemId == CoreContent.Type.HOME.menuEntryId()
                // A tab other than home stays "being selected" until selectHome or resetSelection
                // clears it; the navigator reports it as pending navigation.
                controller.isSelectingItem = !controller.isHomeSelected
                BottomNavigationController.showIfMultipleItems(this, bottomNavigationDivider)
                // The same tracking name as the more menu's items: the selected competition's
                // advertisement name, empty when the settings have none.
                val rsRepository = controller.settingsHelper.rsRepository
                val competitionTrackingName = rsRepository
                    .getSettings(rsRepository.competitionSwitcher.get().selectedCompetition)
                    .advertisement?.competitionTrackingName ?: ""
                controller.delegatesByMenuEntryId[menuItem.itemId]
                    ?.navigateTo(controller.navigator, competitionTrackingName)
                // Returning true lets the view show the item as selected.
                true
            }
        }

        // The job is stored on the shared singleton controller so that a later setup or onCleared
        // can cancel it.
        controller.setupJob = activity.lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and stops when it is
            // destroyed. collectLatest drops work on a list once a newer one arrives.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                controller.navigationItemProvider.getBottomNavNavigationItems().collectLatest {
                    // Items without an entry are left out; if two entries share a menu id,
                    // associateBy keeps the later one.
                    controller.delegatesByMenuEntryId = it.filter {
                        it.getEntry() != null
                    }.associateBy {
                        it.getEntry()!!.type.menuEntryId()
                    }
                    // Remove menu items that have no matching navigation item anymore
                    val currentItems = bottomNavigationView.menu.iterator().asSequence().toList().map { it.itemId }
                    val navigationItemIds = it.map { it.getEntry()?.type?.menuEntryId() }
                    // Example: the menu holds ids A, B and C, and the new list maps to A and C, so
                    // B is removed.
                    val removableItems = currentItems.filter { itemId -> itemId !in navigationItemIds }

                    removableItems.forEach {
                        bottomNavigationView.menu.removeItem(it)
                    }

                    // index counts every emitted item, including those without an entry, so it
                    // becomes the add order and gaps are possible.
                    it.forEachIndexed { index, item ->
                        item.getEntry()?.let {
                            val menuItemId = it.type.menuEntryId()
                            var menuItem = bottomNavigationView.menu.findItem(menuItemId)
                            if (menuItem == null) {
                                menuItem = bottomNavigationView.menu.add(
                                    Menu.NONE,
                                    menuItemId,
                                    index,
                                    item.getTitle()
                                )
                            } else {
                                menuItem.title = item.getTitle()
                            }
                            // Follows the same rule as updateMenuItemIcon, with getCount() for the
                            // tab in selectedMenuEntryId and getOrder() for the rest. Here the
                            // plain resource is set untinted, and applyTheme then sets the tint
                            // list for the whole view.
                            menuItem.setIcon(if (controller.selectedMenuEntryId == null || controller.selectedMenuEntryId != menuItemId) item.getOrder() else item.getCount())
                        }
                    }
                    // Fantasy menu item is only visible when its content is valid
                    bottomNavigationView.menu.findItem(CoreContent.Type.FANTASY.menuEntryId())
                        ?.let { fantasyItem ->
                            val content = controller.settingsHelper.getContent(CoreContent.Type.FANTASY, null)
                            fantasyItem.isVisible = content != null && content.isValid()
                        }


                    controller.applyTheme(bottomNavigationView, bottomNavigationDivider)

                    // The size is that of the whole emitted list, not of the menu. A one-item list
                    // hides the bar and divider, and showIfMultipleItems will not bring them back
                    // while the menu holds one item.
                    if (it.size == 1 && bottomNavigationView.visibility == View.VISIBLE) {
                        bottomNavigationView.visibility = View.GONE
                        bottomNavigationDivider.visibility = View.GONE
                    }

                    // Runs after every emitted list, not only the first, so the after callback
                    // given to setup is called again on each update.
                    onReady.invoke(controller.selectedMenuEntryId)
                }
            }
        }
    }
}
