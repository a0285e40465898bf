/*
 * Holds the text, length limits and create-or-join type that configure the sheet, and is
 * serializable so it can be passed in fragment arguments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup

import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.LeagueModalType
import java.io.Serializable

data class CreateOrJoinLeagueDataModel(
    val title: String,
    val hint: String,
    val buttonText: String,
    val minLength: Int,
    val maxLength: Int,
    val type: LeagueModalType
) : Serializable
