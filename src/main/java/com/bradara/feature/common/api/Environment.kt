/*
 * Four environment name constants. @StringDef lets lint limit String values annotated with
 * Environment to exactly these.
 */
package com.bradara.feature.common.api

import androidx.annotation.StringDef

@StringDef(
    Environment.PROD,
    Environment.INT,
    Environment.PRE,
    Environment.TEST,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class Environment {

    companion object {
        const val PROD = "PROD"
        const val INT = "INT"
        const val PRE = "PRE"
        const val TEST = "TEST"
    }
}
