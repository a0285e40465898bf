package com.bradara.feature.core.tracking.global

import android.os.Bundle

/**
 * Instances come only from create, which leaves extras null, so APP_EVENT logging passes a null
 * bundle.
 */
class DataTrackingEvent private constructor(
    type: EventType,
    val key: String,
    val value: String?,
    val extras: Bundle?,
) :
    BaseTrackingEvent(type) {

    companion object {
        fun create(eventType: EventType, key: String, value: String?) =
            DataTrackingEvent(type = eventType, key = key, value = value, extras = null)

        /** An event that carries its values in [extras]. */
        fun fromBundle(eventType: EventType, key: String, extras: Bundle?) =
            DataTrackingEvent(type = eventType, key = key, value = null, extras = extras)
    }

    /**
     *
     * Format message example:
     *  "'%s' event with type %s with value [%s]"
     */
    override fun toString(): String {
        // Placeholders are filled in order: key, type, value.
        return "'%s' event with type %s with value [%s]".format(key, type, value)
    }
}
