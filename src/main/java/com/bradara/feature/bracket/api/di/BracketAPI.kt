/*
 * Defines a Dagger qualifier annotation, kept in compiled class files, for telling bindings apart.
 */
package com.bradara.feature.bracket.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BracketAPI
