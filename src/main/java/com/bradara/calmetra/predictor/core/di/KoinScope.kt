/*
 * Runs composable content inside its own isolated Koin application loaded with one module. The
 * configuration lambda is remembered per module and keys the remembered application, so
 * recomposition reuses the same application until a different module is passed.
 */
package com.bradara.calmetra.predictor.core.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.compose.KoinIsolatedContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

@Composable
fun KoinScope(
    module: Module,
    content: @Composable () -> Unit
) {
    val configuration: KoinApplication.() -> Unit = remember(module) {
        { application: KoinApplication -> configureKoinApplication(module, application) }
    }
    val koinApp = remember(configuration) { koinApplication(configuration) }
    KoinIsolatedContext(context = koinApp, content = content)
}

private fun configureKoinApplication(module: Module, application: KoinApplication) {
    val modules = listOf(module)
    application.modules(modules)
}
