package com.bradara.feature.eidos.ui.components.selritia.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.HtmlText

@Composable
fun SummaryComponent(modifier: Modifier, title: String, detailText: String, onClickLink: (String, String?) -> Unit) {
    // Padding comes after the caller's modifier, so it sits inside whatever size the caller sets.
    Column(modifier = modifier
        .padding(UefaTheme.sizes.spacing.m)
        .fillMaxWidth()
        .wrapContentHeight()) {

        Text(
            text = title,
            style = UefaTheme.typography.l_130_SystemBold,
            color = UefaTheme.colors.neutral.text01
        )

        // Takes colour as an ARGB Int and a View-style text style, hence toArgb and TextViewStyle.
        // The view hands on the context, the url and the link style: the url goes on, and the
        // link's text, which the view doesn't give, is null.
        HtmlText(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m), htmlText = detailText, color = UefaTheme.colors.neutral.text01.toArgb(), textViewStyle = TextViewStyle.fromTextStyle(
            LocalContext.current, UefaTheme.typography.s_150_System), onClickLink = { _, url, _ -> url?.let { onClickLink(it, null) } })
    }
}
