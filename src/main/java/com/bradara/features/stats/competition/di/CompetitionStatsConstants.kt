/*
 * Declares an empty internal class with no members or behavior.
 */
package com.bradara.features.stats.competition.di

internal class CompetitionStatsConstants
