/*
 * Declares a class with no members, marked @Singleton so a javax.inject container keeps one shared
 * instance.
 */
package com.bradara.feature.eventcompanion

import javax.inject.Singleton

@Singleton
class EventCompanionSpectatorCardTracking {
}
