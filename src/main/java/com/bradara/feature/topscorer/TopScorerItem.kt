/*
 * Sealed root for the kinds of entries a top-scorer list holds.
 */
package com.bradara.feature.topscorer

sealed class TopScorerItem
