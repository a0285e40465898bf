/*
 * Polls match data for one match day only while its screen is focused and the app is in the
 * foreground. A lifecycle observer sets a remembered foreground flag on pause and resume. An
 * effect keyed on focus, that flag and the view model's sentinel waits the sentinel's delay, then
 * calls matchesSentinel with a callback that requests main init. Any change to these keys cancels
 * the pending wait and starts a new one.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.model.Sentinel
import com.bradara.calmetra.predictor.core.model.getDelay
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.viewmodel.MatchDayViewModel
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun SyncMatches(
    matchDayId: Int, isFocused: Boolean, vmMain: MainViewModel, vm: MatchDayViewModel,
) {
    val (db, api) = LocalRepositories.current

    val lifecycle = LocalLifecycleOwner.current
    val foreground = remember { mutableStateOf(true) }
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> foreground.value = false
                Lifecycle.Event.ON_RESUME -> foreground.value = true
                else -> {}
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        // Removing the observer here keeps it from outliving the composition or a replaced
        // lifecycle owner.
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(isFocused, foreground.value, vm.sentinel) {
        if (!isFocused || !foreground.value) {
            // Resets the sentinel's state to INIT while hidden or paused; a null sentinel stays
            // null.
            vm.sentinel = vm.sentinel?.copy(s = Sentinel.Type.INIT.s)
            return@LaunchedEffect
        }
        // A null delay schedules no poll.
        vm.sentinel.getDelay()?.also { delaySeconds ->
            delay(delaySeconds.toInt().toDuration(DurationUnit.SECONDS))
            vm.matchesSentinel(api, db, matchDayId) {
                vmMain.requestInit(db, api)
            }
        }
    }
}
