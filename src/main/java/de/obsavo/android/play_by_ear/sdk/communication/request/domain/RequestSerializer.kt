package de.obsavo.android.play_by_ear.sdk.communication.request.domain

import kotlinx.serialization.json.Json

/** Holds the Json that encodes each registered Request type. */
internal interface RequestSerializer {
    val json: Json
}
