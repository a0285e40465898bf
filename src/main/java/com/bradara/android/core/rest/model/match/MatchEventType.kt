package com.bradara.android.core.rest.model.match

import com.bradara.features.eidos.api.models.selritia.PostEvent

/**
 * The type of a legacy live blog match event post ("EventEnumType"): the same event types as the
 * built live blog's post events, read by name. SelriTiaAPIModule reads an unknown name as null.
 */
typealias MatchEventType = PostEvent.Type
