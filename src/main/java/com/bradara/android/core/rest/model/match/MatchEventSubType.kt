package com.bradara.android.core.rest.model.match

import com.bradara.features.eidos.api.models.selritia.PostEvent

/**
 * The subtype of a legacy live blog match event post ("EventEnumSubType"): the same subtypes as
 * the built live blog's post events, read by name. SelriTiaAPIModule reads an unknown name as null.
 */
typealias MatchEventSubType = PostEvent.SubType
