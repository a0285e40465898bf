package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

/**
 * A match card's mini card that shows an image (the lineup and statistics cards).
 */
interface MiniCardImageViewModel
