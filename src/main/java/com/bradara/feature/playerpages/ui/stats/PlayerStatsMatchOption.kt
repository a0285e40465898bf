package com.bradara.feature.playerpages.ui.stats

/**
 * A match that the key stats section may offer in a dropdown. The section takes a list of them
 * but draws none, and no screen passes one yet.
 */
class PlayerStatsMatchOption
