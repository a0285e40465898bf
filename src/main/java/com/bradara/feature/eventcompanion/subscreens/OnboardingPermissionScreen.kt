package com.bradara.feature.eventcompanion.subscreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Represents a full-screen onboarding UI that asks the user to turn on notifications.
 *
 * @param vm ViewModel responsible for permission state handling.
 * @param fakeNotificationData Mock notifications shown on the device illustration.
 * @param title The title text displayed in the screen.
 * @param subtitle The subtitle (description) text.
 * @param actionButton The label of the main action button.
 * @param overlayRes Drawable resource for background overlay.
 * @param animatedBg Drawable resource for the device background image.
 */
@Composable
fun OnboardingPermissionScreen(
    vm: INotificationPermissionViewModel,
    fakeNotificationData: List<FirebaseMessageModel>,
    title: String,
    subtitle: String,
    actionButton: String,
    @DrawableRes overlayRes: Int,
    @DrawableRes animatedBg: Int
) {
    val model = rememberNotificationPermissionModel(vm, NotificationSettingsNoData)

    // Navigation bar padding keeps the bottom-anchored button clear of the system navigation bar.
    val contentModifier = Modifier
        .fillMaxSize(1.0f)
        .navigationBarsPadding()

    // Children are matched to the constraint set by layoutId, which each child composable sets
    // itself. A child whose id has no reference in the set gets no constraints.
    ConstraintLayout(
        constraintSet = permissionScreenConstraintSet(),
        modifier = contentModifier
    ) {
        // Composed first so that it is placed first and the texts, button and notifications draw
        // over it.
        BackgroundComposition(modifier = Modifier.fillMaxSize(), overlayRes, animatedBg, fakeNotificationData)
        // When the model is null, no button is composed at all, whatever the permission state.
        model?.run {
            // The button is only offered while notifications are not yet enabled
            if (isPermissionGranted.value.not()) {
                TurnOrNotificationsButton(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = 40.dp
                    ),
                    text = actionButton,
                    model = this
                )
            }
        }
        DescriptionText(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m
            ),
            description = subtitle
        )
        TitleText(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m
            ),
            title = title
        )
    }
}

/**
 * Constraints of the permission screen: the button sits at the bottom, the description above it
 * and the title above the description.
 */
private fun permissionScreenConstraintSet(): ConstraintSet = ConstraintSet {
    val background = createRefFor(LayoutIds.BACKGROUND)
    val deviceBackground = createRefFor(LayoutIds.DEVICE_BG)
    val notificationContainer = createRefFor(LayoutIds.NOTIFICATION_CONTAINER)
    val button = createRefFor(LayoutIds.BUTTON)
    val title = createRefFor(LayoutIds.TITLE_TEXT)
    val description = createRefFor(LayoutIds.DESCRIPTION_TEXT)
    // Pinned to all four parent edges with fillToConstraints, so the overlay covers the whole
    // padded screen area.
    constrain(background) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    // The width is the parent width minus 50dp on each side. For example, a 360dp-wide screen
    // gives a 260dp device image.
    constrain(deviceBackground) {
        top.linkTo(parent.top, 62.dp)
        val sideMargin = 50.dp
        end.linkTo(parent.end, sideMargin)
        start.linkTo(parent.start, sideMargin)
        width = Dimension.fillToConstraints
    }
    constrain(notificationContainer) {
        // Positioned against the device image rather than the parent, so the notifications stay
        // inside the illustration. With a 260dp image, the container is 260 - 2 × 15 = 230dp wide
        // and starts 70dp below the image top.
        top.linkTo(deviceBackground.top, 70.dp)
        val sideMargin = 15.dp
        end.linkTo(deviceBackground.end, sideMargin)
        start.linkTo(deviceBackground.start, sideMargin)
        width = Dimension.fillToConstraints
    }
    constrain(button) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
    constrain(description) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The layout is stacked from the bottom up: button, then description, then title, so the
        // text block grows upward as the texts get longer.
        bottom.linkTo(button.top)
    }
    constrain(title) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(description.top)
    }
}

/**
 * Displays the layered background images and the fake notification component.
 *
 * @param modifier Modifier for the background image.
 * @param overlayDrawableRes Overlay image resource.
 * @param animatedBgDrawableRes Device background image resource.
 * @param messages Mock notifications to display.
 */
@Composable
private fun BackgroundComposition(
    modifier: Modifier,
    @DrawableRes overlayDrawableRes: Int,
    @DrawableRes animatedBgDrawableRes: Int,
    messages: List<FirebaseMessageModel>,
) {
    val backgroundModifier = modifier.layoutId(LayoutIds.BACKGROUND)
    Image(
        painter = painterResource(id = overlayDrawableRes),
        contentDescription = "",
        modifier = backgroundModifier,
        contentScale = ContentScale.Crop
    )

    val animatedBackgroundModifier = Modifier.layoutId(LayoutIds.DEVICE_BG)
    // Only the width is constrained, so FillWidth makes the height follow the drawable's aspect
    // ratio.
    Image(
        painter = painterResource(id = animatedBgDrawableRes),
        contentDescription = "",
        modifier = animatedBackgroundModifier,
        contentScale = ContentScale.FillWidth
    )

    val animatedNotificationsModifier = Modifier
        .layoutId(LayoutIds.NOTIFICATION_CONTAINER)
        .fillMaxWidth(1.0f)
        .wrapContentHeight()

    FakeNotificationComponent(
        animatedNotificationsModifier,
        messages
    )
}

/**
 * Displays the bold title text inside the permission screen.
 *
 * @param modifier Layout modifier.
 * @param title The title to display.
 */
@Composable
private fun TitleText(modifier: Modifier, title: String) {
    val titleModifier = modifier
        .layoutId(LayoutIds.TITLE_TEXT)
        .wrapContentHeight()
        .fillMaxWidth(1.0f)

    Text(
        text = title,
        modifier = titleModifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold)
}

/**
 * Displays the descriptive text below the title.
 *
 * @param modifier Layout modifier.
 * @param description Text to display.
 */
@Composable
private fun DescriptionText(modifier: Modifier, description: String) {
    val descriptionModifier = modifier
        .layoutId(LayoutIds.DESCRIPTION_TEXT)
        .wrapContentHeight()
        .fillMaxWidth(1.0f)

    Text(
        text = description,
        modifier = descriptionModifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.s_150_System)
}

/**
 * Displays the main action button.
 *
 * @param modifier Layout modifier.
 * @param text Button label.
 * @param model Model defining click behavior based on permission state.
 */
@Composable
private fun TurnOrNotificationsButton(modifier: Modifier, text: String, model: NotificationPermissionModel) {
    PrimaryButton(
        modifier = modifier
            .layoutId(LayoutIds.BUTTON)
            .fillMaxWidth(1.0f),
        text = text,
        onClick = {
            if (model.isPermissionGranted.value.not()) {
                // When the system prompt can no longer be shown, the only route left is the app's
                // settings page, so the click falls back to it.
                if (model.canRequestPermission()) {
                    model.requestPermission()
                } else {
                    model.openSettings()
                }
            }
        }
    )
}
