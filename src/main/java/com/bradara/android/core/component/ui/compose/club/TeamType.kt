/*
 * Which kind of team something is: a club or a national team.
 */
package com.bradara.android.core.component.ui.compose.club

enum class TeamType {
    CLUB,
    NATIONAL_TEAM
}
