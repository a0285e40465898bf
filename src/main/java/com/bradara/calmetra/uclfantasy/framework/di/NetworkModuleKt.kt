/*
 * Picks the API base URL for the current environment. JvmName sets the Java class name to
 * NetworkModuleKt instead of NetworkModuleKtKt.
 */
@file:JvmName("NetworkModuleKt")

package com.bradara.calmetra.uclfantasy.framework.di

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant

fun getBaseUrl(): String {
    // This when has no else, so any new Env value needs its own branch. Every URL ends in a slash,
    // as Retrofit requires of a base URL.
    return when (FantasyCalmeTraConstant.environment) {
        FantasyCalmeTraConstant.Env.PRE -> "https://pre.fantasy-hub.example/en/fantasy/"
        FantasyCalmeTraConstant.Env.INT -> "https://int.fantasy-hub.example/en/fantasy/"
        FantasyCalmeTraConstant.Env.PROD -> "https://www.fantasy-hub.example/en/fantasy/"
    }
}
