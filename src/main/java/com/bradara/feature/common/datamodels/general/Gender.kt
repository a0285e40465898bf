package com.bradara.feature.common.datamodels.general

/**
 * The gender of a competition or team. Preferences store it by name, so names must stay stable.
 */
enum class Gender {
    MALE,
    FEMALE;

    companion object {
        /**
         * Reads the genders stored by name in a preferences string set; other entries are skipped.
         */
        fun fromStringSet(names: Set<String>): Set<Gender> =
            names.mapNotNull { name -> entries.firstOrNull { it.name == name } }.toSet()

        /**
         * The gender of a team from its type detail: a women's team type ("WOMEN...") is FEMALE,
         * any other MALE.
         */
        fun parseTeamTypeDetail(teamTypeDetail: String?): Gender =
            if (teamTypeDetail?.contains("WOMEN", ignoreCase = true) == true) FEMALE else MALE
    }
}
