/*
 * Builds a full-width ticket category card: a cropped background image stretched behind a centred
 * column holding a title, a description, an optional fixed-size image and an outline button. The
 * caller supplies all text and the click callback, and the card keeps no state of its own. The
 * column's content sets the card's height, and the background is linked to all four parent edges
 * so it covers whatever height results.
 */
package com.bradara.feature.ticketing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The index argument feeds only the background painter, and imageRes controls only whether the
 * inner image appears.
 */
@Composable
fun TicketCategories(
    title: String,
    description: String,
    buttonText: String,
    imageRes: Int?,
    index: Int,
    onButtonClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The background needs a reference because ConstraintLayout positions children through
        // their constrainAs links.
        val background = createRef()
        // Background image stretched over the whole card behind the content
        Image(
            painter = rememberAsyncImagePainter(index),
            contentDescription = null,
            modifier = Modifier.constrainAs(background) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sizes the image to the span between its linked edges, so it
                // takes the card's size rather than its own.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop
        )
        // The Column has no constraints, so it sits at the parent's top-start. It is composed
        // after the background, so it draws on top of it.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.s,
                    vertical = UefaTheme.sizes.spacing.m
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = UefaTheme.typography.l_130_SystemBold,
                color = UefaTheme.colors.neutral.text01,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text02,
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            // When imageRes is null, both the image and its trailing spacer are skipped, leaving
            // one large gap between the description and the button instead of two.
            imageRes?.let {
                Image(
                    painter = rememberAsyncImagePainter(it),
                    contentDescription = null,
                    modifier = Modifier
                        .width(222.dp)
                        .height(166.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
            }
            OutlinePrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                contentColor = UefaTheme.colors.brand.interaction
            ) {
                // The click is passed straight to the caller's callback, with no other handling
                // here.
                onButtonClick.invoke()
            }
        }
    }
}
