package com.bradara.calmetra.uclfantasy.business.domain.teammanger

/**
 * What the pitch is shown for: building a team (pick players, captain), managing the saved team
 * (transfers, substitutions), or viewing it (upcoming, live, final points).
 */
enum class Mode {
    TRANSFER,
    SUBSTITUTION,
    CAPTAIN_SELECTION,
    OPTIMISE,
    MANAGE_TRANSFER,
    MANAGE_SUBS,
    VIEW_TRANSFER,
    VIEW_SUBS,
    VIEW_UPCOMING,
    VIEW_LIVE,
    VIEW_POST_POINT,
    READ_ONLY
}

/** The modes in which players are bought and sold. */
fun isTransferMode(mode: Mode?): Boolean = mode == Mode.TRANSFER || mode == Mode.MANAGE_TRANSFER

/** The modes in which players swap between pitch and bench. */
fun isSubstitutionMode(mode: Mode?): Boolean = mode == Mode.SUBSTITUTION || mode == Mode.MANAGE_SUBS

/** The modes of building a new team. */
fun isCreate(mode: Mode?): Boolean =
    mode == Mode.TRANSFER || mode == Mode.SUBSTITUTION || mode == Mode.CAPTAIN_SELECTION
