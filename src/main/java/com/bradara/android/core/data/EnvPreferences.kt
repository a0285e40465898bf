/*
 * Write-only contract for setting two environment override strings.
 */
package com.bradara.android.core.data

interface EnvPreferences {
    fun setEnvOverride(env: String)
    fun setRsEnvOverride(env: String)
}
