/*
 * Answers isAuthenticated by invoking onAuth immediately and synchronously, on the calling thread.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.uefatv.api.di.IUefaTvConfig

class UefaTvConfigImpl(private val loginManagerProvider: LoginManagerProvider): IUefaTvConfig {

    override fun isAuthenticated(onAuth: () -> Unit) {
        onAuth()
    }
}
