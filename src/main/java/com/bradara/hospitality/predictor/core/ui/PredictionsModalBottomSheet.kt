/*
 * A bottom-sheet dialog fragment that opens fully expanded and hosts Compose content over a
 * transparent sheet container. When the fragment is not cancelable, every dismiss first asks for
 * confirmation. Dragging the sheet down to collapsed snaps it back to expanded and goes through
 * that same confirmation. themeConfig is lateinit, so it must be assigned before any read.
 */
package com.bradara.hospitality.predictor.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradara.euro2016.R
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

class PredictionsModalBottomSheet : BottomSheetDialogFragment() {

    lateinit var themeConfig: ThemeConfig
    var themeMode: Int = 0
    var initialTab: Int = 0

    /**
     * Non-cancelable sheets show a prompt. Its positive button does nothing and keeps the sheet
     * open, while its negative button calls super.dismiss to close. Calling dismiss there would
     * reopen the prompt instead.
     */
    override fun dismiss() {
        if (!isCancelable) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.hspcore_prompt_close_text)
                .setPositiveButton(R.string.hspcore_prompt_close_cancel) { _, _ -> }
                .setNegativeButton(R.string.hspcore_prompt_close_confirm) { _, _ ->
                    super.dismiss()
                }
                .show()
        } else {
            super.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is what makes the cast and
        // the access to its behavior possible.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behaviour = dialog.behavior

        // The sheet sizes to its content, skips the collapsed stop when hiding, and starts
        // expanded.
        behaviour.isFitToContents = true
        behaviour.skipCollapsed = true
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The state is set back to expanded before dismiss, so the sheet stays fully
                // visible behind the confirmation prompt. A cancelable sheet ignores collapse
                // here.
                if (!isCancelable && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ComposeView's parent is the sheet container supplied by the dialog. Its tint and
        // background are cleared so that only the Compose content draws anything visible.
        val container = view.parent as View
        container.backgroundTintMode = PorterDuff.Mode.CLEAR
        container.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        container.setBackgroundColor(requireContext().getColor(android.R.color.transparent))

        (view as ComposeView).setContent {
        }
    }

    companion object
}
