/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.bradara.feature.topscorer.tracking

class TopScorerCardsTracking
