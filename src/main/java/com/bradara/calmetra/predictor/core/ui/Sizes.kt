package com.bradara.calmetra.predictor.core.ui

/** The sizes the draw badge comes in, from the team lists up to the prediction sheet. */
enum class DrawSize { SMALL, NORMAL, MEDIUM, BIG }

/** The sizes the player-of-the-match badge comes in. */
enum class PotMSize { XSMALL, SMALL, NORMAL, BIG }

/** The sizes the right/wrong status badge comes in. */
enum class StatusSize { SMALL, NORMAL, BIG }
