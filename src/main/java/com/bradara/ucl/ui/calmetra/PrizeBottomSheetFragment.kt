/*
 * Shows the prize panel in a Material bottom sheet dialog that opens fully expanded, dims the
 * window behind it and has a transparent container. onCreateDialog configures the sheet's behavior
 * when the dialog is shown. onCreateView hosts the Compose prize panel with a fragment-scoped
 * PrizeViewModel and an activity-scoped PollGamesViewModel. onViewCreated clears the background of
 * the view's parent. The competition id comes from the ARG_COMPETITION_ID argument and may be
 * null.
 */
package com.bradara.ucl.ui.calmetra

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradara.feature.pollgames.screens.PrizePanelScreen
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.pollgames.vm.PrizeViewModel
import com.bradara.ucl.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PrizeBottomSheetFragment : Hilt_PrizeBottomSheetFragment() {
    private val prizeViewModel: PrizeViewModel by viewModels()
    /**
     * Shared with the activity, so other fragments of the same activity get this same instance,
     * while prizeViewModel lives only as long as this sheet.
     */
    private val pollGamesViewModel: PollGamesViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This configuration runs in the show listener, so it is applied each time the dialog is
        // shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, nothing here is applied and the sheet
            // keeps its default behavior.
            bottomSheet?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed and a peek height of 0, dragging down hides the sheet instead
                // of stopping at a collapsed height.
                behavior.skipCollapsed = true // Disable collapsed state, drag from top goes straight to dismiss
                behavior.isDraggable = true
                behavior.isHideable = true
                behavior.peekHeight = 0 // Set peek height to 0 so it doesn't show collapsed

                // Dim the background and tint the status bar with the overlay color
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val context = bottomSheet.context
                    val bottomSheetOverlayColor =
                        context.getColor(R.color.bottom_sheet_overlay_scrim)
                    // The scrim color tints the status bar, while the dim amount of 0.6 darkens
                    // the rest of the window behind the dialog.
                    bottomSheetDialog.window?.let { window ->
                        window.setDimAmount(0.6f)
                        window.statusBarColor = bottomSheetOverlayColor
                    }
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The competition id argument is passed through as-is, so the panel receives null when
            // it is absent.
            PrizePanelScreen(
                prizeViewModel,
                pollGamesViewModel,
                arguments?.getString("ARG_COMPETITION_ID"),
                onClosePressed = { dismiss() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make the bottom sheet container itself transparent
        (view.parent as View).setBackgroundColor(requireContext().getColor(android.R.color.transparent))
    }

    companion object
}
