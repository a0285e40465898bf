/*
 * A callable that starts the login flow for a fixed page type and extras inside an activity's
 * lifecycle coroutine scope.
 */
package com.bradara.ucl.helper.idp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.ucl.ui.MainActivity
import kotlinx.coroutines.launch

class StartLoginFlowFunction(
    private val activity: AppCompatActivity?,
    private val loginPageType: LoginManagerProvider.LoginPageType,
    private val extras: Map<*, *>,
): (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        (this.activity ?: (activity as? MainActivity))?.let { it.lifecycleScope.launch { LoginManagerProvider.get().startLoginFlow(loginPageType, it, extras) } }
    }
}
