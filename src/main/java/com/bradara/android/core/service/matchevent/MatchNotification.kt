package com.bradara.android.core.service.matchevent

/**
 * A match event notification that MatchEventNotificationService queues and hands on: goal banners
 * and headers, emotive goals, full-time and shoot-out notices.
 */
sealed class MatchNotification

/** The update calls for no notification. */
object NothingToBeDisplayed : MatchNotification()
