/*
 * Draws a full-width rounded login promotion card whose row holds one weighted column of a title,
 * a body text and two buttons. The card node carries one joined content description, and with
 * mergeDescendants false the buttons stay separate accessibility nodes, each with its own
 * description and button role. Sign-up and login clicks go straight to the supplied lambdas.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.button.Button
import com.bradara.feature.core.panenka.compose.button.ButtonType
import com.bradara.feature.core.panenka.compose.button.StringAndOptionalIcon

/**
 * Login promotion card with sign-up and login buttons. Screen readers get one description built
 * from the visible strings instead of the individual texts, and each button on its own.
 */
@Suppress("ModifierMissing")
@Composable
internal fun LoginCard(
    modifier: Modifier,
    withPadding: Boolean = false,
    onSignUpClick: () -> Unit,
    onLoginClick: () -> Unit,
    onDismissClick: () -> Unit = {},
) {
    // These strings feed the spoken card description and the button descriptions; the visible
    // texts and labels read the same resource ids again, so spoken and shown wording match.
    val contentDescriptionTitle = stringResource(id = R.string.core_lib_login_promotion_card_title)
    val contentDescriptionText = stringResource(id = R.string.core_lib_login_promotion_card_text)
    val contentDescriptionSignIn = stringResource(id = R.string.core_lib_login_promotion_card_login)
    val contentDescriptionRegister = stringResource(id = R.string.core_lib_login_promotion_card_signup)
    // Localised word for the button role, appended after each button name in the card description
    // so the joined text names both actions as buttons.
    val accessibilityRoleButton = stringResource(id = R.string.accessibility_role_button)

    // joinToString uses its default separator, a comma and a space, after each item's own trailing
    // period, so title T, text X, login L, sign-up S and role word B give "T. , X. , \n, L. B , S.
    // B ".
    val cardDescription = mutableListOf<String>().apply {
        add("$contentDescriptionTitle. ")
        add("$contentDescriptionText. ")
        // The line break is an item of its own, so it sits between two separators rather than
        // replacing one.
        add("\n")
        add("$contentDescriptionSignIn. $accessibilityRoleButton ")
        add("$contentDescriptionRegister. $accessibilityRoleButton ")
    }.joinToString()

    // fillMaxWidth is applied after the caller's modifier, so the card fills the width the
    // caller's constraints allow.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                contentDescription = cardDescription
            },
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.background
    ) {
        // With withPadding the row is inset on all sides by the corner-radius size, not a spacing
        // value; IntrinsicSize.Min makes the row as tall as the minimum intrinsic height of its
        // content.
        Row(
            modifier = Modifier
                .then(
                    if (withPadding) Modifier.padding(UefaTheme.sizes.roundCorners.m)
                    else Modifier
                )
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty clearAndSetSemantics removes each text from the accessibility tree, so the
            // card description speaks them; the buttons stay reachable and clickable.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = UefaTheme.sizes.spacing.m),
                verticalArrangement = Arrangement.spacedBy(
                    UefaTheme.sizes.spacing.m
                )
            ) {
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = stringResource(id = R.string.core_lib_login_promotion_card_title),
                    style = UefaTheme.typography.l_130_SystemBold,
                    color = UefaTheme.colors.neutral.text01
                )
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = stringResource(id = R.string.core_lib_login_promotion_card_text),
                    style = UefaTheme.typography.s_150_System,
                    color = UefaTheme.colors.neutral.text02
                )
                // Primary sign-up button, placed first; its semantics give it the text it shows as
                // description and mark it a button, and the padding adds space on top of the
                // column's spacedBy gap.
                Button(
                    modifier = Modifier
                        .semantics {
                            contentDescription = contentDescriptionRegister
                            role = Role.Button
                        }
                        .padding(top = UefaTheme.sizes.spacing.m),
                    stringAndOptionalIcon = StringAndOptionalIcon(
                        stringResource(id = R.string.core_lib_login_promotion_card_signup)
                    ),
                    buttonType = ButtonType.Primary,
                    onClick = onSignUpClick
                )
                // Secondary login button, last in the column, with its own description and role
                // like the sign-up button.
                Button(
                    modifier = Modifier.semantics {
                        contentDescription = contentDescriptionSignIn
                        role = Role.Button
                    },
                    stringAndOptionalIcon = StringAndOptionalIcon(
                        stringResource(id = R.string.core_lib_login_promotion_card_login)
                    ),
                    buttonType = ButtonType.Secondary,
                    onClick = onLoginClick
                )
            }
        }
    }
}
