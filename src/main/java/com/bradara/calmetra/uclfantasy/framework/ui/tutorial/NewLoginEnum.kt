/*
 * Lists four login cases, each carrying a fixed integer code from 1 to 4.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

enum class NewLoginEnum(val seasonId: Int){
    PLAYED_LAST_SEASON(1),
    MISSED_LAST_SEASON(2),
    FIRST_SEASON(3),
    LOGOUT_USER(4)
}
