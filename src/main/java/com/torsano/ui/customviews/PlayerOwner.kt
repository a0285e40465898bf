package com.torsano.ui.customviews

/**
 * Whoever holds the shared story player (a page or an activity such as the TV clip screen). The
 * player keeps its current owner weakly; an Activity may take the player back from another owner.
 */
interface PlayerOwner
