/*
 * Holds the screen's text copies and builds a match's spoken description from them.
 */
package com.bradara.feature.audiodescriptive.ui.models

import android.content.Context
import com.bradara.euro2016.R

data class AudioDescriptiveCopies(
                                  val descriptionCopy: String,
                                  val liveNowCopy: String,
                                  val faqButtonContentDescription: String,
                                  val upcomingMatchesSectionTitleCopy: String,
                                  val upcomingMatchesSectionTitleContentDescription: String) {

  /**
   * Example: title "A v B", date "12 Jun" and hours "18:30" and "20:15" give "A v B. 12 Jun 18
   * 30", then the accessibility_to string, then "20 15". When isLive is true, the live copy and ".
   * " replace the date.
   */
  fun buildAccessibleDescription(context: Context, matchTitle: String, shortDate: String, fromHour: String, toHour: String, isLive: Boolean): String {
    // Replace the colon between hours and minutes with a space
    val f = fromHour.replace(Regex("([0-9]{1,2}):([0-9]{1,2})"), "$1 $2")
    val t = toHour.replace(Regex("([0-9]{1,2}):([0-9]{1,2})"), "$1 $2")

    val sb = StringBuilder(matchTitle).append(". ")
    if (isLive) sb.append(liveNowCopy).append(". ")
    else sb.append(shortDate).append(" ")
    sb.append(f).append(context.getString(R.string.accessibility_to)).append(t)
    return sb.toString()
  }
}
