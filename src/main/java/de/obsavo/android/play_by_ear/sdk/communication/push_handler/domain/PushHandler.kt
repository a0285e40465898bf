package de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain

/** Handles the data of a push that the server sends on a socket topic. */
fun interface PushHandler {
    operator fun invoke(data: Any)
}
