package de.obsavo.android.play_by_ear.sdk.communication.request.domain

/**
 * A request to the Play by Ear server: it is sent as JSON on the socket event named by path.
 */
interface Request {
    val path: String
}
