/*
 * Shows the favourite-team picker as a fully expanded bottom sheet and stores the team the user
 * picks. The dialog data arrives as a fragment argument, which onCreate injects before
 * onCreateView hands it to the Compose dialog. onCreateDialog sets the window background and the
 * expanded state. When the user saves, selectFav stores the team per gender, dismisses the sheet,
 * shows a snackbar, logs tracking when a name is present and writes the team's country code to the
 * ElriFen profile.
 */
package com.bradara.ucl.ui.homefeed

import android.app.Dialog
import android.graphics.Color as AndroidColor
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamPreferencesProvider
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialog
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import com.bradara.feature.homefeed.ui.models.ElrifenFavTeam
import com.bradara.idp.elrifen.ElrifenService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
@FragmentWithArgs
class ElriFenFavTeamDialogFragment : Hilt_ElriFenFavTeamDialogFragment() {
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var preferencesProvider: ElriFenFavTeamPreferencesProvider

    @Inject
    lateinit var navigator: Navigator

    /**
     * Only injectArguments in onCreate sets this, and reading it before then throws because it is
     * lateinit.
     */
    @com.hannesdorfmann.fragmentargs.annotation.Arg
    lateinit var data: ElriFenFavTeamDialogDataUI

    /**
     * The theme property passes this style to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads data.
        ElriFenFavTeamDialogFragmentBuilder.injectArguments(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val appTheme = themeProvider.theme
        // This theme colour paints the strip below the sheet in the layered background.
        val navigationBarColor = appTheme.colors.elevation.background
        return BottomSheetDialog(requireContext(), theme).also { dialog ->
            val displayMetrics = DisplayMetrics()
            dialog.window?.apply {
                // Fills displayMetrics with the display size, so heightPixels can serve as the
                // inset below.
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                setBackgroundDrawable(
                    LayerDrawable(
                        arrayOf(
                            ColorDrawable(AndroidColor.TRANSPARENT),
                            ColorDrawable(navigationBarColor.toArgb())
                        )
                    ).apply {
                        // The coloured layer is pushed down by the full display height: on a
                        // 2400-pixel-high display it starts at y = 2400, so only window area past
                        // that height takes the colour and everything above stays transparent.
                        setLayerInsetTop(1, displayMetrics.heightPixels)
                    }
                )
            }
            // Opens the sheet fully rather than at its peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        ComposeView(requireContext()).apply {
            setContent {
                provideTheme(themeProvider.theme) {
                    ElriFenFavTeamDialog(
                        data = data,
                        dismiss = remember(this@ElriFenFavTeamDialogFragment) {
                            // The action is keyed on the fragment, so the same instance survives
                            // recomposition.
                            { dismissAllowingStateLoss() }
                        },
                        save = ::selectFav
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dialog is null when the fragment is not shown as a dialog, and then no show listener is
        // set.
        dialog?.let { it.setOnShowListener(BottomSheetBackgroundListener(it)) }
    }

    private fun selectFav(team: ElrifenFavTeam, gender: Gender?) {
        // The choice is stored per gender, so a dialog without one stores nothing.
        gender?.let { preferencesProvider.saveFavTeam(favTeam = team, gender = it) }
        // Dismissing with state loss allowed lets a save close the sheet even after the state has
        // been saved.
        dismissAllowingStateLoss()
        navigator.showSnackbar(
            data = SnackbarData(
                message = ComposeStringBuilder(R.string.core_lib_club_add_favourite_team)
            )
        )

        // Tracking needs the international name, so a team without one is still saved but not
        // tracked.
        team.internationalName?.let { name ->
            FavouriteTrackerHelper.selectFavourite(
                teamInternationalName = name,
                trackingContext = FavFollowingTrackingContext.DIALOG
            )
        }

        // Also stores the chosen national team in the ElriFen profile
        this@ElriFenFavTeamDialogFragment.requireActivity().lifecycleScope.launch {
            // This runs on the activity's scope, which outlives this dialog after the dismiss
            // above, so the profile write is not tied to the fragment.
            ElrifenService.setProfileValue("idp_data_favourites_nationalTeams", team.countryCode)
        }
    }
}
