package de.obsavo.android.play_by_ear.sdk.communication.response.domain

/** The server answered a request with an error instead of a response. */
internal class ResponseException(message: String) : Exception(message)
