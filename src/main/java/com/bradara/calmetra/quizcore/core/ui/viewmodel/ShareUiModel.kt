/*
 * Immutable value that groups four strings for a share modal.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel

data class ShareUiModel(
    val loadLink: String,
    val modalTitle: String,
    val modalDesc: String,
    val loadText: String,
)
