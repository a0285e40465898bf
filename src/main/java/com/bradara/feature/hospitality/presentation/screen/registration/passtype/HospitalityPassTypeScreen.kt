/*
 * Shows the hospitality pass type step: a collapsing toolbar above a form where the user picks a
 * pass, types a guest code and presses Continue. HospitalityPassTypeScreen starts the load once
 * and collects the view model's registration state. It then shows a loader, an error or the form.
 * Content puts the toolbar and PassTypeBody inside the scaffold. Pass choice, code input and
 * Continue go back to the view model as callbacks, while onNavigate, built from the NavController,
 * is fired from Continue when the model's moveNext is set.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.registration.GuestCodeTextField
import com.bradara.feature.hospitality.compose.registration.PassTypeSelectionRow
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTeamSelectionDestination
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Stateless layout for the loaded state: it draws only what the model holds and reports every user
 * action through the given callbacks.
 */
@Composable
fun Content(
    model: HospitalityPassTypeScreenStateModel,
    onPassSelected: (HospitalityUserDataModel.HospitalityPassDataType) -> Unit,
    onAccessCodeInputChange: (String) -> Unit,
    onContinueClicked: () -> Unit,
    appBarColor: Int,
    onNavigate: () -> Unit,
    onBack: () -> Unit
) {
    // The same remembered state goes to the scaffold and to the app bar content, so both read one
    // collapse state that survives recomposition.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier.imePadding().fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.StandardConfig,
        toolbar = {
            PassTypeAppBarContent(
                scaffoldState = scaffoldState,
                appBarColor = appBarColor,
                onBack = onBack
            )
        }
    ) {
        // Read inside the scaffold content so that a tap on the body can clear focus and close the
        // keyboard.
        val focusManager = LocalFocusManager.current
        PassTypeBody(
            model = model,
            onPassSelected = onPassSelected,
            onAccessCodeInputChange = onAccessCodeInputChange,
            onContinueClicked = onContinueClicked,
            onNavigate = onNavigate,
            // Tapping outside the input fields clears focus without a ripple.
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                focusManager.clearFocus()
            }
        )
    }
}

/**
 * Connects the view model to Content and picks what to draw from the current registration state.
 */
@Composable
fun HospitalityPassTypeScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel,
    accessCode: String?,
    isBootstrapProvisioning: Boolean,
    onBackPressed: () -> Unit,
    hideBottomBar: () -> Unit
) {
    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition, so a
    // later change to accessCode or isBootstrapProvisioning does not reload the data.
    LaunchedEffect(Unit) {
        hideBottomBar()
        viewModel.loadRegistrationData(
            accessCode = accessCode,
            isBootstrapProvisioning = isBootstrapProvisioning
        )
    }

    val tooltipColor = viewModel.tooltipText.collectAsStateWithLifecycle()
    // Each new emission recomposes the screen, and the when below switches on the value read here.
    val state = viewModel.registrationStateFlow.collectAsStateWithLifecycle().value

    when (state) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> PkAppError(data = viewModel.errorData)
        is UIState.Success -> {
            // onNavigate goes on to the team selection, while onBack goes through onBackPressed.
            Content(
                model = state.data,
                onPassSelected = viewModel::onPassSelected,
                onAccessCodeInputChange = viewModel::onAccessCodeInputChange,
                onContinueClicked = viewModel::onPassTypeContinueClicked,
                appBarColor = tooltipColor.value,
                onBack = onBackPressed,
                onNavigate = {
                    navController.navigate(HospitalityTeamSelectionDestination().route)
                }
            )
        }
    }
}

/**
 * The pass type form: the passes side by side, the guest code field and Continue. Continue always
 * answers: an incomplete choice shows the code field's error message (the tooltip), a complete one
 * goes on to the team selection.
 */
@Composable
private fun PassTypeBody(
    model: HospitalityPassTypeScreenStateModel,
    onPassSelected: (HospitalityUserDataModel.HospitalityPassDataType) -> Unit,
    onAccessCodeInputChange: (String) -> Unit,
    onContinueClicked: () -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
) {
    Column(modifier = modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.m)) {
        // filterIsInstance keeps only the entries that are pass data types. The wrapper drops a
        // null selection, so onPassSelected never receives null.
        PassTypeSelectionRow(
            passTypes = model.passes.filterIsInstance<HospitalityUserDataModel.HospitalityPassDataType>(),
            passType = model.initiallySelectedPassType,
            onPassSelected = { pass -> pass?.let(onPassSelected) },
            focusManager = focusManager,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        // The field starts with the auto-filled code, or with no text when none was given. Either
        // error flag is enough to mark it as an error.
        GuestCodeTextField(
            initialText = model.autoFillAccessCode?.code,
            isError = model.isAccessCodeError || model.displayToolTip,
            onAccessCodeInputChange = onAccessCodeInputChange,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
        // Focus is cleared before the view model is told, and navigation follows only when the
        // model's moveNext is true.
        PrimaryButton(
            text = stringResource(id = R.string.button_continue),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                focusManager.clearFocus()
                onContinueClicked()
                if (model.moveNext) onNavigate()
            },
        )
    }
}
