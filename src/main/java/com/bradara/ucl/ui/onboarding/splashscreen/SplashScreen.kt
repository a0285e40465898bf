/*
 * Collects the view model's state while the lifecycle allows, wraps the content in the state's
 * theme and hands it the state, context, spacer height and view model.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.core.utils.statusBarHeight

@Composable
fun SplashScreen(
    viewModel: SplashScreenFragmentViewModel
) {
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The top spacer clears the status bar height, converted from pixels to dp, plus medium
    // spacing.
    val logoSpacerTopHeight = statusBarHeight(LocalContext.current).pxToDp() +
        UefaTheme.sizes.spacing.m
    provideTheme(state.value.theme) {
        SplashScreenContent(state, context, logoSpacerTopHeight, viewModel)
    }
}
