/*
 * Decides whether the sheet logs the create-league screen or the join-league screen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup

import java.io.Serializable

enum class LeagueModalType : Serializable{
    CREATE,
    JOIN
}
