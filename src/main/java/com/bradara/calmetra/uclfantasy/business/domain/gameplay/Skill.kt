package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.Store

/**
 * A player's position as the players feed numbers it in `skill`. The names start as the English
 * defaults and take the translations once the game data is loaded (loadTranslationIntoSkill).
 */
enum class Skill(val id: Int, var short: String, var full: String) {
    GOALKEEPER(1, "GK", "Goalkeeper"),
    DEFENDER(2, "DEF", "Defender"),
    MIDFIELDER(3, "MID", "Midfielder"),
    FORWARD(4, "FWD", "Forward")
}

fun Int.getSkillBasedOnIndex(): Skill? = Skill.entries.firstOrNull { it.id == this }

/** The positions in the feed's order, goalkeepers first, as the position filter lists them. */
fun getSkills(): List<Skill> = Skill.entries

/**
 * Puts the translated position names into the entries. The translations feed keys them by the
 * English short label: in lower case for the short name ("gk" -> "GK") and as is for the full one
 * ("GK" -> "Goalkeepers"). A missing key keeps the name the entry has.
 */
fun loadTranslationIntoSkill(store: Store) {
    val keys = mapOf(
        Skill.GOALKEEPER to "GK",
        Skill.DEFENDER to "DEF",
        Skill.MIDFIELDER to "MID",
        Skill.FORWARD to "FWD"
    )
    keys.forEach { (skill, key) ->
        skill.short = store.getTranslation(key.lowercase()) { skill.short }
        skill.full = store.getTranslation(key) { skill.full }
    }
}
