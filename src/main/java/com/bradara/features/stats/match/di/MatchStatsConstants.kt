/*
 * An empty class with no members; it holds no constants.
 */
package com.bradara.features.stats.match.di

class MatchStatsConstants
