package com.bradara.feature.audiodescriptive.ui.models

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem

/**
 * Only id feeds key(), so entries that share an id share a key. isSelected reaches none of the
 * overrides.
 */
data class AudioDescriptiveLanguageModel(
                                         val id: String,
                                         val title: String,
                                         val isSelected: Boolean) : SwitcherItem<AudioDescriptiveLanguageModel> {
  override fun key(): String = id
  override fun text(): String = title
  override fun subtitle(): String? = null
  override fun iconRes(): Int? = null
  override fun extra(): Any? = null
}
