/*
 * Gathers fixed string keys in one object; each is a compile-time constant, so it can serve as a
 * `when` branch label.
 */
package com.bradara.calmetra.weurofantasy.business.interactor.feature_card

object CardImageKey {
    const val NO_LIVE_PLAYER = "NO_LIVE_PLAYER"
    const val LOB_SIGN_IN_CREATE_TEAM = "LOB_SIGNIN_CREATE_TEAM"
    const val LOB_SIGN_OUT_CREATE_TEAM = "LOB_SIGNOUT_CREATE_TEAM"
    /**
     * The stored text differs from the constant's name here and in both LOB entries, so compare
     * against the value.
     */
    const val SQUAD_ANNOUNCED = "FINAL_SQUAD"
    const val FIXTURE_ANNOUNCED = "FIXTURE_ANNOUNCED"
    const val CREATE = "CREATE_TEAM"
    const val END_OF_TOURNAMENT = "END_OF_TOURNAMENT"
    const val FINAL_LOGOUT = "FINAL_LOGOUT"
    const val FINAL_LOGIN_WITHOUT_TEAM = "FINAL_LOGIN_WITHOUT_TEAM"
}
