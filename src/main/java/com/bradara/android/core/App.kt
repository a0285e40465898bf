/*
 * Stores an environment name as an override in the injected preferences and declares two
 * runtime-retained marker annotations.
 */
package com.bradara.android.core

import com.bradara.android.core.data.EnvPreferences
import kotlin.annotation.AnnotationRetention.RUNTIME

class App(
    val envPreferences: EnvPreferences,
) {

    fun setEnv(newEnv: String) {
        // Only these four exact names are stored; any other string falls through and changes
        // nothing.
        when (newEnv) {
            "INT" -> envPreferences.setEnvOverride("INT")
            "PRE" -> envPreferences.setEnvOverride("PRE")
            "PROD" -> envPreferences.setEnvOverride("PROD")
            "TEST" -> envPreferences.setEnvOverride("TEST")
        }
    }

    @Retention(RUNTIME)
    annotation class Env {
        companion object
    }
    @Retention(RUNTIME)
    annotation class RsEnv {
        companion object
    }
}
