/*
 * Qualifier that keeps the map's network bindings apart from unqualified ones of the same type.
 */
package com.bradara.feature.map.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class MapRetrofit
