/*
 * Draws a black full-screen column with a close button, the category's title and one follow
 * toggle, and picks the toggle's action on each tap. Whether the category is followed is read from
 * followStatuses by externalId on every recomposition, so the button's label and action reflect
 * the map as of the last recomposition. The limit dialog's visibility is local remembered state:
 * the button sets it and either dialog button clears it. System back goes to onClose.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.euro2016.R
import com.torsano.cliprefactoring.presentation.clip.components.FollowableCategoryLimitDialog
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.util.followablelayout.FollowableState

/**
 * The category screen that slides over the clips: the category's title, a close button and the
 * follow button. Following is offered while the category's type may follow more
 * ([limitsHolder]); past the limit the settings' limit dialog shows instead, when there is one.
 * [followStatuses] holds, by category id, whether the user follows it.
 */
@Composable
fun FollowableCategoryLayout(
    category: StorytellerCategory,
    modifier: Modifier,
    limitsHolder: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme,
    followableApi: FollowableState,
    followStatuses: HashMap<String, Any>,
    onClose: () -> Unit,
    onFollow: () -> Unit,
    onUnfollow: () -> Unit,
    onCategoryClick: () -> Unit,
    onCategoryShown: () -> Unit,
) {
    // The flag is true only from a follow tap past the limit until the dialog is dismissed. It is
    // lost if the layout leaves composition.
    val showLimitDialog = remember { mutableStateOf(false) }
    // Any value other than true, including a missing entry, counts as not followed.
    val isFollowed = followStatuses[category.externalId] == true
    // This is null when the holder has no limit for the category's type. In that case the dialog
    // never shows, and a follow goes to onFollow.
    val limit = limitsHolder.findCategoryLimit(category.type)

    // Because it is keyed on category, this fires on first composition and again only when a
    // different category is passed.
    LaunchedEffect(category) { onCategoryShown() }
    BackHandler(onBack = onClose)

    Column(modifier.fillMaxSize().background(Color.Black).statusBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = stringResource(R.string.storyteller_accessibility_closeBtn),
                    tint = Color.White,
                )
            }
            // A tap on the title, not on the close button, goes to onCategoryClick. weight(1f)
            // gives the title the row's remaining width.
            Text(
                text = category.displayTitle ?: category.name,
                modifier = Modifier.weight(1f).clickable(onClick = onCategoryClick),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
        Button(
            onClick = {
                when {
                    // The checks run in order. A followed category always unfollows, even past the
                    // limit. Blocking a follow needs both a status that allows no more follows and
                    // a limit config to show. For example, a false status with no limit config
                    // still calls onFollow.
                    isFollowed -> onUnfollow()
                    limitsHolder.findCategoryStatus(category.type)?.canFollowMoreCategories == false &&
                        limit != null -> showLimitDialog.value = true
                    else -> onFollow()
                }
            },
            modifier = Modifier.padding(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(theme.colors.primary)),
        ) {
            // The label names what a tap will do, from the same isFollowed as the click handler.
            Text(
                stringResource(
                    if (isFollowed) R.string.storyteller_accessibility_unfollow else R.string.storyteller_accessibility_follow
                )
            )
        }
    }

    // limit is checked again here, so the flag alone cannot show a dialog without a config. Both
    // buttons only clear the flag and never retry the follow.
    if (showLimitDialog.value && limit != null) {
        FollowableCategoryLimitDialog(
            limitConfig = limit,
            onDismiss = { showLimitDialog.value = false },
            onPrimaryAction = { showLimitDialog.value = false },
        )
    }
}
