/*
 * Shows a tutorial message as a bottom sheet. onCreateDialog builds the sheet dialog and makes the
 * sheet container's background transparent once it is shown. onCreateView fills the sheet with
 * TutorialPageMessageContent, built from the constructor values, and routes each button to the
 * caller's lambdas and dismiss().
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.euro2016.R

/**
 * secondaryButtonRemoveBorder is passed on as hideBorder and defaults to false.
 */
class TutorialBottomSheetDialog(
    private val title: String,
    private val header: String,
    private val items: List<String>,
    private val primaryButtonText: String,
    private val secondaryButtonText: String,
    private val secondaryButtonRemoveBorder: Boolean = false,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Both button callbacks run before dismiss(), so caller code executes while the sheet is
        // still shown; onCloseClick only closes it.
        setContent { TutorialPageMessageContent(
            title = title,
            header = header,
            items = items,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            hideBorder = secondaryButtonRemoveBorder,
            onPrimaryClick = { onPrimaryClick(); dismiss() },
            onSecondaryClick = { onSecondaryClick(); dismiss() },
            onCloseClick = { dismiss() }
        ) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's theme so the dialog takes the style set on the fragment.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The content view is set only after onCreateDialog returns, so the sheet container is
        // looked up once the dialog shows.
        dialog.setOnShowListener {
            // If no view has this id, ?. skips the background change.
            dialog.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundResource(
                android.R.color.transparent
            )
        }
        return dialog
    }
}
