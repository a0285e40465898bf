package com.bradara.feature.match.api.di

import javax.inject.Qualifier

/**
 * Marks the network stack that MatchApiModule builds for the match API.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MatchAPI
