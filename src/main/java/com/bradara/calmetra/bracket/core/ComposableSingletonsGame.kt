/*
 * Builds a composable root that takes a sponsor setter and starts the main view model once, using
 * the repositories from LocalRepositories and the theme parameters. It tracks whether the last
 * user seen was not anonymous. When a signed-in user becomes anonymous, it logs out, reloads the
 * bracket and opens the splash route with a cleared back stack. The navigation content is nested
 * inside overlay, toast and bottom-sheet wrappers.
 */
package com.bradara.calmetra.bracket.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.calmetra.bracket.core.screens.BottomSheetWrapper
import com.bradara.calmetra.bracket.core.screens.OverlayWrapper
import com.bradara.calmetra.bracket.core.screens.Screens
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.ToastWrapper
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel

internal val lambda1: @Composable ((String) -> Unit) -> Unit = { setSponsor ->
    val viewModel: MainViewModel = hiltViewModel()
    val tp = themeParams()
    val (firebaseDatabase, apiService) = LocalRepositories.current

    val user by Framework.user.observeAsState()

    val wasNotAnonymous = remember {
        // A null user counts as anonymous here, so the flag starts as false.
        mutableStateOf(user?.let { !it.anonymous } ?: false)
    }

    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so init runs once when the lambda enters composition and
        // not on each recomposition.
        viewModel.init(firebaseDatabase, apiService, tp, setSponsor)
    }

    NavigationWrapper(viewModel) { navigation ->
        val nav = LocalNavDispatcher.current

        fun updateWasNotAnonymous() {
            wasNotAnonymous.value = user?.let { !it.anonymous } ?: false
        }

        // This runs again on each change of user. The flag is refreshed only after the check, so
        // the check sees the previous user's state.
        LaunchedEffect(user) {
            val current = user
            // A user who was signed in has become anonymous: log out and restart from the splash screen.
            if (wasNotAnonymous.value && current != null && current.anonymous) {
                try {
                    viewModel.logout(firebaseDatabase)
                } catch (e: Exception) {
                    // If logout fails, the flag is still refreshed, but the bracket reload and the
                    // navigation are skipped.
                    updateWasNotAnonymous()
                    return@LaunchedEffect
                }
                try {
                    // Failures here and in navigation are ignored, so the flag update below always
                    // runs.
                    viewModel.loadBracket(firebaseDatabase, apiService)
                } catch (e: Exception) {
                }
                try {
                    nav.navigate(Screens.Splash.route, clearBackStack = true)
                } catch (e: Exception) {
                }
                updateWasNotAnonymous()
            } else {
                updateWasNotAnonymous()
            }
        }

        OverlayWrapper { blurModifier ->
            ToastWrapper {
                BottomSheetWrapper {
                    navigation(blurModifier)
                }
            }
        }
    }
}
