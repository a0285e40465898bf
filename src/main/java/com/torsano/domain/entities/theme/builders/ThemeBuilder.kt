/*
 * Describes one theme as a tree of mutable builders, one per area of the UI: palette, fonts,
 * search, lists, tiles, player, buttons, instructions, home titles, polls and quizzes. A caller
 * fills the tree in, then resolves it with buildTheme, which passes the tree, whether the theme is
 * dark and its name to the package-level buildTheme function. Every nested builder starts as an
 * empty instance rather than null, so a deep value such as player.playerIcons.share can be set
 * without creating its parents. The whole tree is @Serializable: colours are Ints written through
 * IntAsColorStringSerializer, and fonts and images are sealed StorytellerResource values.
 */
package com.torsano.domain.entities.theme.builders

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import kotlinx.serialization.Serializable

/**
 * Builds one theme (light or dark) of a [UiThemeBuilder]. Every value left null takes the default
 * that buildTheme works out from the palette.
 */
@UiThemeDsl
@Serializable
class ThemeBuilder {
    /**
     * Base colours: primary, secondary, alert and two sets of text colours.
     */
    var pallet = PalletBuilder()
    /**
     * The theme's font, either a font resource or an asset file with one file per weight.
     */
    var font: StorytellerResource.StorytellerFont? = null
    /**
     * Holds only a corner radius.
     */
    var primitives = PrimitivesBuilder()
    var searchView = SearchViewBuilder()
    var lists = ListsBuilder()
    /**
     * Chip and title text of tiles, plus separate settings for circular and rectangular tiles.
     */
    var storyTiles = StoryTilesBuilder()
    /**
     * The player's icons, its live chip, whether it shows the story icon, and four force flags.
     */
    var player = PlayerBuilder()
    var buttons = ButtonsBuilder()
    /**
     * Text colours, case, font, icons and button bar of the instructions.
     */
    var instructions = InstructionsBuilder()
    /**
     * Sizes, line heights and one full text style for home titles.
     */
    var home = HomeBuilder()
    /**
     * Colours of polls and quizzes.
     */
    var engagementUnits = EngagementUnitsBuilder()

    /** Resolves this builder into a theme; see [buildTheme]. */
    fun buildTheme(isDark: Boolean, name: String): UiTheme.Theme =
        com.torsano.domain.entities.theme.builders.buildTheme(this, isDark, name)

    /** Fonts and images a theme can name: an app resource or a file. */
    @Serializable
    sealed class StorytellerResource {

        // An image, as an app drawable resource or a file; kotlinx.serialization writes each
        // subclass with a type discriminator naming it, so renaming one breaks reading what was
        // serialized before.
        @Serializable
        sealed class StorytellerDrawable : StorytellerResource() {
            /**
             * resId is an Android resource id, which can differ from one build of the app to the
             * next, so a serialized one holds only for the build that wrote it.
             */
            @Serializable
            data class DrawableResource(@DrawableRes val resId: Int) : StorytellerDrawable()

            /** An image file, as a path or url Coil can load. */
            @Serializable
            data class DrawableFile(val file: String) : StorytellerDrawable()
        }

        // A font, as an app font resource or a file in the app's assets, in the same sealed,
        // discriminated form as StorytellerDrawable.
        @Serializable
        sealed class StorytellerFont : StorytellerResource() {
            /** A font resource; 0 means none, and the default typeface is used. */
            @Serializable
            data class FontResource(@FontRes val id: Int = 0) : StorytellerFont()

            /** A font in the app's assets; mappings name the file of each weight. */
            @Serializable
            data class FontFile(
                val path: String,
                val mappings: Map<StorytellerFontWeight, String> = emptyMap(),
            ) : StorytellerFont()

            /**
             * Weights that FontFile.mappings keys its files by; weight runs from 400 for REGULAR
             * to 900 for BLACK, with nothing at 800.
             */
            enum class StorytellerFontWeight(val weight: Int) {
                REGULAR(400),
                MEDIUM(500),
                SEMI_BOLD(600),
                BOLD(700),
                BLACK(900),
            }
        }
    }

