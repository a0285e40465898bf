/*
 * Sets the sheet's texts, minimum input length and mode, and is Serializable so it fits in the
 * arguments Bundle.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup

import java.io.Serializable

data class CreateOrJoinLeagueDataModel(
    val title: String,
    val hint: String,
    val buttonText: String,
    val minJoinLength: Int,
    val type: LeagueModalType
) : Serializable
