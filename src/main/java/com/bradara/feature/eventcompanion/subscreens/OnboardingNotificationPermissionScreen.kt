/*
 * Builds an onboarding screen that asks the user to allow notifications: a full-screen background,
 * a device image overlaid with sample notifications, and a title, description and button stacked
 * up from the bottom. The ConstraintSet finds each child by a layout id, and each private
 * composable sets the matching layoutId on what it emits, so the two sides must use the same ids.
 * The permission model is remembered from the view model, and the button is shown only while that
 * model exists and reports the permission as not granted. Screen-reader semantics are set so that
 * the background is skipped and the device mockup is announced as a single hint.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.common.components.notification.permissions.NotificationList
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Lays out the screen; backgroundImage and logo are drawable resource ids handed to
 * painterResource, and a null modifier falls back to a plain Modifier.
 */
@Composable
fun OnboardingNotificationPermissionScreen(
    modifier: Modifier? = null,
    viewModel: INotificationPermissionViewModel,
    notifications: List<FakeNotificationData>,
    title: String,
    details: String,
    allowButtonText: String,
    backgroundImage: Int,
    logo: Int,
) {
    // collecting the ui state here
    val model = rememberNotificationPermissionModel(viewModel, NotificationSettingsNoData)

    // Places the UI elements by their LayoutIds
    val constraintSet = ConstraintSet {
        // Each ref is looked up by the id its child sets through layoutId; a child whose id has no
        // ref here is left unconstrained.
        val backgroundRef = createRefFor(LayoutIds.BACKGROUND)
        val deviceRef = createRefFor(LayoutIds.DEVICE_BG)
        val notificationsRef = createRefFor(LayoutIds.NOTIFICATION_CONTAINER)
        val buttonRef = createRefFor(LayoutIds.BUTTON)
        val descriptionRef = createRefFor(LayoutIds.DESCRIPTION_TEXT)
        val titleRef = createRefFor(LayoutIds.TITLE_TEXT)

        // Linking all four edges to the parent centres the background, and with fillMaxSize it
        // covers the whole screen.
        constrain(backgroundRef) {
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
        }
        // The device image is pinned to the top and centred horizontally.
        constrain(deviceRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // Sharing the device's top, start and end edges makes the notification list sit over the
        // device image.
        constrain(notificationsRef) {
            top.linkTo(deviceRef.top)
            start.linkTo(deviceRef.start)
            end.linkTo(deviceRef.end)
        }
        // The bottom stack is built upward: the button at the parent bottom, the description above
        // the button and the title above the description.
        constrain(buttonRef) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(descriptionRef) {
            bottom.linkTo(buttonRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(titleRef) {
            bottom.linkTo(descriptionRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = (modifier ?: Modifier)
            .fillMaxSize(),
    ) {
        // Background
        DeviceMockup(
            modifier = Modifier
                .fillMaxSize(),
            backgroundImageRes = backgroundImage,
            deviceImageRes = logo,
            fakeNotifications = notifications
        )
        // Primary Button, shown only while the permission is not granted
        if (model != null && !model.permissionGranted.value) {
            ActionButton(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = 40.dp,
                    ),
                text = allowButtonText,
                model = model,
            )
        }

        // Description text
        DescriptionText(
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m,
                ),
            text = details
        )

        // Title text
        val roleTitle = stringResource(R.string.accessibility_role_title)
        // Merging descendants and setting contentDescription makes a screen reader announce the
        // title, a period, then the localized role word, instead of the bare text.
        TitleText(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // read the title followed by its role
                    contentDescription = "$title. $roleTitle"
                }
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.m,
                ),
            text = title
        )
    }
}

/**
 * Emits three siblings straight into the caller's ConstraintLayout, each with its own layoutId;
 * the modifier passed in applies only to the background image.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DeviceMockup(
    modifier: Modifier,
    backgroundImageRes: Int,
    deviceImageRes: Int,
    fakeNotifications: List<FakeNotificationData>
) {
    // The same hint string describes both the device image and the notification list.
    val accessibilityHint = stringResource(R.string.accessibility_hint_onboarding_notifications)
    Image(
        painter = painterResource(backgroundImageRes),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .semantics {
                // make it invisible to screen reader
                invisibleToUser()
            }
            .layoutId(LayoutIds.BACKGROUND)
    )
    // Fit keeps the whole device image visible, whereas the background uses Crop to fill its
    // bounds and trim the overflow.
    Image(
        painter = painterResource(deviceImageRes),
        contentDescription = accessibilityHint,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .layoutId(LayoutIds.DEVICE_BG)
    )
    // The traversal group keeps the list's focus order together, and clearAndSetSemantics drops
    // the semantics of the individual rows so the sample notifications are read only as the hint.
    NotificationList(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
            }
            .clearAndSetSemantics {
                contentDescription = accessibilityHint
            }
            .layoutId(LayoutIds.NOTIFICATION_CONTAINER)
            .fillMaxWidth()
            .wrapContentHeight(),
        data = fakeNotifications)}

@Composable
private fun DescriptionText(modifier: Modifier, text: String) {
    // Fills the available width and wraps its height, so a longer text pushes the title further
    // up.
    Text(
        text = text,
        modifier = modifier
            .layoutId(LayoutIds.DESCRIPTION_TEXT)
            .wrapContentHeight()
            .fillMaxWidth(),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.s_150_System,
    )
}

@Composable
private fun TitleText(modifier: Modifier, text: String) {
    // Laid out like the description and differs only in its text style and layout id.
    Text(
        text = text,
        modifier = modifier
            .layoutId(LayoutIds.TITLE_TEXT)
            .wrapContentHeight()
            .fillMaxWidth(),
        color = UefaTheme.colors.neutral.text02,
        style = UefaTheme.typography.l_130_SystemBold,
    )
}

@Composable
private fun ActionButton(modifier: Modifier, text: String,   model: com.bradara.feature.permissions.compose.NotificationPermissionModel) {

    // The BUTTON layout id gives the button its bottom constraint, and it fills the width left
    // after the caller's padding.
    PrimaryButton(
        modifier = modifier
            .layoutId(LayoutIds.BUTTON)
            .fillMaxWidth(),
        text = text,
        onClick = {
            model.onAndroidNotificationPermissionDeniedTwice()
        }
    )
}
