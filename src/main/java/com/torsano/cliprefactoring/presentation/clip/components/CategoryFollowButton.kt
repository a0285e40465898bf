/*
 * Renders a 48 by 60 dp follow control for a category: a round category image on top and, when
 * showIcon is set, a small follow or unfollow badge at the bottom center. Each tappable part is
 * backed by a ToggleButtonState, and both the click modifier and the registry from
 * ClipRegistryLocal use it. The registry gets both listeners in a DisposableEffect and loses them
 * when that effect is disposed. Visibility reports from trackVisibility set each listener's
 * enabled flag, and each listener's activeState draws a white square frame around its part. In
 * preview mode only two gray circles are drawn.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

@Composable
fun CategoryFollowButton(
    imageUrl: String?,
    isFollowed: Boolean,
    showIcon: Boolean,
    theme: UiTheme.Theme,
    settingsTheme: SettingsTheme?,
    onOpenFollowableCategory: () -> Unit,
    onFollow: () -> Unit,
    onUnfollow: () -> Unit,
) {
    // Read with safe calls below, so with no registry provided the add and remove steps are
    // skipped and only the click modifiers reach the listeners.
    val listenerManager = ClipRegistryLocal.current
    
    // Set by trackVisibility below, together with the listener's enabled flag. Its value seeds the
    // listener when it is created.
    val openFollowableCategoryEvent = remember { mutableStateOf(false) }
    val currentOnOpenFollowableCategory = rememberUpdatedState(onOpenFollowableCategory)
    // Remembered with no key, so this listener stays the same for the life of the composable; its
    // click calls the latest onOpenFollowableCategory.
    val openFollowableCategoryListener = remember {
        ToggleButtonState(openFollowableCategoryEvent.value) { currentOnOpenFollowableCategory.value.invoke() }
    }
    
    // Holds the badge's last reported visibility, written in its trackVisibility callback and read
    // only when the badge listener is created.
    val followableCategoryEvent = remember { mutableStateOf(false) }
    // Rebuilt whenever isFollowed changes, so the click branch is fixed at creation: with
    // isFollowed true a click calls onUnfollow, otherwise onFollow. The new instance starts from
    // the visibility last stored in followableCategoryEvent.
    val followableCategoryListener = remember(isFollowed) {
        ToggleButtonState(followableCategoryEvent.value) {
            if (isFollowed) onUnfollow.invoke() else onFollow.invoke()
        }
    }
    
    // Keyed on isFollowed because that key also rebuilds followableCategoryListener. On a change,
    // the old effect's onDispose removes the instances it captured, then this block adds the new
    // badge listener and re-adds the unchanged image listener. Without the key, the registry would
    // keep the outdated badge listener.
    DisposableEffect(isFollowed) {
        listenerManager?.addItem(openFollowableCategoryListener)
        listenerManager?.addItem(followableCategoryListener)
        
        onDispose {
            listenerManager?.removeItem(openFollowableCategoryListener)
            listenerManager?.removeItem(followableCategoryListener)
        }
    }
    
    // True when rendered by an inspection tool such as the Android Studio preview, where gray
    // circles take the place of the network images and no visibility tracking runs.
    val isInPreview = LocalInspectionMode.current
    
    Box(
        modifier = Modifier.size(width = 48.dp, height = 60.dp)
    ) {
        if (isInPreview) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray, RectangleShape)
                    .align(Alignment.TopCenter)
            )
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color.DarkGray, RectangleShape)
                    .align(Alignment.BottomCenter)
            )
        } else {
            // Read during composition, so a change in activeState recomposes this part and
            // switches the white frame on or off.
            val isFocused = openFollowableCategoryListener.activeState.value
            // The 2 dp frame comes before size and clip, so it is drawn square around the 48 dp
            // area, while the image and its always-on 1 dp white ring are clipped to a circle.
            Box(
                modifier = Modifier
                    .trackVisibility { visible ->
                        openFollowableCategoryEvent.value = visible
                        openFollowableCategoryListener.enabled = visible
                    }
                    .border(
                        width = 2.dp,
                        color = if (isFocused) Color.White else Color.Transparent,
                        shape = RectangleShape
                    )
                    .size(48.dp)
                    .align(Alignment.TopCenter)
                    .clip(CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .debounceClickable(onClick = openFollowableCategoryListener::click)
            ) {
                // The drawable placeholder is shown while imageUrl loads.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = stringResource(R.string.storyteller_accessibility_openCategoryBtn),
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.worldmode_selected_img)
                )
            }
                
            // Even when this is false, followableCategoryListener is still created and registered
            // above; only the badge and its visibility tracking are left out.
            if (showIcon) {
                // Built on each composition: a 20 by 20 dp disc in the theme's primary color, with
                // a white check mark when followed or a white plus otherwise.
                val iconVector = if (isFollowed) {
                    ImageVector.Builder(
                        name = "StorytellerIcFollowFollowed",
                        defaultWidth = 20.dp,
                        defaultHeight = 20.dp,
                        viewportWidth = 20f,
                        viewportHeight = 20f
                    ).addPath(
                        pathData = PathBuilder().apply {
                            // Draws a full circle of radius 10 as two half arcs: from (10,10) the
                            // relative move goes to (0,10), the first arc ends at (20,10) and the
                            // second returns to (0,10), filling the whole viewport.
                            moveTo(10f, 10f)
                            moveToRelative(-10f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
                        }.nodes,
                        fill = SolidColor(Color(theme.colors.primary.toLong()))
                    ).addPath(
                        // Check mark
                        pathData = PathBuilder().apply {
                            moveTo(15.224f, 6.81f)
                            curveTo(15.605f, 7.21f, 15.59f, 7.843f, 15.19f, 8.224f)
                            lineTo(8.2f, 14.881f)
                            lineTo(4.81f, 11.653f)
                            curveTo(4.41f, 11.272f, 4.395f, 10.639f, 4.776f, 10.239f)
                            curveTo(5.157f, 9.839f, 5.79f, 9.824f, 6.19f, 10.204f)
                            lineTo(8.2f, 12.119f)
                            lineTo(13.81f, 6.776f)
                            curveTo(14.21f, 6.395f, 14.843f, 6.41f, 15.224f, 6.81f)
                            close()
                        }.nodes,
                        pathFillType = PathFillType.EvenOdd,
                        fill = SolidColor(Color(0xFFFFFFFF))
                    ).build()
                } else {
                    ImageVector.Builder(
                        name = "StorytellerIcFollowDefault",
                        defaultWidth = 20.dp,
                        defaultHeight = 20.dp,
                        viewportWidth = 20f,
                        viewportHeight = 20f
                    ).addPath(
                        pathData = PathBuilder().apply {
                            moveTo(10f, 10f)
                            moveToRelative(-10f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
                            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
                        }.nodes,
                        fill = SolidColor(Color(theme.colors.primary.toLong()))
                    ).addPath(
                        // Plus sign
                        pathData = PathBuilder().apply {
                            // Traces the plus as one outline: both bars run from 5 to 15, the
                            // horizontal one between y 9.085 and 10.915 and the vertical one
                            // between x 9.081 and 10.91, so each is about 1.83 units thick around
                            // the center.
                            moveTo(5f, 10.915f)
                            horizontalLineTo(9.081f)
                            verticalLineTo(15f)
                            horizontalLineTo(10.91f)
                            verticalLineTo(10.915f)
                            horizontalLineTo(15f)
                            verticalLineTo(9.085f)
                            horizontalLineTo(10.91f)
                            verticalLineTo(5f)
                            horizontalLineTo(9.081f)
                            verticalLineTo(9.085f)
                            horizontalLineTo(5f)
                            verticalLineTo(10.915f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFFFFFFFF))
                    ).build()
                }
                
                // Passed as the AsyncImage error painter, so the vector icon appears when the
                // remote icon cannot be loaded. This includes a null iconUrl, which results when
                // settingsTheme or its icon set is absent.
                val fallbackPainter = rememberVectorPainter(iconVector)
                // Keyed on isFollowed and settingsTheme, so a change in either picks a new URL.
                val iconUrl = remember(isFollowed, settingsTheme) {
                    // Picks followedIcon or defaultIcon by isFollowed; a null anywhere in the
                    // chain gives a null URL.
                    settingsTheme?.behavior?.player?.followableCategoryIcons?.let { icons ->
                        if (isFollowed) icons.followedIcon else icons.defaultIcon
                    }
                }
                // Describes the action a tap performs, so an already followed category is
                // announced as unfollow.
                val contentDescription = if (isFollowed) {
                    stringResource(R.string.storyteller_accessibility_unfollow)
                } else {
                    stringResource(R.string.storyteller_accessibility_follow)
                }
                
                // Laid out like the image part: a square 2 dp frame while the badge listener is
                // active, then a 24 dp circle at the bottom center filled with the primary color
                // behind the icon.
                Box(
                    modifier = Modifier
                        .trackVisibility { visible ->
                            followableCategoryEvent.value = visible
                            followableCategoryListener.enabled = visible
                        }
                        .border(
                            width = 2.dp,
                            color = if (followableCategoryListener.activeState.value) Color.White else Color.Transparent,
                            shape = RectangleShape
                        )
                        .size(24.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color(theme.colors.primary), CircleShape)
                        .clip(CircleShape)
                        .debounceClickable(onClick = followableCategoryListener::click)
                ) {
                    // Keying on isFollowed discards the previous AsyncImage and its remembered
                    // state when the follow state flips, so the image for the new state starts
                    // fresh.
                    key(isFollowed) {
                        AsyncImage(
                            model = iconUrl,
                            contentDescription = contentDescription,
                            modifier = Modifier.fillMaxSize(),
                            error = fallbackPainter
                        )
                    }
                }
            }
        }
    }
}
