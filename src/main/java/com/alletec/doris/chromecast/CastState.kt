/*
 * Defines the app's cast states, a mapping from the Cast framework's int states, and two
 * predicates that group the states.
 */
package com.alletec.doris.chromecast

import com.google.android.gms.cast.framework.CastState as FrameworkCastState

enum class CastState {
    NO_DEVICES_AVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    PLAYING;

    companion object {
        /**
         * Maps the Cast framework's int state. PLAYING has no framework value; an unknown value
         * counts as NO_DEVICES_AVAILABLE.
         */
        fun from(state: Int): CastState = when (state) {
            FrameworkCastState.NOT_CONNECTED -> NOT_CONNECTED
            FrameworkCastState.CONNECTING -> CONNECTING
            FrameworkCastState.CONNECTED -> CONNECTED
            else -> NO_DEVICES_AVAILABLE
        }
    }
}

/**
 * PLAYING counts as active but not as connected or connecting, while NOT_CONNECTED and
 * NO_DEVICES_AVAILABLE satisfy neither predicate.
 */
fun CastState.isConnectedOrConnecting(): Boolean  =
    this == CastState.CONNECTED
            || this == CastState.CONNECTING

fun CastState.isActive(): Boolean  =
    this == CastState.CONNECTED
            || this == CastState.CONNECTING
            || this == CastState.PLAYING
