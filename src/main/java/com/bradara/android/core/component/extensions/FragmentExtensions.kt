package com.bradara.android.core.component.extensions

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.provider.Settings
import android.view.OrientationEventListener

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The matching position must hold this long before the orientation lock is released.
 */
private const val DEBOUNCE_PERIOD_MS = 700L
/**
 * Values of the ACCELEROMETER_ROTATION system setting: 0 off, 1 on.
 */
private const val DISABLED = 0
private const val ENABLED = 1

@Suppress("TooGenericExceptionCaught")
fun Fragment.createVideoOrientationListener(): OrientationEventListener {
    val fragment = this
    // -1 means no pending event, 1 portrait, 0 landscape; shared by every callback of this
    // listener.
    var lastOrientationEvent = -1
    return object : OrientationEventListener(requireContext()) {

        override fun onOrientationChanged(orientation: Int) {
            // Portrait matches below 20 or above 340, or 160..200 upside down; ORIENTATION_UNKNOWN
            // (-1) also counts. Landscape matches 70..110 or 250..290.
            try {
                // Portrait
                val shouldSetPortrait = !(
                    (orientation <= 340 && 20 <= orientation) &&
                        (160 > orientation || orientation >= 201)
                    ) && requireActivity().requestedOrientation == SCREEN_ORIENTATION_PORTRAIT
                // Landscape
                val shouldSetLandscape = ((orientation in 250..290) || (orientation in 70..110)) &&
                    requireActivity().requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE

                // Acts only when the physical position agrees with the orientation the activity is
                // locked to.
                if (shouldSetPortrait || shouldSetLandscape) {
                    // Read before the delay, so a settings change during the wait is not seen.
                    val isAutoRotateOn = Settings.System.getInt(
                        requireActivity().contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        DISABLED
                    ) == ENABLED

                    @Suppress("OPT_IN_USAGE")
                    fragment.lifecycleScope.launch {
                        // If it is the first orientation event save it's result
                        if (lastOrientationEvent == -1) {
                            // Only the first event sets the flag; it stays set until a later check
                            // matches.
                            lastOrientationEvent = if (shouldSetPortrait) 1 else 0
                        }

                        // Wait to confirm orientation is continuously the same (in case user is still rotating the device)
                        delay(DEBOUNCE_PERIOD_MS)

                        // Only set new orientation if last confirmed orientation is the same we received and auto rotate is enabled
                        if (lastOrientationEvent == (if (shouldSetPortrait) 1 else 0) && isAutoRotateOn) {
                            // Reset so the next rotation starts a fresh wait; FULL_USER releases
                            // the lock and follows the user's rotation setting.
                            lastOrientationEvent = -1
                            requireActivity().requestedOrientation = SCREEN_ORIENTATION_FULL_USER
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures while reading the setting or launching the coroutine are ignored
            }
        }
    }

}
