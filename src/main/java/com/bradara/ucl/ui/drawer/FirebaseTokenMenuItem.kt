/*
 * Debug drawer entry that fetches the Firebase Installations auth token and shows it in the shared
 * copy dialog. Navigation happens in navigateTo, so createFragment yields null. The token request
 * completes asynchronously, and only then is the navigator asked for an activity to host the
 * dialog.
 */
package com.bradara.ucl.ui.drawer

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.installations.FirebaseInstallations
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate

class FirebaseTokenMenuItem(private val items: DebugMenuItems) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_FIREBASE_INSTANCE_ID_SCREEN)

    override fun getTitle(): String = "Firebase Token (A/B testing)"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // Passing false lets a cached token be returned instead of forcing a refresh.
        FirebaseInstallations.getInstance().getToken(false)
            .addOnCompleteListener { task ->
                navigator.navigateWithCallback { activity ->
                    (activity as? AppCompatActivity)?.let {
                        // On failure the dialog shows the exception message, or an empty string
                        // when there is none.
                        items.showCopyDialog(
                            it,
                            title = "Instance ID/FID (Token)",
                            message = if (task.isSuccessful) task.result.token else task.exception?.message ?: ""
                        )
                    }
                }
            }
    }

    override fun getOrder(): Int = 0
}
