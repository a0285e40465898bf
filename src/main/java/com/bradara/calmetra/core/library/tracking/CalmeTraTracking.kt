package com.bradara.calmetra.core.library.tracking

/**
 * Fixed keys and values used by this file's mapping lookups.
 */
private const val RC_CLIENT_ANY = "ANY"
private const val RC_MAPPING_EVENT = "_event"
private const val RC_MAPPING_NAME = "name"
private const val RC_MAPPING_NAME_MAPPED = "mapped_name"
