package com.alletec.doris.chromecast.auth.messenger.message

/** The cast channels that the app talks to the receiver on. */
enum class MessageNamespace(val rawValue: String) {
    Queue("urn:x-cast:dice-queue"),
}
