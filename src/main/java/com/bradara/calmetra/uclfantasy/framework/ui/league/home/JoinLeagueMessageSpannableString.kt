/*
 * Builds a SpannableString from a message and gives the user name and the league name inside it
 * the same bold text appearance. It falls back to plain text when styling fails. Hilt injects the
 * application context, which TextAppearanceSpan needs to resolve the style resource.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import com.bradara.calmetra.uclfantasy.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class JoinLeagueMessageSpannableString @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun formatDescription(
        description: String, userName: String, leagueName: String
    ): SpannableString {
        // If either name is missing, indexOf yields -1 and setSpan rejects the negative start. The
        // catch then returns a fresh unstyled copy, which drops any span already set.
        return try {
            val spannableString = SpannableString(description)
            // Only the first occurrence is styled; for example, userName "Ana" in "Ana invited
            // you" gets the span from 0 to 3.
            val startIndex = spannableString.indexOf(userName)
            val endIndex = startIndex + userName.length
            // Exclusive-exclusive spans do not grow when text is inserted at their edges.
            spannableString.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance
                ),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val startLeagueNameIndex = spannableString.indexOf(leagueName)
            val leagueNameEndIndex = startLeagueNameIndex + leagueName.length
            spannableString.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.uclfantasy_FantasyTheme_BottomPopupMessage_SubTitleTextStyle_UserNameBoldTextAppearance
                ),
                startLeagueNameIndex, leagueNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } catch (_: Exception) {
            SpannableString(description)
        }
    }
}
