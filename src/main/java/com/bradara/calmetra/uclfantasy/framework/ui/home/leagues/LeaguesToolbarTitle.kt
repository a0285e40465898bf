/*
 * Supplies the fixed text Leagues through a function-typed singleton object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

object LeaguesToolbarTitle : () -> String {
    override fun invoke(): String {
        return "Leagues"
    }
}
