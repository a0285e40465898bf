/*
 * Qualifier that keeps the league base-URL String apart from any other String binding in the
 * graph.
 */
package com.bradara.feature.playerranking.api.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PlayerRankingLeagueAPI
