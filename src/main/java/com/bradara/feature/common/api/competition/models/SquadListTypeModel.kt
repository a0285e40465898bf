package com.bradara.feature.common.api.competition.models

/**
 * The squad list a player is registered on.
 */
enum class SquadListTypeModel {
    A_LIST,
    B_LIST;

    companion object {
        /** The list of the squad list's type, or null without one. */
        fun getSquadTypeFromName(type: SquadList.Type?): SquadListTypeModel? = entries.firstOrNull { it.name == type?.name }
    }
}
