package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

/**
 * The actions of the player profile sheet's buttons; ButtonsAdapterBinder routes each to its callback.
 */
enum class ButtonDataId {
    MAKE_CAPTAIN,
    TRANSFER_OUT,
    SUB_IN,
    SUB_OUT,
    CANCEL_SUB,
    ADD_PLAYER,
    REMOVE_PLAYER,
    TRANSFER_IN,
    SHOW_FORWARD,
    SHOW_MIDFIELDER,
    SHOW_DEFENDER,
    SHOW_GOALKEEPER,
    RECOVER,
    SWITCH_ORDER
}
