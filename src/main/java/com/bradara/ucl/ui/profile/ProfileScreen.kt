/*
 * Draws the profile screen in Jetpack Compose. ProfileThemedScreen collects the view model's UI
 * state and theme with lifecycle awareness, provides that theme, and hands both to ProfileScreen,
 * which picks a layout by login state. Logged-in users get a collapsing toolbar scaffold: a
 * parallax background with a name-and-avatar header that fades out as it collapses, while a pinned
 * toolbar fades in. Logged-out users get a static background behind the toolbar, with the list
 * below it. Both layouts render ProfileItemsComponent, and user actions flow back through the view
 * model or each setting item's own click listener.
 */
package com.bradara.ucl.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.ui.profile.models.ProfileFooterUiModel
import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel
import com.bradara.android.core.ui.profile.models.ProfileLoginPromotionViewModel
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.android.core.ui.view.SpacingViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.homefeed.ui.LoginCard
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Each child is drawn only when its model field is non-null, so a null model leaves an empty,
 * padded ConstraintLayout.
 */
@Composable
fun ProfileHeaderView(
    modifier: Modifier,
    model: ProfileHeaderUiModel?,
) {
    ConstraintLayout(
        modifier =
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m,
                bottom = UefaTheme.sizes.spacing.s,
            ),
    ) {
        // Both references are created up front because the name's end constraint points at the
        // image reference.
        val (name, image) = createRefs()
        model?.name?.let { nameText ->
            Text(
                text = nameText,
                modifier =
                    Modifier.constrainAs(name) {
                        start.linkTo(parent.start)
                        end.linkTo(image.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // A bias of 0 pins the name to the start of the space between the parent
                        // and the avatar, instead of centring it there.
                        horizontalBias = 0f
                    },
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
        }

        // The margin is read here as a plain Dp so that the constraint lambda below can use it.
        val imageMargin = UefaTheme.sizes.spacing.s
        // A null imageUrl means no avatar is drawn, and no image request is built.
        model?.imageUrl?.let { url ->
            // The same drawable serves as placeholder, error and fallback image
            val request =
                LocalContext.current.newImageRequestBuilder()
                    .data(url)
                    .placeholder(2131232537)
                    .error(2131232537)
                    .fallback(2131232537)
                    .build()
            // The avatar is a fixed 48dp circle at the parent's end. Its top sits a margin below
            // the parent's top and its bottom a margin above the name's bottom, which centres it
            // against the name.
            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = "",
                modifier =
                    Modifier
                        .constrainAs(image) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, margin = imageMargin)
                            bottom.linkTo(name.bottom, margin = imageMargin)
                        }.clip(CircleShape)
                        .size(48.dp),
            )
        }
    }
}

/**
 * The function extends CollapsingToolbarScope so it can use parallax. With a ratio of 0.2 the
 * background moves more slowly than the collapsing toolbar, and the image is cropped to fill a box
 * of the given height.
 */
