/*
 * Turns a partly filled ThemeBuilder into a complete UiTheme.Theme by reading each optional
 * builder field and, when it is null, putting in either a fixed default or a value resolved
 * earlier in the same call. The order of the statements matters: palette and text colors are
 * resolved first, then reused as fallbacks by lists, story tiles, player, buttons, instructions,
 * home and engagement units. Where a default depends on light or dark mode, getForMode lets a
 * builder override win and otherwise picks by isDarkTheme. The function keeps no state between
 * calls, and each call builds new nested theme objects that it returns in a single UiTheme.Theme.
 */
package com.torsano.domain.entities.theme.builders

import android.graphics.Color
import android.view.Gravity
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.bradara.euro2016.R

/**
 * Resolves a [ThemeBuilder] into a [UiTheme.Theme], filling every value the builder
 * leaves unset with a default. Values are resolved **bottom-up**: the base colors
 * are resolved first and serve as defaults for the higher-level fields.
 *
 * Helper:
 * - [getForMode] -- value given → given; otherwise darkColor (dark mode)
 *   or lightColor (light mode).
 */
fun buildTheme(builder: ThemeBuilder, isDarkTheme: Boolean, name: String): UiTheme.Theme {

    /* 1. Bottom-up, do the not dependent primitive colors definition */

    //1.1 identify the base color palette
    val primaryColor = builder.pallet.primaryColor ?: Color.parseColor("#1C62EB")
    // Unset palette colors fall back to hex constants that Color.parseColor turns into ARGB ints;
    // these are literals, so the parse cannot fail at run time.
    val secondaryColor = builder.pallet.secondaryColor ?: Color.parseColor("#3BB327")
    // alertColor is reused below as the fallback alert color of the circular, rectangular and
    // player live chips and as the trivia quiz's secondary background.
    val alertColor = builder.pallet.alert ?: Color.parseColor("#E21219")

    //1.2. Text primitives
    // primary
    val primaryTextColor = builder.pallet.primaryTextBuilder.primary ?: Color.parseColor("#ffffff")
    // The muted variant is derived from the already resolved primaryTextColor, so a builder that
    // sets only the primary text color still gets matching muted and faded shades; an explicit
    // muted value replaces the derived one.
    val primaryTextMuted =
        builder.pallet.primaryTextBuilder.muted ?: primaryTextColor.alteredOpacity(0.85)

    // Faded uses factor 0.7, against 0.85 for muted, and is derived from primaryTextColor directly
    // rather than from the muted shade.
    val primaryTextFaded =
        builder.pallet.primaryTextBuilder.faded ?: primaryTextColor.alteredOpacity(0.7)

    // Arguments go in the order primary, muted, faded; later steps read them back as
    // primaryText.primary, .muted and .faded.
    val primaryText = UiTheme.Theme.ColorsTheme.TextColorsSetTheme(
        primaryTextColor,
        primaryTextMuted,
        primaryTextFaded
    )


    // secondary
    val secondaryTextColor = builder.pallet.secondaryTextBuilder.primary ?: Color.parseColor("#1A1A1A")
    // Same derivation as the primary text set, but based on secondaryTextColor, so overriding the
    // secondary primary color also shifts its muted and faded defaults.
    val secondaryTextMuted =
        builder.pallet.secondaryTextBuilder.muted ?: secondaryTextColor.alteredOpacity(0.85)

    // secondaryTextFaded is reused later as the default read-title color of circular tiles in
    // light mode and as the dark-mode text color of both live chip themes.
    val secondaryTextFaded =
        builder.pallet.secondaryTextBuilder.faded ?: secondaryTextColor.alteredOpacity(0.7)

    // Read back later as secondaryText.primary, .muted and .faded by buttons, instructions, home
    // and polls.
    val secondaryText = UiTheme.Theme.ColorsTheme.TextColorsSetTheme(
        secondaryTextColor,
        secondaryTextMuted,
        secondaryTextFaded
    )


    // Positional order is primary, secondary, alert, primary text set, secondary text set.
    val colorTheme = UiTheme.Theme.ColorsTheme(
        primaryColor,
        secondaryColor,
        alertColor,
        primaryText,
        secondaryText
    )


    // 2. Default font, used as fallback by other text properties
    val font = builder.font

    // 3. Primitive defaults

    //Corner radius
    val cornerRadius = builder.primitives.cornerRadius ?: 8

    // primitivesTheme.cornerRadius later becomes the fallback for button corners, so one builder
    // value changes both.
    val primitivesTheme = UiTheme.Theme.PrimitivesTheme(cornerRadius)


    // Search view
    // 1. Search icon
    val searchViewIcon = builder.searchView.icon ?: ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_ic_new_chevron_left)

    //2 Search text builder
    val searchTextFont = builder.searchView.searchTextBuilder.font ?: font
    // Search text defaults are size 22 and line height 28; the font falls back to the builder's
    // general font.
    val seachTextSize = builder.searchView.searchTextBuilder.size ?: 22
    val seachTextLineHeight = builder.searchView.searchTextBuilder.lineHeight ?: 28
    // TextCaseTheme.DEFAULT is the fallback case here and for every other unset text case and
    // transform that has a default in this function.
    val searchTextCase = builder.searchView.searchTextBuilder.textCase ?: TextCaseTheme.DEFAULT
    // Arguments go in the order font, size, line height, case.
    val searchTextTheme = UiTheme.Theme.SearchTheme.SearchTextTheme(
        searchTextFont,
        seachTextSize,
        seachTextLineHeight,
        searchTextCase
    )

    // search theme definition
    val searchTheme = UiTheme.Theme.SearchTheme(
        searchTextTheme,
        searchViewIcon
    )



    //4.Lists

    //4.1 Row
    val rowStartMargin = builder.lists.rowBuilders.leftMargin ?: 8
    // The builder's leftMargin and rightMargin become the row's start and end margins, with
    // defaults 8 and 12.
    val rowEndMargin = builder.lists.rowBuilders.rightMargin ?: 12
    // The content margin defaults to 12, the same as the end margin.
    val rowContentMargin = builder.lists.rowBuilders.contentMargin ?: 12

    // Arguments go in the order start, end, content margin.
    val rowTheme = UiTheme.Theme.ListsTheme.RowTheme(
        rowStartMargin, rowEndMargin, rowContentMargin
    )

    //4.2 Grid

    val gridSpacing = builder.lists.gridBuilders.spacing ?: 8
    // Without a builder value the grid shows 2 columns.
    val gridDefaultColumns = builder.lists.gridBuilders.defaultColumnSpan ?: 2
    // The builder's horizontalMargin and topMargin are passed on as the grid's padding values,
    // both 0 when unset.
    val gridHorizontalPadding = builder.lists.gridBuilders.horizontalMargin ?: 0
    // With both values unset the grid gets no top or horizontal offset, and only the spacing of 8
    // applies.
    val gridTopPadding = builder.lists.gridBuilders.topMargin ?: 0

    // Arguments go in the order spacing, columns, horizontal padding, top padding.
    val gridTheme = UiTheme.Theme.ListsTheme.GridTheme(
        gridSpacing,
        gridDefaultColumns,
        gridHorizontalPadding,
        gridTopPadding
    )

    //4.3 ListTitle
    val listTitleTextColor = getForMode(
        secondaryTextColor,
        primaryTextColor,
        builder.lists.listsTitle.listsTextColor,
        isDarkTheme
    )
    // The list title font has no fallback to the general font; the builder value is passed on as
    // it is.
    val listTitleFont = builder.lists.listsTitle.listsTitleFont
    // Default size 11 and line height 13 also become the fallback for the home second title and
    // the first rectangular title line.
    val listTitleSize = builder.lists.listsTitle.listsTitleSize ?: 11
    // The default line height of 13 sits 2 above the default size of 11.
    val listTitleLineHeight = builder.lists.listsTitle.listsTitleLineHeight ?: 13
    // The case falls back to TextCaseTheme.DEFAULT.
    val listTitleCase = builder.lists.listsTitle.listsTitleCase ?: TextCaseTheme.DEFAULT
    // The arguments are positional in getForMode's order (light, dark), so light mode gets
    // primaryTextColor and dark mode gets secondaryTextColor: the reverse of the list title color
    // above, which keeps title and background from sharing a color.
    val listsBackgroundColor = getForMode(
        primaryTextColor,
        secondaryTextColor,
        builder.lists.backgroundColor,
        isDarkTheme
    )

    // The constructor order is size, line height, color, case, font, which differs from the order
    // the locals are declared in.
    val listTitleTheme = UiTheme.Theme.ListsTheme.TitleTheme(
        listTitleSize,
        listTitleLineHeight,
        listTitleTextColor,
        listTitleCase,
        listTitleFont
    )

    // Both list flags default to true when the builder leaves them null.
    val forceListsTitle = builder.lists.forceListsTitle ?: true
    // automaticSessionLabel, like forceListsTitle, is only turned off by an explicit false in the
    // builder.
    val automaticSessionLabel = builder.lists.automaticSessionLabel ?: true

    //4.4 list theme definition

    val listsTheme =
        UiTheme.Theme.ListsTheme(
            rowTheme, gridTheme, listTitleTheme, listsBackgroundColor, forceListsTitle, automaticSessionLabel
        )


    //5.StoryTiles

    //5.1 Chip
    val chipTextSize = builder.storyTiles.chip.textSize ?: 11
    // The new chip is shown unless the builder sets showNew to false.
    val showNewChip = builder.storyTiles.chip.showNew ?: true
    // newTextColor has no default and is passed on as the builder gives it.
    val newTextColor = builder.storyTiles.chip.newTextColor

    // Arguments go in the order text color, show flag, text size.
    val chip = UiTheme.Theme.StoryTilesTheme.ChipTheme(
        newTextColor,
        showNewChip,
        chipTextSize
    )


    // 5.2 Story title

    val storyTitleTextSize = builder.storyTiles.title.textSize ?: 11
    // The story title defaults to size 11 and line height 13, the same numbers as the list title.
    val termTitleLineHeight = builder.storyTiles.title.lineHeight ?: 13
    // OR-ing with Gravity.TOP (0x30) always sets those bits and keeps the rest of the given value.
    // For example, the default 0x01 becomes 0x31.
    val storyTitleGravity = builder.storyTiles.title.gravity ?: Gravity.CENTER_HORIZONTAL
    // the title is always aligned to the top (0x30)
    val title =
        UiTheme.Theme.StoryTilesTheme.TitleTheme(
            storyTitleTextSize, termTitleLineHeight, storyTitleGravity or Gravity.TOP
        )


    //5.3.circular
    val circularTitleTextColorDarkMode =
        builder.storyTiles.circularTiles.title.darkModeTextColor
    // These two builder colors are not used as a pair per mode: the dark-mode value overrides the
    // unread title color in both modes, and the light-mode value overrides the read title color in
    // both modes.
    val circularTitleTextColorLightMode =
        builder.storyTiles.circularTiles.title.lightModeTextColor

    // With no override, light mode gets secondaryTextColor and dark mode gets primaryTextColor,
    // following getForMode's positional (light, dark) order.
    val circularTitleTextColor = getForMode(
        secondaryTextColor,
        primaryTextColor,
        circularTitleTextColorDarkMode,
        isDarkTheme
    )

    // For read tiles the faded shades are used instead. For example, in dark mode with no override
    // the result is primaryTextFaded.
    val circularTitleTextColorRead = getForMode(
        secondaryTextFaded,
        primaryTextFaded,
        circularTitleTextColorLightMode,
        isDarkTheme
    )

    // Arguments go in the order unread title color, read title color.
    val circularTitleTheme = UiTheme.Theme.StoryTilesTheme.CircularTileTheme.TitleTheme(
        circularTitleTextColor,
        circularTitleTextColorRead
    )

    // Unread tiles default to the palette primary color, so changing primaryColor alone also
    // recolors unread borders.
    val circularBorderColorUnread =
        builder.storyTiles.circularTiles.borderColorUnread ?: primaryColor

    // Read tiles default to a fixed parsed color that does not follow the palette.
    val circularBorderColorRead =
        builder.storyTiles.circularTiles.borderColorRead ?: Color.parseColor("#C1C1C1")

    // The custom unread and read border colors have no defaults and are passed through as the
    // builder gives them.
    val circularCustomBorderColorUnread = builder.storyTiles.circularTiles.customBorderColorUnread
    val circularCustomBorderColorRead = builder.storyTiles.circularTiles.customBorderColorRead

    // The border width defaults to 2 and the inner gap to 1.
    val circularBorderWidth = builder.storyTiles.circularTiles.borderWidth ?: 2
    val circularInnerGap = builder.storyTiles.circularTiles.innerGap ?: 1

    //liveChip
    val alertColorForLive= builder.storyTiles.circularTiles.liveChip.alertColor?: alertColor
    // The dark-mode text color falls back to secondaryTextFaded.
    val darkModeTextColor =  builder.storyTiles.circularTiles.liveChip.darkModeTextColor?: secondaryTextFaded
    // The text color and the background both default to primaryTextColor, so if neither is set
    // they resolve to the same int.
    val liveChipCircularTextColor: Int = builder.storyTiles.circularTiles.liveChip.textColor?: primaryTextColor
    val liveChipBackground: Int = builder.storyTiles.circularTiles.liveChip.background?: primaryTextColor
    // The drawables, icon colors and text transforms of the circular live chip are passed through
    // with no default.
    val liveChipDrawable = builder.storyTiles.circularTiles.liveChip.drawable
    val liveChipDarkModeDrawable = builder.storyTiles.circularTiles.liveChip.darkModeDrawable
    val liveChipIconColors = builder.storyTiles.circularTiles.liveChip.iconColors
    val liveChipTextTransform = builder.storyTiles.circularTiles.liveChip.textTransform
    val liveChipDarkModeTextTransform = builder.storyTiles.circularTiles.liveChip.darkModeTextTransform



    // The arguments follow the order of the locals above; the rectangular live chip below builds
    // the same type in the same order.
    val liveChipCircularTheme= UiTheme.Theme.LiveChipTheme(
        alertColorForLive,
        darkModeTextColor,
        liveChipCircularTextColor,
        liveChipBackground,
        liveChipDrawable,
        liveChipDarkModeDrawable,
        liveChipIconColors,
        liveChipTextTransform,
        liveChipDarkModeTextTransform
    )

    // pathGradient has no default.
    val circularPathGradient = builder.storyTiles.circularTiles.pathGradient
    // The circular tile theme gathers the title colors, the border colors and widths, the live
    // chip theme and the gradient.
    val circularTilesTheme =  UiTheme.Theme.StoryTilesTheme.CircularTileTheme(
            circularTitleTheme,
            circularBorderColorUnread,
            circularBorderColorRead,
            circularCustomBorderColorUnread,
            circularCustomBorderColorRead,
            circularBorderWidth,
            circularInnerGap,
            liveChipCircularTheme,
            circularPathGradient
    )

    //5.4 Rectangular
    // Title

    val rectangularTitleTextColorBuilder = builder.storyTiles.rectangularTiles.title.customTextColor ?: primaryText.primary
    // The rectangular title color falls back to primaryText.primary, which holds the same int as
    // primaryTextColor.
    val rectangularStoryTitleTheme = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme.TitleTheme(
        rectangularTitleTextColorBuilder
    )


    //unreadIndicator
    val unreadIndicatorImage = builder.storyTiles.rectangularTiles.unreadIndicator.image

    // The unread indicator is tinted with the palette primary color by default; its image has no
    // default.
    val unreadIndicatorTint = builder.storyTiles.rectangularTiles.unreadIndicator.tint ?: primaryColor

    // The indicator text color defaults to the primary text color.
    val unreadIndicatorTextColor: Int =  builder.storyTiles.rectangularTiles.unreadIndicator.textColor ?: primaryText.primary

    // The text size falls back to chipTextSize, which itself defaults to 11. For example, with
    // only chip.textSize = 13 set, the indicator text size also becomes 13.
    val unreadIndicatorTextSize=  builder.storyTiles.rectangularTiles.unreadIndicator.textSize ?: chipTextSize

    // The indicator text transform has no fallback.
    val unreadIndicatorTextTransform = builder.storyTiles.rectangularTiles.unreadIndicator.textTransform


    // Arguments go in the order image, tint, text color, size, transform.
    val unreadIndicatorTheme = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme.UnreadIndicatorTheme(
        unreadIndicatorImage,
        unreadIndicatorTint,
        unreadIndicatorTextColor,
        unreadIndicatorTextSize,
        unreadIndicatorTextTransform
    )


    //chipRetangular

    val chipRetangularGravity=builder.storyTiles.rectangularTiles.chip.gravity ?: Gravity.END

    // The chip gravity defaults to Gravity.END, a relative gravity that Android resolves against
    // layout direction, so in right-to-left layouts it sits at the left.
    val chipRetangularTheme = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme.ChipTheme(chipRetangularGravity)

    //live chip rectangular

    val liveChipRectangularAlertColor= builder.storyTiles.rectangularTiles.liveChip.alertColor ?: alertColor
    // secondaryText.faded holds the same value as secondaryTextFaded, so both live chip themes
    // share this default.
    val liveChipRectangularDarkModeTextColor= builder.storyTiles.rectangularTiles.liveChip.darkModeTextColor ?: secondaryText.faded
    // As on circular tiles, the text and background of the rectangular live chip both default to
    // the primary text color.
    val liveChipRectangularTextColor=builder.storyTiles.rectangularTiles.liveChip.textColor ?: primaryText.primary
    val liveChipRectangularBackground = builder.storyTiles.rectangularTiles.liveChip.background ?: primaryText.primary
    // The drawables, icon colors and transforms of the rectangular live chip are passed through
    // with no default.
    val liveChipRectangularDrawable = builder.storyTiles.rectangularTiles.liveChip.drawable
    val liveChipRectangularDarkModeDrawable = builder.storyTiles.rectangularTiles.liveChip.darkModeDrawable
    val liveChipRectangularIconScale =builder.storyTiles.rectangularTiles.liveChip.iconColors
    val liveChipRectangularTextTransform = builder.storyTiles.rectangularTiles.liveChip.textTransform
    val liveChipRectangularDarkModeTextTransform = builder.storyTiles.rectangularTiles.liveChip.darkModeTextTransform


    // Same constructor and argument order as the circular live chip theme, but fed from the
    // rectangular builder values.
    val liveChipRectangularTheme = UiTheme.Theme.LiveChipTheme(
        liveChipRectangularAlertColor,
        liveChipRectangularDarkModeTextColor,
        liveChipRectangularTextColor,
        liveChipRectangularBackground,
        liveChipRectangularDrawable,
        liveChipRectangularDarkModeDrawable,
        liveChipRectangularIconScale,
        liveChipRectangularTextTransform,
        liveChipRectangularDarkModeTextTransform
    )

    // The rectangular corner radius defaults to 8 on its own and does not follow primitivesTheme.
    // For example, with primitives.cornerRadius = 12 and nothing else set, buttons get 12 but
    // rectangular tiles keep 8.
    val rectCornerRadius = builder.storyTiles.rectangularTiles.cornerRadius ?: 8

    // Arguments go in the order title, chip, live chip, unread indicator, corner radius.
    val rectangularTheme = UiTheme.Theme.StoryTilesTheme.RectangularTileTheme(
        rectangularStoryTitleTheme,
        chipRetangularTheme,
        liveChipRectangularTheme,
        unreadIndicatorTheme,
        rectCornerRadius
    )


    //story tile

    val storyTilesTheme = UiTheme.Theme.StoryTilesTheme(
        title,
        chip,
        circularTilesTheme,
        rectangularTheme
    )

    //7. Player

    //7.1. Config
    val forceBottomRowHorizontalScroll =
        builder.player.forceBottomRowHorizontalScroll ?: false
    // Unlike forceBottomRowHorizontalScroll, which defaults to false, this flag and the next two
    // default to true.
    val forceIconThemePrimaryTextColor =
        builder.player.forceIconThemePrimaryTextColor ?: true
    val forceLiveChipThemePrimaryTextColor =
        builder.player.forceLiveChipThemePrimaryTextColor ?: true
    val forcePlayerTitleThemePrimaryTextColor =
        builder.player.forcePlayerTitleThemePrimaryTextColor ?: true

    //7.2. icons
    val shareIcon = builder.player.playerIcons.share ?: DrawableResource(R.drawable.storyteller_ic_share_white)
    // Every player icon default wraps an R.drawable id in DrawableResource; a builder value
    // replaces it completely.
    val closeIcon = builder.player.playerIcons.close ?: DrawableResource(R.drawable.storyteller_ic_link_close)
    val moreIcon = builder.player.playerIcons.more ?: DrawableResource(R.drawable.storyteller_ic_overflow_menu)

    // The heart icon is the outline default and the solid heart is a separate default.
    val heartIcon = builder.player.playerIcons.likeTheme.heart ?: DrawableResource(R.drawable.storyteller_ic_heart)
    val solidHeartIcon =  builder.player.playerIcons.likeTheme.solidHeart ?: DrawableResource(R.drawable.storyteller_ic_heart_solid)

    // Arguments go in the order outline heart, solid heart.
    val likeTheme = UiTheme.Theme.PlayerTheme.LikeTheme(
        heartIcon,
        solidHeartIcon
    )

    // Arguments go in the order share, close, more, like.
    val playerIconTheme = UiTheme.Theme.PlayerTheme.IconsTheme(
        shareIcon, closeIcon, moreIcon, likeTheme
    )

    //7.3.liveChip

    val liveChipTextColor = builder.player.playerLiveChip.textColor ?: primaryText.primary
    // The player live chip drawable and icon colors have no defaults.
    val liveChipDrawableColor =builder.player.playerLiveChip.drawable
    val liveChipColorScale=builder.player.playerLiveChip.iconColors
    // The player live chip alert color falls back to the palette alert color, like the tile live
    // chips.
    val liveChipAlertColor = builder.player.playerLiveChip.alertColor ?: alertColor
    // The text transform, background gradient and border color have no defaults and are passed
    // through.
    val liveChipTransform = builder.player.playerLiveChip.textTransform

    // backgroundGradient and borderColor are read from the builder directly here and given no
    // default.
    val livePlayerTheme = UiTheme.Theme.PlayerTheme.LiveChipPlayerTheme(
        liveChipTextColor,
        liveChipDrawableColor,
        liveChipColorScale,
        liveChipAlertColor,
        liveChipTransform,
        builder.player.playerLiveChip.backgroundGradient,
        builder.player.playerLiveChip.borderColor,
    )

    // 7.all together

    val playerTheme = UiTheme.Theme.PlayerTheme(
        forceBottomRowHorizontalScroll,
        forceIconThemePrimaryTextColor,
        forceLiveChipThemePrimaryTextColor,
        forcePlayerTitleThemePrimaryTextColor,
        playerIconTheme,
        livePlayerTheme,
        showStoryIcon = builder.player.showStoryIcon ?: true,
    )


    //buttons
    val buttonPrimaryTextColor = builder.buttons.primaryTextColor ?: primaryText.primary
    // Button text colors come from the primary text set for primary buttons and from the secondary
    // text set for secondary buttons.
    val buttonSecondaryTextColor = builder.buttons.secondaryTextColor ?: secondaryText.primary

    // The button text transform falls back to TextCaseTheme.DEFAULT.
    val buttonTextTransform = builder.buttons.textTransform ?: TextCaseTheme.DEFAULT
    // Falls back to the resolved primitives corner radius, itself 8 by default, so an unset button
    // radius follows builder.primitives.cornerRadius.
    val buttonCornerRadius = builder.buttons.cornerRadius ?: primitivesTheme.cornerRadius

    // Arguments go in the order primary text, secondary text, transform, corner radius.
    val buttonTheme = UiTheme.Theme.ButtonsTheme(
        buttonPrimaryTextColor,
        buttonSecondaryTextColor,
        buttonTextTransform,
        buttonCornerRadius
    )


    //9. instructions
    val forceHomeInstructionTextColor =
        builder.instructions.forceHomeInstructionTextColor ?: true

    // Named arguments bind to getForMode's light and dark parameters whatever their order. For
    // example, in light mode with no override the result is secondaryText.primary.
    val instructionsPrimaryTextColor =
        getForMode(
            darkColor = primaryText.primary,
            lightColor = secondaryText.primary,
            override = builder.instructions.homeInstructionPrimaryTextColor,
            isDarkTheme = isDarkTheme
        )

    // Instructions fall back to TextCaseTheme.DEFAULT and to the general font.
    val instructionsTextTransform =
        builder.instructions.textTransform ?: TextCaseTheme.DEFAULT

    val instructionsFont = builder.instructions.font ?: font


    //10. home Instructions
    //10.1. icons

    val mutedTextColor =
        getForMode(
            darkColor = primaryText.muted,
            lightColor = secondaryText.muted,
            override = builder.instructions.homeInstructionMutedTextColorBuilder,
            isDarkTheme = isDarkTheme
        )

    // The accent link color uses the reverse pairing of the primary instruction color: in dark
    // mode it is secondaryText.primary.
    val accentLinkTextColor =
        getForMode(
            darkColor = secondaryText.primary,
            lightColor = primaryText.primary,
            override = builder.instructions.homeInstructionAccentLinkTextColor,
            isDarkTheme = isDarkTheme
        )

    // Both the light and the dark drawable are built on every call, but only one is used, and only
    // if the builder gives no forward icon.
    val forwardForHomeInstructionLight =
        DrawableResource(
            R.drawable.storyteller_ic_forward_light
        )

    // The dark variant of the forward icon.
    val forwardForHomeInstructionDark =
        DrawableResource(
            R.drawable.storyteller_ic_forward_dark
        )

    // The builder icon wins in both modes; otherwise isDarkTheme picks the dark or light resource.
    // The pause, back and move icons below repeat this pattern.
    val enableDefaultForwardIcon =
        builder.instructions.iconsBuilder.forwardIcon
            ?: if (isDarkTheme) forwardForHomeInstructionDark else forwardForHomeInstructionLight

    // The light variant of the pause icon, used only when the builder gives no pause icon and the
    // theme is light.
    val pauseForHomeInstructionLight =
        DrawableResource(
            R.drawable.storyteller_ic_pause_light
        )

    // The dark variant of the pause icon.
    val pauseForHomeInstructionDark =
        DrawableResource(
            R.drawable.storyteller_ic_pause_dark
        )

    // A builder pause icon is used in both modes.
    val enableDefaultPauseIcon =
        builder.instructions.iconsBuilder.pauseIcon
            ?: if (isDarkTheme) pauseForHomeInstructionDark else pauseForHomeInstructionLight


    // The light variant of the back icon.
    val backForHomeInstructionLight =
        DrawableResource(
            R.drawable.storyteller_ic_back_light
        )

    // The dark variant of the back icon.
    val backForHomeInstructionDark =
        DrawableResource(
            R.drawable.storyteller_ic_back_dark
        )

    // A builder back icon is used in both modes.
    val enableDefaultBackIcon =
        builder.instructions.iconsBuilder.backIcon
            ?: if (isDarkTheme) backForHomeInstructionDark else backForHomeInstructionLight

    // The light variant of the move icon.
    val moveForHomeInstructionLight =
        DrawableResource(
            R.drawable.storyteller_ic_move_light
        )

    // The dark variant of the move icon.
    val moveForHomeInstructionDark =
        DrawableResource(
            R.drawable.storyteller_ic_move_dark
        )


    // A builder move icon is used in both modes.
    val enableDefaultMoveIcon =
        builder.instructions.iconsBuilder.moveIcon
            ?: if (isDarkTheme) moveForHomeInstructionDark else moveForHomeInstructionLight

    // Arguments go in the order forward, pause, back, move.
    val homeInstructionIconsTheme = UiTheme.Theme.InstructionsTheme.IconsTheme(
        enableDefaultForwardIcon,
        enableDefaultPauseIcon,
        enableDefaultBackIcon,
        enableDefaultMoveIcon
    )

    // The bar text uses the primary-in-dark, secondary-in-light pairing.
    val buttonBarTextColor =
        getForMode(
            darkColor = primaryText.primary,
            lightColor = secondaryText.primary,
            override = builder.instructions.buttonBar.textColor,
            isDarkTheme = isDarkTheme
        )

    // The background uses the opposite pairing, so with no overrides text and background always
    // come from different text sets. For example, in light mode the text is secondaryText.primary
    // and the background is primaryText.primary.
    val buttonBarBackgroundColor =
        getForMode(
            darkColor = secondaryText.primary,
            lightColor = primaryText.primary,
            override = builder.instructions.buttonBar.backgroundColor,
            isDarkTheme = isDarkTheme
        )

    // instructionBarButton
    val instructionButton = UiTheme.Theme.InstructionsTheme.Button(
        textColor = buttonBarTextColor,
        backgroundColor = buttonBarBackgroundColor
    )

    // Positional order is force flag, primary text color, transform, font, muted color, accent
    // link color, icons, button bar.
    val instructionsTheme = UiTheme.Theme.InstructionsTheme(
        forceHomeInstructionTextColor,
        instructionsPrimaryTextColor,
        instructionsTextTransform,
        instructionsFont,
        mutedTextColor,
        accentLinkTextColor,
        homeInstructionIconsTheme,
        instructionButton
    )

    //11 home

    // title
    val homeTitleTextColor =
        getForMode(
            darkColor = primaryText.primary,
            lightColor = secondaryText.primary,
            override = builder.home.title.textColor,
            isDarkTheme = isDarkTheme
        )

    // The home title font has no fallback to the general font.
    val homeTitleFont = builder.home.title.font
    // The home title defaults to size 22 and line height 25.
    val homeTitleSize = builder.home.title.size ?: 22
    val homeTitleLineHeight = builder.home.title.lineHeight ?: 25
    // The home title case falls back to TextCaseTheme.DEFAULT.
    val homeTitleCase = builder.home.title.textCase ?: TextCaseTheme.DEFAULT


    // The home title reuses the list TitleTheme type with the same argument order: size, line
    // height, color, case, font.
    val homeTitle = UiTheme.Theme.ListsTheme.TitleTheme(
        homeTitleSize,
        homeTitleLineHeight,
        homeTitleTextColor,
        homeTitleCase,
        homeTitleFont
    )

    // The second title inherits the resolved list title size and line height, so a builder list
    // title size of 14 also sets this title to 14 unless it has its own value.
    val homeSecondTitle = UiTheme.Theme.HomeTheme.TitleTheme(
        builder.home.secondTitle.size ?: listTitleTheme.size,
        builder.home.secondTitle.lineHeight ?: listTitleTheme.lineHeight
    )



    // The first line falls back to the list title metrics; the second and third lines have fixed
    // defaults of 16/22 and 18/24.
    val homeRectangularTitle = UiTheme.Theme.HomeTheme.RectangularTitleTheme(

        UiTheme.Theme.HomeTheme.TitleTheme(
            builder.home.rectangularTitle.firstText.size ?: listTitleTheme.size,
            builder.home.rectangularTitle.firstText.lineHeight
                ?: listTitleTheme.lineHeight
        ),

        UiTheme.Theme.HomeTheme.TitleTheme(
            builder.home.rectangularTitle.secondText.size ?: 16,
            builder.home.rectangularTitle.secondText.lineHeight ?: 22
        ),
        UiTheme.Theme.HomeTheme.TitleTheme(
            builder.home.rectangularTitle.thirdText.size ?: 18,
            builder.home.rectangularTitle.thirdText.lineHeight ?: 24
        )
    )
    // The first three arguments are positional; the singleton title defaults to 22/28 and the grid
    // title to 16/22.
    val home = UiTheme.Theme.HomeTheme(
        homeTitle,
        homeSecondTitle,
        homeRectangularTitle,
        homeSingletonTitle =  UiTheme.Theme.HomeTheme.TitleTheme(
            builder.home.singletonTitle.size ?: 22,
            builder.home.singletonTitle.lineHeight ?: 28
        ),
        homeGridTitle =   UiTheme.Theme.HomeTheme.TitleTheme(
            builder.home.gridTitle.size ?: 16,
            builder.home.gridTitle.lineHeight ?: 22
        )
    )

    // 12. social engagements

    val pollCard = UiTheme.Theme.EngagementUnitsTheme.PollTheme(
        primaryTextColor = builder.engagementUnits.polls.primaryTextColor ?: secondaryText.primary,
        secondaryTextColor = builder.engagementUnits.polls.secondaryTextColor ?: Color.parseColor("#CDD0DC"),
        primaryBackground = builder.engagementUnits.polls.primaryBackground ?: primaryColor,
        secondaryBackground = builder.engagementUnits.polls.secondaryBackground ?: primaryText.primary,
        iconsColorScale = builder.engagementUnits.polls.iconsColorScale
    )

    // The primary background falls back to colorTheme.secondary and the secondary background to
    // the palette alert color.
    val triviaCard = UiTheme.Theme.EngagementUnitsTheme.TriviaQuizTheme(
        primaryBackground = builder.engagementUnits.quiz.primaryBackground ?: colorTheme.secondary,
        secondaryBackground = builder.engagementUnits.quiz.secondaryBackground ?: alertColor
    )


    // This combined poll and quiz theme is what the returned theme receives as engagementUnits.
    val quizPollCard =
        UiTheme.Theme.EngagementUnitsTheme(
            pollTheme = pollCard,
            triviaQuizTheme = triviaCard
        )

    /* 13. the definitive theme */
    return UiTheme.Theme(
        colors = colorTheme,
        font = font,
        primitives = primitivesTheme,
        lists = listsTheme,
        storyTiles = storyTilesTheme,
        player = playerTheme,
        buttons = buttonTheme,
        instructions = instructionsTheme,
        engagementUnits = quizPollCard,
        isDark = isDarkTheme,
        name = name,
        home = home,
        search = searchTheme
    )

}

/**
 * Parameters are declared light first, then dark, so positional callers must pass the light color
 * first. A non-null override is returned in both modes. For example, with override null and
 * isDarkTheme false, lightColor is returned.
 */
fun getForMode(
    lightColor: Int,
    darkColor: Int,
    override: Int?,
    isDarkTheme: Boolean
): Int = override
    ?: if (isDarkTheme) {
        // This branch is reached only when override is null and isDarkTheme is true.
        darkColor
    } else {
        // This branch is reached only when override is null and isDarkTheme is false.
        lightColor
    }
