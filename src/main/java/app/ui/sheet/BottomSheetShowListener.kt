/*
 * Adjusts a dialog's design_bottom_sheet view once the dialog is shown, choosing the change by
 * kind. Kinds 0 and 1 do the same thing: expand the sheet and lock dragging, which needs the
 * dialog to be a BottomSheetDialog or the cast throws ClassCastException. Any other kind only
 * clears the view's background.
 */
package app.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradara.euro2016.R

class BottomSheetShowListener(
    @JvmField val dialog: Dialog,
    @JvmField val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // A layout without this view is left unchanged.
                if (sheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = false
                }
            }
            1 -> {
                val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = false
                }
            }
            else -> {
                val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                // This branch works on any Dialog; the safe call skips a missing view.
                sheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
