package com.bradara.ucl.ui.drawer

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate

class DrawDetailMenuItem(
    private val items: DebugMenuItems,
) : NavigationItemDelegate() {
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_DRAW_DETAIL_SCREEN)

    override fun getTitle(): String = "Draw detail Opener"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? = null

    override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
        // The dialog needs an activity, so it is shown inside the navigator callback that
        // supplies one. createFragment returns null because this path handles navigation.
        navigator.navigateWithCallback { activity ->
            showDrawIdInputDialog(activity as AppCompatActivity)
        }
    }

    /** Asks for a draw id; OK opens that draw's detail screen. */
    private fun showDrawIdInputDialog(activity: AppCompatActivity) {
        val inputTextBox = EditText(items.context).apply {
            inputType = InputType.TYPE_CLASS_TEXT
        }
        AlertDialog.Builder(activity)
            .setTitle("Draw id to open:")
            .setView(inputTextBox)
            .setPositiveButton(R.string.core_lib_ok) { _, _ ->
                items.drawDetailOpener.openDrawDetail(
                    DrawDetailFragmentParams(
                        drawDefinition = DrawDetailFragmentParams.DrawDefinition(drawId = inputTextBox.text.toString()),
                    ),
                )
            }
            .setNegativeButton(R.string.core_lib_cancel, DialogButtonListener(3))
            .show()
    }

    override fun trackClick(competitionTrackingName: String) {
        // no tracking for this debug entry
    }

    override fun getOrder(): Int = 0
}
