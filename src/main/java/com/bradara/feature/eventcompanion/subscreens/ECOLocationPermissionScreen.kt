/*
 * Shows a screen that asks the user to allow location access during event companion onboarding.
 * LocationPermissionStateContent collects the priming view model's UI state and shows a loader, an
 * error, or ECOLocationPermissionScreen. That screen places Content above
 * LocationPermissionButtons through shared layout ids. The primary button either asks for the
 * permission or opens the denied-twice path. A granted permission fires the screen data's grant
 * callback, and skipping fires its resign callback; each button tap is tracked first.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchSummary
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.LocationRow
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ILocationPrimingViewModel
import com.bradara.feature.permissions.compose.LocationPermissionModel
import com.bradara.feature.permissions.compose.rememberLocationPermissionModel
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel

@Composable
fun ECOLocationPermissionScreen(
    locationPermissionViewModel: ILocationPermissionViewModel,
    screenData: ECOSubScreen.LocationPermissionScreen
) {
    // Children are matched to the refs below only by the LocationLayoutIds set in their modifiers,
    // so a child without one is not constrained. Modifier order matters: background comes after
    // the safe-drawing and top padding, so the padded strip is left uncoloured.
    ConstraintLayout(
        constraintSet = ConstraintSet {
            val buttons = createRefFor(LocationLayoutIds.BUTTONS)
            val content = createRefFor(LocationLayoutIds.CONTENT)

            // Buttons stick to the bottom, the content sits right above them
            constrain(buttons) {
                centerHorizontallyTo(parent)
                bottom.linkTo(parent.bottom)
            }
            constrain(content) {
                centerHorizontallyTo(parent)
                bottom.linkTo(buttons.top)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(top = UefaTheme.sizes.spacing.xl)
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape
            )
    ) {
        // Declaring Content before the buttons does not affect placement; the constraints decide
        // where each one goes.
        Content(screenData)

        LocationPermissionButtons(
            rememberLocationPermissionModel(locationPermissionViewModel),
            screenData
        )
    }
}

@Composable
fun Content(screenData: ECOSubScreen.LocationPermissionScreen) {
    // The layout id ties this column to the content ref, which is anchored to the top of the
    // buttons.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .layoutId(LocationLayoutIds.CONTENT)
            .padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        // Held in local values so they can be passed to LocationRow and ECOMatchSummary, which
        // take spacings as parameters.
        val spacingLarge = UefaTheme.sizes.spacing.l
        val spacingMedium = UefaTheme.sizes.spacing.m
        val translations = screenData.translations

        Text(
            text = translations.locationPrimingTitle,
            style = UefaTheme.typography.xl_130_SystemBold,
            color = UefaTheme.colors.neutral.text01
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))

        Text(
            text = translations.locationPrimingDescription,
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.text02
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // The rounded clip comes before the rectangular background, so the panel is drawn with
        // rounded corners.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
                .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
        ) {
            LocationRow(spacingLarge, spacingMedium, translations.locationPrimingStandardBenefitTitle)

            // Matches from all places are flattened into one list in order. For example, places
            // with 2 and 3 matches give 5 rows, with the first place's rows first.
            LazyColumn {
                // Each match of every place gets its own spacer, including the last one, so the
                // rounded panel always ends with a medium gap.
                items(screenData.eventCompanionDetails.flatMap { it.matches }) { match ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ECOMatchSummary(spacingLarge, spacingMedium, match)

                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
                    }
                }
            }
        }
    }
}

@Composable
fun LocationPermissionStateContent(
    locationPermissionViewModel: ILocationPermissionViewModel,
    locationPrimingViewModel: ILocationPrimingViewModel) {

    // The value is re-read on each recomposition, and collection stops while the lifecycle is
    // below started.
    val state = locationPrimingViewModel.state.collectAsStateWithLifecycle().value

    when (state) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> ErrorStatusComponent()
        is UIState.Success -> ECOLocationPermissionScreen(
            locationPermissionViewModel,
            state.data as ECOSubScreen.LocationPermissionScreen
        )
    }
}

@Composable
fun LocationPermissionButtons(
    locationPermissionModel: LocationPermissionModel,
    screenData: ECOSubScreen.LocationPermissionScreen) {
    // Once the permission is granted (by the request below), the onboarding goes on.
    val granted = locationPermissionModel.permissionGranted.value
    // Keyed on granted, so the effect runs on first composition and again each time the value
    // changes. If the permission is already granted when the screen appears,
    // onGrantLocationPermission runs at once. A change from true to false calls nothing.
    LaunchedEffect(granted) {
        if (granted) screenData.onGrantLocationPermission()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .layoutId(LocationLayoutIds.BUTTONS)
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.m)
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // The click is tracked before the permission check, so a tap is tracked even when the
        // permission is already granted and nothing else happens.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = screenData.translations.locationPrimingActionButtonTitle,
            onClick = {
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition("spectator", "Accept location services", "spectator")
                )
                if (!locationPermissionModel.permissionGranted.value) {
                    // After a repeated denial Android shows no rationale and no system dialog, so
                    // the denied-twice dialog (to the settings) shows instead of a new request.
                    if (!locationPermissionModel.shouldShowRationale.value &&
                        locationPermissionModel.isLocationPermissionAlreadyRequested.value
                    ) {
                        locationPermissionModel.onAndroidLocationPermissionDeniedTwice()
                    } else {
                        // This runs on the first tap, when nothing has been requested yet, or
                        // while a rationale applies. For example, after one denial
                        // shouldShowRationale is true, so the request is made again. After a
                        // second denial it is false while already requested is true, which leads
                        // to the branch above.
                        locationPermissionModel.permissionRequest()
                    }
                }
            }
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // Skipping does not check the permission state: it always tracks the tap and calls
        // onResignLocationPermission.
        OutlinePrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = screenData.translations.locationPrimingSkipButtonTitle,
            onClick = {
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition("spectator", "Skip location services", "spectator")
                )
                screenData.onResignLocationPermission()
            }
        )

        // The larger final spacer keeps the skip button away from the bottom edge, which the
        // layout anchors to the parent.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
    }
}
