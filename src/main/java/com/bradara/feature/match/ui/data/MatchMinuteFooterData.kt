/*
 * Footer data whose minute is typed Nothing?, so it can only be null.
 */
package com.bradara.feature.match.ui.data

data class MatchMinuteFooterData(
    val minute: Nothing? = null,
) : BaseMatchUnitFooterData()
