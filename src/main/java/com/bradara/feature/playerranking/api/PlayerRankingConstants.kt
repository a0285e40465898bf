/*
 * Declares an empty internal class with no members, visible only inside this module.
 */
package com.bradara.feature.playerranking.api

internal class PlayerRankingConstants
