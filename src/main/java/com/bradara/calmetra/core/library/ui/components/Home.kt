/*
 * Builds one icon button whose drawable and click handler depend on whether CalmeTraUtil reports
 * the gaming app; the private Action composable draws that drawable tinted with the theme's
 * inverse color.
 */
package com.bradara.calmetra.core.library.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.R
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

/**
 * Both branches of Home go through this, so a change to icon styling here applies to the menu and
 * back icons alike.
 */
@Composable
private fun Action(
    @DrawableRes drawableRes: Int,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = drawableRes),
            contentDescription = "",
            tint = inverseColor()
        )
    }
}

/**
 * In the gaming app this icon opens the menu. Anywhere else it shows a back arrow and closes
 * CalmeTra.
 */
@Composable
fun Home() =
    if(CalmeTraUtil.isGamingApp()) Action(R.drawable.gh_core_lib_ic_menu, CalmeTra.Companion::openMenu)
    else Action(R.drawable.gh_core_lib_ic_back, CalmeTra.Companion::close)
