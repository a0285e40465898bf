/*
 * Compose entry point for the GDPR onboarding screen. It obtains the Hilt view model, collects its
 * uiState with lifecycle awareness and renders OnboardingGdprContent inside the view model's
 * theme, wiring the start button to onLetsStartBtnClick. A lifecycle observer is attached to the
 * current lifecycle owner for as long as the composable stays in composition.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
fun OnboardingGdprScreen(
    model: OnboardingGdprViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_START -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_RESUME -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_PAUSE -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_STOP -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_DESTROY -> {
                    /* nothing to do */
                }

                Lifecycle.Event.ON_ANY -> {
                    /* nothing here */
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer here keeps it from outliving the composition and staying
            // attached to the lifecycle.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Collection pauses below STARTED and recomposes on each new model, e.g. when the button is
    // disabled after a click.
    val state by model.uiState.collectAsStateWithLifecycle()

    provideTheme(model.theme) {
        OnboardingGdprContent(
            uiState = state,
            onLetsStartClick = model::onLetsStartBtnClick,
        )
    }
}
