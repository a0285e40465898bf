/*
 * A javax.inject qualifier, kept at runtime, that tells apart bindings of one type.
 */
package com.bradara.feature.audiodescriptive.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ObsavoSharedPreferences