    /**
     * Palette colours; primaryTextBuilder and secondaryTextBuilder each hold a primary, muted and
     * faded shade.
     */
    @UiThemeDsl
    @Serializable
    class PalletBuilder {
        @Serializable(with = IntAsColorStringSerializer::class) var primaryColor: Int? = null
        @Serializable(with = IntAsColorStringSerializer::class) var secondaryColor: Int? = null
        @Serializable(with = IntAsColorStringSerializer::class) var alert: Int? = null
        var primaryTextBuilder = TextColorsBuilder()
        var secondaryTextBuilder = TextColorsBuilder()

        @UiThemeDsl
        @Serializable
        class TextColorsBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var primary: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var muted: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var faded: Int? = null
        }
    }

    @UiThemeDsl
    @Serializable
    class PrimitivesBuilder {
        var cornerRadius: Int? = null
    }

    /**
     * The search entry: an icon, and the font, size, line height and case of its text.
     */
    @UiThemeDsl
    @Serializable
    class SearchViewBuilder {
        var icon: StorytellerResource.StorytellerDrawable? = null
        var searchTextBuilder = SearchTextBuilder()

        @UiThemeDsl
        @Serializable
        class SearchTextBuilder {
            var font: StorytellerResource.StorytellerFont? = null
            var size: Int? = null
            var lineHeight: Int? = null
            var textCase: TextCaseTheme? = null
        }
    }

    /**
     * List layout: margins of row lists, spacing, column span and margins of grid lists, the list
     * title's style, a background colour and two flags.
     */
    @UiThemeDsl
    @Serializable
    class ListsBuilder {
        var rowBuilders = RowBuilder()
        var gridBuilders = GridBuilder()
        var listsTitle = TitleBuilder()
        @Serializable(with = IntAsColorStringSerializer::class) var backgroundColor: Int? = null
        /**
         * Like every Boolean? in this tree, null means unset, which is not the same as false: only
         * null takes the default.
         */
        var forceListsTitle: Boolean? = null
        var automaticSessionLabel: Boolean? = null

        @UiThemeDsl
        @Serializable
        class RowBuilder {
            var leftMargin: Int? = null
            var rightMargin: Int? = null
            var contentMargin: Int? = null
        }

        @UiThemeDsl
        @Serializable
        class GridBuilder {
            var spacing: Int? = null
            var defaultColumnSpan: Int? = null
            var horizontalMargin: Int? = null
            var topMargin: Int? = null
        }

        /**
         * The list title's colour, font, size, line height and case; one of several classes named
         * TitleBuilder here, each nested in a different builder.
         */
        @UiThemeDsl
        @Serializable
        class TitleBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var listsTextColor: Int? = null
            var listsTitleFont: StorytellerResource.StorytellerFont? = null
            var listsTitleSize: Int? = null
            var listsTitleLineHeight: Int? = null
            var listsTitleCase: TextCaseTheme? = null
        }
    }

    /**
     * Tile styles: chip and title settings at this level, and circular and rectangular tiles, each
     * with nested builders of its own.
     */
    @UiThemeDsl
    @Serializable
    class StoryTilesBuilder {
        /**
         * Resolves to StoryTilesBuilder.ChipBuilder: text size, showNew and newTextColor.
         */
        var chip = ChipBuilder()
        /**
         * Resolves to StoryTilesBuilder.TitleBuilder: text size, line height and gravity.
         */
        var title = TitleBuilder()
        var circularTiles = CircularTilesBuilder()
        var rectangularTiles = RectangularTilesBuilder()

        @UiThemeDsl
        @Serializable
        class ChipBuilder {
            var textSize: Int? = null
            var showNew: Boolean? = null
            @Serializable(with = IntAsColorStringSerializer::class) var newTextColor: Int? = null
        }

        @UiThemeDsl
        @Serializable
        class TitleBuilder {
            var textSize: Int? = null
            var lineHeight: Int? = null
            var gravity: Int? = null
        }

        @UiThemeDsl
        @Serializable
        class CircularTilesBuilder {
            /**
             * TitleBuilder here resolves to the innermost class of that name,
             * CircularTilesBuilder.TitleBuilder, so this title holds only a dark-mode and a
             * light-mode text colour, not the size and gravity of StoryTilesBuilder.TitleBuilder.
             */
            var title = TitleBuilder()
            @Serializable(with = IntAsColorStringSerializer::class) var borderColorUnread: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var borderColorRead: Int? = null
            var customBorderColorUnread: UiTheme.Theme.Gradient? = null
            var customBorderColorRead: UiTheme.Theme.Gradient? = null
            var borderWidth: Int? = null
            var innerGap: Int? = null
            /**
             * No LiveChipBuilder is nested in CircularTilesBuilder, so this is
             * StoryTilesBuilder.LiveChipBuilder, the same class rectangular tiles use.
             */
            var liveChip = LiveChipBuilder()
            var pathGradient: UiTheme.Theme.Gradient? = null

            @UiThemeDsl
            @Serializable
            class TitleBuilder {
                @Serializable(with = IntAsColorStringSerializer::class) var darkModeTextColor: Int? = null
                @Serializable(with = IntAsColorStringSerializer::class) var lightModeTextColor: Int? = null
            }
        }

        @UiThemeDsl
        @Serializable
        class RectangularTilesBuilder {
            /**
             * Resolves to RectangularTilesBuilder.TitleBuilder, which holds only customTextColor.
             */
            var title = TitleBuilder()
            var unreadIndicator = UnreadIndicatorBuilder()
            /**
             * Resolves to RectangularTilesBuilder.ChipBuilder, which holds gravity only, not to
             * the outer ChipBuilder with its text size and colours.
             */
            var chip = ChipBuilder()
            var liveChip = LiveChipBuilder()
            var cornerRadius: Int? = null

            @UiThemeDsl
            @Serializable
            class TitleBuilder {
                @Serializable(with = IntAsColorStringSerializer::class) var customTextColor: Int? = null
            }

            /**
             * The unread marker of a rectangular tile: an image with its tint, and the colour,
             * size and case of its text.
             */
            @UiThemeDsl
            @Serializable
            class UnreadIndicatorBuilder {
                var image: StorytellerResource.StorytellerDrawable? = null
                @Serializable(with = IntAsColorStringSerializer::class) var tint: Int? = null
                @Serializable(with = IntAsColorStringSerializer::class) var textColor: Int? = null
                var textSize: Int? = null
                var textTransform: TextCaseTheme? = null
            }

            @UiThemeDsl
            @Serializable
            class ChipBuilder {
                var gravity: Int? = null
            }
        }

        /** The live chip of a tile; the dark-mode values apply in dark mode only. */
        @UiThemeDsl
        @Serializable
        class LiveChipBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var alertColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var darkModeTextColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var textColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var background: Int? = null
            var drawable: StorytellerResource.StorytellerDrawable? = null
            var darkModeDrawable: StorytellerResource.StorytellerDrawable? = null
            @Serializable(with = IntAsColorStringSerializer::class) var iconColors: Int? = null
            var textTransform: TextCaseTheme? = null
            var darkModeTextTransform: TextCaseTheme? = null
        }
    }

    /**
     * Player settings; its IconsBuilder and LiveChipBuilder are distinct classes from
     * InstructionsBuilder.IconsBuilder and StoryTilesBuilder.LiveChipBuilder despite the shared
     * names.
     */
    @UiThemeDsl
    @Serializable
    class PlayerBuilder {
        var forceBottomRowHorizontalScroll: Boolean? = null
        var forceIconThemePrimaryTextColor: Boolean? = null
        var forceLiveChipThemePrimaryTextColor: Boolean? = null
        var forcePlayerTitleThemePrimaryTextColor: Boolean? = null
        var showStoryIcon: Boolean? = null
        /**
         * Share, close and more icons, plus the plain and solid heart of likeTheme.
         */
        var playerIcons = IconsBuilder()
        /**
         * Resolves to PlayerBuilder.LiveChipBuilder, which adds a background gradient and a border
         * colour and has no dark-mode fields, unlike the tile live chip.
         */
        var playerLiveChip = LiveChipBuilder()

        @UiThemeDsl
        @Serializable
        class IconsBuilder {
            var share: StorytellerResource.StorytellerDrawable? = null
            var close: StorytellerResource.StorytellerDrawable? = null
            var more: StorytellerResource.StorytellerDrawable? = null
            var likeTheme = LikeBuilder()

            @UiThemeDsl
            @Serializable
            class LikeBuilder {
                var heart: StorytellerResource.StorytellerDrawable? = null
                var solidHeart: StorytellerResource.StorytellerDrawable? = null
            }
        }

        @UiThemeDsl
        @Serializable
        class LiveChipBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var textColor: Int? = null
            var drawable: StorytellerResource.StorytellerDrawable? = null
            @Serializable(with = IntAsColorStringSerializer::class) var iconColors: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var alertColor: Int? = null
            var textTransform: TextCaseTheme? = null
            var backgroundGradient: UiTheme.Theme.Gradient? = null
            @Serializable(with = IntAsColorStringSerializer::class) var borderColor: Int? = null
        }
    }

    /**
     * Text colours, case and corner radius of buttons.
     */
    @UiThemeDsl
    @Serializable
    class ButtonsBuilder {
        @Serializable(with = IntAsColorStringSerializer::class) var primaryTextColor: Int? = null
        @Serializable(with = IntAsColorStringSerializer::class) var secondaryTextColor: Int? = null
        var textTransform: TextCaseTheme? = null
        var cornerRadius: Int? = null
    }

    @UiThemeDsl
    @Serializable
    class InstructionsBuilder {
        var forceHomeInstructionTextColor: Boolean? = null
        @Serializable(with = IntAsColorStringSerializer::class) var homeInstructionPrimaryTextColor: Int? = null
        var textTransform: TextCaseTheme? = null
        var font: StorytellerResource.StorytellerFont? = null
        @Serializable(with = IntAsColorStringSerializer::class) var homeInstructionMutedTextColorBuilder: Int? = null
        @Serializable(with = IntAsColorStringSerializer::class) var homeInstructionAccentLinkTextColor: Int? = null
        /**
         * Resolves to InstructionsBuilder.IconsBuilder, with forward, pause, back and move icons,
         * not to the player's IconsBuilder.
         */
        var iconsBuilder = IconsBuilder()
        /**
         * Text and background colours of the instructions' button bar.
         */
        var buttonBar = ButtonBarBuilder()

        @UiThemeDsl
        @Serializable
        class IconsBuilder {
            var forwardIcon: StorytellerResource.StorytellerDrawable? = null
            var pauseIcon: StorytellerResource.StorytellerDrawable? = null
            var backIcon: StorytellerResource.StorytellerDrawable? = null
            var moveIcon: StorytellerResource.StorytellerDrawable? = null
        }

        @UiThemeDsl
        @Serializable
        class ButtonBarBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var textColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var backgroundColor: Int? = null
        }
    }

    /**
     * Home title text: title has the full style of HomeBuilder.TitleBuilder, while the rest, and
     * each of the three texts of rectangularTitle, set only size and line height through the
     * shared TextSizeBuilder.
     */
    @UiThemeDsl
    @Serializable
    class HomeBuilder {
        var title = TitleBuilder()
        var secondTitle = TextSizeBuilder()
        var rectangularTitle = RectangularTitleBuilder()
        var singletonTitle = TextSizeBuilder()
        var gridTitle = TextSizeBuilder()

        @UiThemeDsl
        @Serializable
        class TitleBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var textColor: Int? = null
            var font: StorytellerResource.StorytellerFont? = null
            var size: Int? = null
            var lineHeight: Int? = null
            var textCase: TextCaseTheme? = null
        }

        @UiThemeDsl
        @Serializable
        class TextSizeBuilder {
            var size: Int? = null
            var lineHeight: Int? = null
        }

        @UiThemeDsl
        @Serializable
        class RectangularTitleBuilder {
            var firstText = TextSizeBuilder()
            var secondText = TextSizeBuilder()
            var thirdText = TextSizeBuilder()
        }
    }

    /**
     * Colours of polls (text, backgrounds and icons) and of quizzes (backgrounds).
     */
    @UiThemeDsl
    @Serializable
    class EngagementUnitsBuilder {
        var polls = PollsBuilder()
        var quiz = QuizBuilder()

        @UiThemeDsl
        @Serializable
        class PollsBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var primaryTextColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var secondaryTextColor: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var primaryBackground: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var secondaryBackground: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var iconsColorScale: Int? = null
        }

        @UiThemeDsl
        @Serializable
        class QuizBuilder {
            @Serializable(with = IntAsColorStringSerializer::class) var primaryBackground: Int? = null
            @Serializable(with = IntAsColorStringSerializer::class) var secondaryBackground: Int? = null
        }
    }
}
