package com.torsano.ui.customviews

/**
 * An item that ChoiceList shows and hands back when tapped; the clip categories' StringChoice is
 * the kind the list renders.
 */
interface ChoiceItem
