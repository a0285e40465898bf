/*
 * Footer data pairing a ComposeStringBuilder title with a required click handler that takes a
 * Context.
 */
package com.bradara.feature.match.ui.data

import android.content.Context
import com.bradara.feature.common.components.ComposeStringBuilder

data class TextLinkFooterData(
    val title: ComposeStringBuilder,
    val onClick: (Context) -> Unit,
) : BaseMatchUnitFooterData()
