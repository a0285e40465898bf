/*
 * Hilt-injected view model that exposes only a ThemeProvider.
 */
package com.bradara.calmetra.ui.shared.editorial

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.panenka.compose.ThemeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * This ThemeProvider type differs from the one ArticlesComponent imports.
 */
@HiltViewModel
class EditorialArticleViewModel @Inject constructor(val themeProvider: ThemeProvider) : ViewModel() {}
