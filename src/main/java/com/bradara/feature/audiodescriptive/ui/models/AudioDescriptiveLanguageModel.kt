package com.bradara.feature.audiodescriptive.ui.models

import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem

/**
 * Only id feeds id(), so entries that share an id share a key. isSelected reaches none of the
 * overrides.
 */
data class AudioDescriptiveLanguageModel(
                                         val id: String,
                                         val title: String,
                                         val isSelected: Boolean) : SwitcherItem<AudioDescriptiveLanguageModel> {
  override fun id(): String = id
  override fun title(): String = title
  override fun subtitle(): String? = null
  override fun iconRes(): Int? = null
  override fun imageUrl(): Any? = null
}
