package com.bradara.calmetra.uclfantasy.framework.helper.date

/**
 * Deadlines told relative to now, such as "2 days left" or "Today, 18:00".
 */
interface FantasyRelativeTimeFormatter {
    /** The deadline as the home cards show it. */
    fun formatDeadlineCardRelativeTime(dateTime: String, dateTimeFormat: String): String

    /** The deadline of a match day as the team screens show it. */
    fun formatDeadlineRelativeTime(dateTime: String, dateTimeFormat: String): String
}
