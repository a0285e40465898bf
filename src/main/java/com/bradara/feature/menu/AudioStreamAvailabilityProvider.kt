package com.bradara.feature.menu

/**
 * Declares no members, so callers can use it only as a type.
 */
interface AudioStreamAvailabilityProvider
