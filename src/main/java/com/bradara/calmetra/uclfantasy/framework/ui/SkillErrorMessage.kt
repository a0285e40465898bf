/*
 * Builds a map from the keys 1 to 4 to a position icon and a position-constraint message. In each
 * message, {POSITION} is replaced by that position's translated text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store

fun getSkillErrorMessage(store: Store): HashMap<Int, Pair<Int, String>> {
    // One template is fetched once and reused. Each entry replaces the {POSITION} placeholder in
    // its own copy, so the entries never affect each other.
    val defaultMessage = store.getTranslation("position_constraint")
    return hashMapOf(
        1 to Pair(
            R.drawable.uclfantasy_ic_position_goalkeepers,
            defaultMessage.replace("{POSITION}", store.getTranslation("gk_skill_error") { "goalkeepers" })
        ),
        2 to Pair(
            R.drawable.uclfantasy_ic_position_defenders,
            defaultMessage.replace("{POSITION}", store.getTranslation("def_skill_error") { "defenders" })
        ),
        3 to Pair(
            R.drawable.uclfantasy_ic_position_midfielders,
            defaultMessage.replace("{POSITION}", store.getTranslation("mid_skill_error") { "midfielders" })
        ),
        4 to Pair(
            R.drawable.uclfantasy_ic_position_forwards,
            defaultMessage.replace("{POSITION}", store.getTranslation("fwd_skill_error") { "forwarders" })
        ),
    )
}
