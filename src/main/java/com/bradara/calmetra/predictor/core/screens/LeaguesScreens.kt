/*
 * Navigation route for the leagues list, declared as a Screens subtype.
 */
package com.bradara.calmetra.predictor.core.screens

sealed class LeaguesScreens(route: String) : Screens(route) {
    data object Leagues : LeaguesScreens("/leagues")
}
