/*
 * Dagger qualifier that keeps the competition statistics networking bindings apart from other
 * same-typed bindings.
 */
package com.bradara.features.stats.competition.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CompetitionStatsAPI
