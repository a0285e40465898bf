package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/**
 * A player's position as the players feed numbers it in `skill`.
 */
enum class Skill(val id: Int, val short: String, val full: String) {
    GOALKEEPER(1, "GK", "Goalkeeper"),
    DEFENDER(2, "DEF", "Defender"),
    MIDFIELDER(3, "MID", "Midfielder"),
    FORWARD(4, "FWD", "Forward")
}

fun Int.getSkillBasedOnIndex(): Skill? = Skill.entries.firstOrNull { it.id == this }
