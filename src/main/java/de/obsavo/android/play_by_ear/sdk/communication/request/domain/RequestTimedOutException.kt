package de.obsavo.android.play_by_ear.sdk.communication.request.domain

/**
 * Request timed out => no response received
 */
internal class RequestTimedOutException(request: Request) : Error("Request ${request.path} timed out.")
