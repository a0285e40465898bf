/*
 * Open base for tracking events; GlobalTracker routes each one by its type.
 */
package com.bradara.feature.core.tracking.global

open class BaseTrackingEvent(val type: EventType)
