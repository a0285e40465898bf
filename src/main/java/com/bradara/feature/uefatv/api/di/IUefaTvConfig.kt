package com.bradara.feature.uefatv.api.di

/**
 * What the UEFA TV feature needs from the app: running an action for an authenticated user.
 */
interface IUefaTvConfig {
    fun isAuthenticated(onAuth: () -> Unit)
}
