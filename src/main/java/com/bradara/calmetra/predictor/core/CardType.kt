package com.bradara.calmetra.predictor.core

/**
 * The layout the home card takes for its status: the plain score/empty art (BASIC, BLANK), the
 * joker prompt (JOKER), the next match (MATCH) or the points earned (POINTS).
 */
internal enum class CardType { BASIC, BLANK, JOKER, MATCH, POINTS }
