/*
 * Qualifier for the broadcasters network bindings; it is kept in class files but is not visible
 * through reflection.
 */
package com.bradara.features.broadcasters.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BroadcastersAPI
