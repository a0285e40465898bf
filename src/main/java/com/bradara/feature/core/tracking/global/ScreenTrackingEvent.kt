/*
 * Screen event, always of type CURRENT_SCREEN; GlobalTracker neither stores nor forwards a null
 * name.
 */
package com.bradara.feature.core.tracking.global

class ScreenTrackingEvent(
    val screenName: String?,
) :
    BaseTrackingEvent(
        EventType.CURRENT_SCREEN
    ) {

    override fun toString(): String {
        return "Screen Data event with type %s with screenName: %s".format(type, screenName)
    }
}
