package com.bradara.feature.playerpages.api.model

/** The squad list that a player is registered on. */
enum class SquadListType {
    A_LIST,
    B_LIST
}
