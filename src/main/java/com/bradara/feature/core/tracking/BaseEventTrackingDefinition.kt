/*
 * Sealed root of the tracking definitions, so a when over them can be exhaustive.
 */
package com.bradara.feature.core.tracking

sealed class BaseEventTrackingDefinition
