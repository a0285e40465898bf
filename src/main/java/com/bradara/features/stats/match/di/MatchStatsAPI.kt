/*
 * Dagger qualifier that keeps this feature's network bindings apart from unqualified ones.
 */
package com.bradara.features.stats.match.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MatchStatsAPI
