/*
 * Hilt/Dagger qualifier that separates bindings tagged as the build-time environment.
 */
package com.bradara.feature.core.configuration

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BuildTimeEnvironment
