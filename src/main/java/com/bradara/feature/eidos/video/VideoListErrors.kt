package com.bradara.feature.eidos.video

/**
 * The video list's load failed: no video id, no metadata for it, or an empty playlist.
 */
object GenericException : Exception()

/**
 * The video list could not load for want of a connection; the screen loads it again once one is back.
 */
object NoInternetConnection : Exception()
