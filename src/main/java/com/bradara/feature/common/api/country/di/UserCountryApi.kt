/*
 * Qualifier annotation for telling injected bindings apart, kept in class files but not at
 * runtime.
 */
package com.bradara.feature.common.api.country.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserCountryApi
