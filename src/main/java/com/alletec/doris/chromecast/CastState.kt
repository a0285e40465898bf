package com.alletec.doris.chromecast

/**
 * PLAYING is excluded here, unlike isActive.
 */
fun CastState.isConnectedOrConnecting(): Boolean  =
    this == CastState.CONNECTED
            || this == CastState.CONNECTING

/**
 * This also counts PLAYING as active.
 */
fun CastState.isActive(): Boolean  =
    this == CastState.CONNECTED
            || this == CastState.CONNECTING
            || this == CastState.PLAYING
