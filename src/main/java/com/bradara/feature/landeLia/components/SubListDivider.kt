/*
 * Emits a blank spacer of the theme's extra-small height, used to separate consecutive team groups
 * in the lazy list.
 */
package com.bradara.feature.landeLia.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SubListDivider() {
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))
}
