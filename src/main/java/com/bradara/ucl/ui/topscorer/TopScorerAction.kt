package com.bradara.ucl.ui.topscorer

/**
 * What a top scorer card runs when its video is clicked: TopScorerScreenViewModel hands a lambda
 * that clicks the player's video, and the card's click invokes it with no argument.
 */
typealias TopScorerAction = () -> Unit
