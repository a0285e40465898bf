/*
 * Shows a full-height bottom sheet, drawn with Compose, in which the user edits player ranking
 * filters. The sheet's view model is seeded from the screen state passed in. Cancel or a dismiss
 * request closes the sheet. Done closes it and passes the screen's resulting state to the callback
 * given at construction. Height is forced twice: the peek height is set to the display height when
 * the dialog is created, and on each show the sheet view is stretched to its parent and expanded.
 */
package com.bradara.ucl.ui.playerranking

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterScreen
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PlayerRankingFilterBottomSheetDialogFragment(
    private val initialState: PlayerRankingScreenState,
    private val dependencies: Dependencies,
    private val competitionCode: String,
    private val doneFilterDialogClicked: (PlayerRankingScreenState) -> Unit,
) : Hilt_PlayerRankingFilterBottomSheetDialogFragment() {

    /** The sheet's own selection, seeded with the screen's state; Done hands it back. */
    private val viewModel: PlayerRankingFilterViewModel by viewModels {
        // The factory reads only the configuration from the initial state; the rest of that state
        // reaches the screen through its initialState parameter.
        viewModelFactory { initializer { PlayerRankingFilterViewModel(initialState.uefaCoreConfiguration) } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A peek height equal to the display height in pixels makes even the collapsed sheet cover
        // the screen; false applies it without animation.
        dialog.behavior.setPeekHeight(resources.displayMetrics.heightPixels, false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The title bar is removed here because a window feature must be requested before the
        // dialog's content view is set, or the window throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return ComposeView(requireContext()).apply {
            setContent {
                ProvideDependencies(dependencies) {
                    // The theme is picked by the competition code given at construction, inside
                    // the dependencies passed in rather than the host's composition.
                    provideTheme(dependencies.themeProvider.getThemeForCompetition(competitionCode)) {
                        // Done dismisses the sheet first and then hands the result to the caller.
                        // Cancel and dismissDialog use dismissAllowingStateLoss, which does not
                        // throw when the host's state is already saved.
                        PlayerRankingFilterScreen(
                            vm = viewModel,
                            initialState = initialState,
                            onCancelClicked = ::dismissAllowingStateLoss,
                            onDoneClicked = {
                                dismiss()
                                doneFilterDialogClicked(it)
                            },
                            dismissDialog = ::dismissAllowingStateLoss,
                        )
                    }
                }
            }
        }
    }

    /**
     * The lint suppression covers use of the Material library's design_bottom_sheet id below.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        if (dialog != null) {
            // The sizing runs in the show listener, so it is applied each time the dialog is
            // shown.
            dialog.setOnShowListener { _ ->
                val bottomSheetDialog = dialog as BottomSheetDialog

                // design_bottom_sheet is the Material container that holds the sheet content; the
                // !! below throws if the dialog has no such view.
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?

                val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                setupFullHeight(bottomSheet)
                behaviour.apply {
                    // Expanded so that the stretched sheet opens at its full height instead of
                    // resting at its peek.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Reassigning the layout params, rather than only changing their height, makes the view
     * request a new layout with the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