@Composable
fun CollapsingToolbarScope.HeaderBackground(
    height: Dp,
    imageResId: Int,
) {
    Box(
        modifier =
        Modifier
            .height(height)
            .parallax(0.2f),
    ) {
        Image(
            painter = loadPainter(imageResId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Filling the available size with a Bottom arrangement pushes both lines to the bottom of the
 * space. Colours come from the passed theme, while typography and spacing come from UefaTheme.
 */
@Composable
fun ProfileFooter(
    modifier: Modifier,
    theme: Theme,
    footerData: String,
) {
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .padding(
                top = UefaTheme.sizes.spacing.xl,
                bottom = UefaTheme.sizes.spacing.m,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.core_lib_made_with_love),
            color = theme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
        Text(
            text = footerData,
            color = theme.colors.neutral.text02,
            style = UefaTheme.typography.s_110_SystemBold,
        )
    }
}

/**
 * Only the BACK action reaches onBackPressed; any other toolbar action is ignored. The default
 * alpha of 1 draws the toolbar fully opaque.
 */
@Composable
fun ProfileToolbar(
    modifier: Modifier,
    title: String,
    alpha: Float = 1f,
    onBackPressed: () -> Unit,
) {
    GlobalToolbar(
        modifier = modifier.alpha(alpha),
        type = ToolbarType.REGULAR_TOOLBAR,
        title = title,
        onActionTap = { if (it.actionType == ToolbarActionType.BACK) onBackPressed() },
    )
}

/**
 * The header is laid out inside the collapsing toolbar scope, and its visibility follows the
 * toolbar state's progress.
 */
@Composable
internal fun CollapsingToolbarScope.CollapsingProfileHeader(
    state: CollapsingToolbarScaffoldState,
    config: AppBarConfig = LocalAppBarConfig.current,
    model: ProfileHeaderUiModel?,
    backgroundResId: Int,
) {
    // The background covers the app bar, a small gap and the tab area. For example, an app bar of
    // 56dp, spacing s of 8dp and tabs of 48dp give a 112dp header.
    val headerHeight = config.appbarHeight + UefaTheme.sizes.spacing.s + config.tabsHeight
    HeaderBackground(headerHeight, backgroundResId)
    // The road modifier moves the header from CenterStart when expanded to BottomStart when
    // collapsed. Its alpha equals the progress, so it is opaque when fully expanded (progress 1)
    // and invisible when collapsed (progress 0).
    ProfileHeaderView(
        modifier =
        Modifier
            .road(
                Alignment.CenterStart,
                Alignment.BottomStart,
                PaddingValues(top = config.titleVerticalPadding),
            ).height(config.collapsedAppbarHeight)
            .alpha(state.toolbarState.progress),
        model = model,
    )
}

/**
 * Entry point that binds the view model's flows to composition. provideTheme makes the collected
 * theme the one that theme lookups inside ProfileScreen resolve to.
 */
@Composable
internal fun ProfileThemedScreen(viewModel: ProfileScreenViewModel) {
    val state: ProfileScreenState by viewModel.uiState.collectAsStateWithLifecycle()
    val theme = viewModel.theme.collectAsStateWithLifecycle().value
    provideTheme(theme) {
        ProfileScreen(theme = theme, viewModel = viewModel, data = state)
    }
}

@Composable
fun ProfileScreen(
    theme: Theme,
    viewModel: ProfileScreenViewModel,
    data: ProfileScreenState,
) {
    // The scaffold state is remembered unconditionally, so it stays the same object across
    // recompositions; only the logged-in branch reads it.
    val state = rememberCollapsingToolbarScaffoldState()
    val flagEnabled by viewModel.flagEnabled.collectAsStateWithLifecycle()

    // The alert dialog is drawn only while the flag is off, and only when the state carries alert
    // data.
    if (!flagEnabled) {
        data.alertData?.let {
            AlertDialogContent(data = it, theme = theme)
        }
    }

    // With ExitUntilCollapsed, scrolling up first shrinks the toolbar to its collapsed height
    // before the body scrolls.
    if (data.isUserLoggedIn) {
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = state,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            appBarConfig = AppBarConfig.StandardConfig,
            toolbar = {
                CollapsingProfileHeader(
                    state = state,
                    model = data.profileHeaderUiModel,
                    backgroundResId = data.headerBackgroundResId,
                )
                ProfileToolbar(
                    modifier = Modifier.fillMaxWidth().pin(),
                    title = stringResource(R.string.title_profile),
                    alpha = 1f - state.toolbarState.progress,
                    onBackPressed = {
                        viewModel.onBackPressed()
                    },
                )
            },
            body = { ProfileItemsComponent(theme = theme, data = data, viewModel = viewModel) },
        )
    } else {
        // Without a collapsing toolbar, the background image is sized by matchParentSize to the
        // Box, so it spans exactly the toolbar's height, and the toolbar stays fully opaque.
        Column(Modifier.fillMaxSize()) {
            Box {
                Image(
                    painter = loadPainter(data.headerBackgroundResId),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
                ProfileToolbar(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.title_profile),
                    onBackPressed = {
                        viewModel.onBackPressed()
                    },
                )
            }
            ProfileItemsComponent(theme = theme, data = data, viewModel = viewModel)
        }
    }
}

@Composable
fun ProfileItemsComponent(
    theme: Theme,
    data: ProfileScreenState,
    viewModel: ProfileScreenViewModel,
) {
    // The list state is remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(theme.colors.elevation.background),
    ) {
        Box(Modifier.fillMaxSize()) {
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = UefaTheme.sizes.spacing.m),
                state = listState,
            ) {
                // Each item is dispatched by its runtime type, and unrecognised types render
                // nothing. No keys are given, so items are identified by their position.
                items(data.items) { item ->
                    when (item) {
                        is ProfileLoginPromotionViewModel -> {
                            // Both buttons report to the view model through trackLogin; only the
                            // login page type differs.
                            LoginCard(
                                modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                                onLoginClick = {
                                    viewModel.trackLogin(LoginManagerProvider.LoginPageType.LOGIN)
                                },
                                onSignUpClick = {
                                    viewModel.trackLogin(LoginManagerProvider.LoginPageType.SIGNUP)
                                },
                            )
                        }
                        is ProfileSettingUiModel -> {
                            ProfileSettingsComponent(item)
                        }
                        is SpacingViewModel -> {
                            // The gap height comes from a dimension resource, not from the item
                            // itself.
                            Spacer(Modifier.height(dimensionResource(R.dimen.profile_spacing_item_height)))
                        }
                        is ProfileFooterUiModel -> {
                            // The footer text is taken from the screen state's footer field, not
                            // from the list item.
                            ProfileFooter(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                theme = theme,
                                footerData = data.footer,
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}

/**
 * The modifier order matters here. The outer padding insets the row, the clip rounds it, and
 * clickable comes after the clip so the ripple stays inside the rounded shape. The inner padding
 * then spaces the content within the clickable area. The interaction source is remembered so the
 * same one is reused across recompositions.
 */
@Composable
fun ProfileSettingsComponent(item: ProfileSettingUiModel) {
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(horizontal = UefaTheme.sizes.spacing.s)
            .clip(
                RoundedCornerShape(UefaTheme.sizes.spacing.s),
            ).clickable(
                interactionSource = interactionSource,
                indication = ripple(color = UefaTheme.colors.neutral.text01),
            ) {
                // The click is delegated entirely to the item's own listener.
                item.onClickListener()
            }.padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = UefaTheme.sizes.spacing.m,
            ),
    ) {
        // The icon reference is needed even without an icon, because the title's start constraint
        // may point at it.
        val (icon, title, chevron) = createRefs()
        // The icon is 40dp including its inner padding, is tinted with the primary text colour,
        // and is vertically centred at the start.
        item.imageResId?.let { imageResId ->
            Image(
                painter = loadPainter(imageResId),
                contentDescription = "",
                modifier =
                Modifier
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }.size(40.dp)
                    .padding(UefaTheme.sizes.spacing.s),
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01),
            )
        }
        // A 40dp minimum height matches the icon's size, so rows without an icon are at least as
        // tall as rows with one. The title is centred within that height.
        Box(
            modifier =
            Modifier
                .heightIn(min = 40.dp)
                .constrainAs(title) {
                    // Without an icon the title starts at the parent's edge
                    start.linkTo(if (item.imageResId != null) icon.end else parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center,
        ) {
            // The item's titleTextColor is converted to a Compose Color, so each setting can
            // choose its own title colour. The end padding keeps the text off the row's trailing
            // edge.
            Text(
                text = item.title,
                color = Color(item.titleTextColor),
                style = UefaTheme.typography.s_150_System,
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.m),
            )
        }

        // The chevron appears only when showDetailDisclosure is set. It is pinned to the end,
        // vertically centred, and sized to spacing l.
        if (item.showDetailDisclosure) {
            Icon(
                painter = rememberAsyncImagePainter(R.drawable.navigation_chevron_right),
                contentDescription = "",
                modifier =
                Modifier
                    .constrainAs(chevron) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }.size(UefaTheme.sizes.spacing.l),
                tint = UefaTheme.colors.neutral.text02,
            )
        }
    }
}
