/*
 * Debug drawer entry that shows the Pushwoosh hardware id in the shared copy dialog. It supplies
 * no fragment. navigateTo reads the id, then asks the navigator for an activity and shows the
 * dialog only if that activity is an AppCompatActivity.
 */
package com.bradara.ucl.ui.drawer

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pushwoosh.Pushwoosh
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate

class PushwooshHwidMenuItem(private val items: DebugMenuItems) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_PUSHWOOSH_HWID_SCREEN)

    override fun getTitle(): String = "Pushwoosh HWID"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // Read once when the entry is picked, before the callback runs, and captured by the lambda
        // below.
        val hwid = Pushwoosh.getInstance().hwid

        navigator.navigateWithCallback { activity ->
            (activity as? AppCompatActivity)?.let {
                items.showCopyDialog(
                    it,
                    title = "Pushwoosh HWID",
                    message = hwid
                )
            }
        }
    }

    override fun getOrder(): Int = 0
}
