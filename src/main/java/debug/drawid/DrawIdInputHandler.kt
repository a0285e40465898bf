/*
 * Acts as a one-argument function whose input means different things depending on action. In
 * show-dialog mode it prompts for a draw id; in any other mode it opens the draw detail screen for
 * that id. The dialog's OK button gets a second instance built in open mode.
 */
package debug.drawid

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.ucl.ui.drawer.DebugMenuItems
import app.debug.settings.UrlDialogClickListener

class DrawIdInputHandler(private val menuItems: DebugMenuItems, private val action: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            // Throws ClassCastException unless input is an AppCompatActivity.
            ACTION_SHOW_DIALOG -> showDrawIdInputDialog(input as AppCompatActivity)
            else -> {
                // Every action other than 0 lands here. The id is passed on unchecked, and a
                // non-String input throws.
                val drawId = input as String
                menuItems.drawDetailOpener.openDrawDetail(
                    params = DrawDetailFragmentParams(
                        drawDefinition = DrawDetailFragmentParams.DrawDefinition(drawId = drawId),
                    ),
                )
            }
        }
    }

    companion object {
        private const val ACTION_SHOW_DIALOG = 0
        private const val ACTION_OPEN_DRAW = 1
    }

    private fun showDrawIdInputDialog(activity: AppCompatActivity) {
        // The text box is built from menuItems.context, while the dialog is built from the
        // activity.
        val inputTextBox = EditText(menuItems.context).apply {
            inputType = InputType.TYPE_CLASS_TEXT
        }

        AlertDialog.Builder(activity)
            .setTitle("Draw id to open:")
            .setView(inputTextBox)
            .setPositiveButton(
                com.bradara.euro2016.R.string.core_lib_ok,
                UrlDialogClickListener(DrawIdInputHandler(menuItems, ACTION_OPEN_DRAW), inputTextBox)
            )
            .setNegativeButton(com.bradara.euro2016.R.string.core_lib_cancel, DialogButtonListener(3))
            .show()
    }
}
