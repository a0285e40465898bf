/*
 * Holds one serializable, immutable pair of per-mode themes plus an optional name. resolveTheme
 * picks one of them from a list view style and the context's night mode. Theme breaks each mode
 * into nested value classes for colors, lists, tiles, player, buttons, instructions, engagement
 * units, home, search and onboarding. Several nested classes share a simple name (TitleTheme
 * appears at five levels), so which one a field means depends on the class it sits in. Properties
 * with default values may be missing from serialized input and still decode, taking the default.
 */
package com.torsano.domain.entities.theme.builders

import android.content.Context
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import com.torsano.ui.common.isDarkMode
import kotlinx.serialization.Serializable

/**
 * A complete Storyteller theme: the theme used in light mode and the one used in dark mode, made
 * by [UiThemeBuilder.toUiTheme]. Colors are ARGB ints and sizes dp or sp.
 */
@Serializable
data class UiTheme(
    val light: Theme,
    val dark: Theme,
    val name: String?,
) {
    /** The dark theme for DARK, or for AUTO when the context is in night mode; else the light one. */
    fun resolveTheme(context: Context, style: StorytellerListViewStyle): Theme {
        // Read before the style is checked, so it is computed even when the style alone decides
        // the result.
        val isNight = context.isDarkMode()
        // Only DARK, or AUTO in night mode, gives dark. For example, AUTO with isNight false gives
        // light, and DARK with isNight false still gives dark. Any other style gives light in
        // either mode.
        return if (style == StorytellerListViewStyle.DARK || (style == StorytellerListViewStyle.AUTO && isNight)) dark else light
    }

    /** One mode's theme, every value resolved by buildTheme. */
    @Serializable
    data class Theme(
        val colors: ColorsTheme,
        val font: StorytellerFont?,
        val primitives: PrimitivesTheme,
        val lists: ListsTheme,
        val storyTiles: StoryTilesTheme,
        val player: PlayerTheme,
        val buttons: ButtonsTheme,
        val instructions: InstructionsTheme,
        val engagementUnits: EngagementUnitsTheme,
        val isDark: Boolean,
        val name: String,
        val home: HomeTheme,
        val search: SearchTheme,
        val onboarding: OnboardingTheme = OnboardingTheme(),
    ) {
        /** Whether the story pager shows its onboarding (the instructions) to a user who has not seen it. */
        @Serializable
        data class OnboardingTheme(val enabled: Boolean = true)

        /**
         * The base brand colors plus two text color sets, each in three strengths.
         */
        @Serializable
        data class ColorsTheme(
            val primary: Int,
            val secondary: Int,
            val alert: Int,
            val primaryText: TextColorsSetTheme,
            val secondaryText: TextColorsSetTheme,
        ) {
            /**
             * Three strengths of one text color, all plain ARGB ints with no null case.
             */
            @Serializable
            data class TextColorsSetTheme(
                val primary: Int,
                val muted: Int,
                val faded: Int,
            )
        }

        @Serializable
        data class PrimitivesTheme(val cornerRadius: Int)

        /**
         * Unlike most drawables in Theme, the search icon is non-null, so every Theme must supply
         * one.
         */
        @Serializable
        data class SearchTheme(
            val text: SearchTextTheme,
            val icon: StorytellerDrawable,
        ) {
            /**
             * The font is nullable here, while size, lineHeight and textCase must always be set.
             */
            @Serializable
            data class SearchTextTheme(
                val font: StorytellerFont?,
                val size: Int,
                val lineHeight: Int,
                val textCase: TextCaseTheme,
            )
        }

        /**
         * animateTilesOnOpen defaults to true, so input without that key decodes with animation
         * on.
         */
        @Serializable
        data class ListsTheme(
            val row: RowTheme,
            val grid: GridTheme,
            val title: TitleTheme,
            val backgroundColor: Int,
            val forceTitle: Boolean,
            val automaticSessionLabel: Boolean,
            val animateTilesOnOpen: Boolean = true,
        ) {
            /** Margins before the first tile, after the last, and between tiles. */
            @Serializable
            data class RowTheme(
                val start: Int,
                val end: Int,
                val contentPadding: Int,
            )

            /**
             * Layout numbers for grid lists. columns is stored as given, with no check against
             * zero or negative values.
             */
            @Serializable
            data class GridTheme(
                val spacing: Int,
                val columns: Int,
                val horizontalPadding: Int,
                val topPadding: Int,
            )

            /**
             * The list title style. HomeTheme.title reuses this class rather than HomeTheme's own
             * TitleTheme, so home titles also carry a color, case and font.
             */
            @Serializable
            data class TitleTheme(
                val size: Int,
                val lineHeight: Int,
                val textColor: Int,
                val textCase: TextCaseTheme,
                val font: StorytellerFont?,
            )
        }

        /**
         * Sizes and gravity for tile titles live in this outer TitleTheme. The circular and
         * rectangular tile classes each have their own TitleTheme that carries only colors.
         */
        @Serializable
        data class StoryTilesTheme(
            val title: TitleTheme,
            val chip: ChipTheme,
            val circularTile: CircularTileTheme,
            val rectangularTile: RectangularTileTheme,
        ) {
            /** gravity is an android.view.Gravity value. */
            @Serializable
            data class TitleTheme(
                val textSize: Int,
                val lineHeight: Int,
                val gravity: Int,
            )

            /**
             * newTextColor is nullable, while showNew and textSize are always set.
             */
            @Serializable
            data class ChipTheme(
                val newTextColor: Int?,
                val showNew: Boolean,
                val textSize: Int,
            )

            /**
             * The plain unread and read border colors always exist. The Gradient variants and
             * pathGradient are optional beside them.
             */
            @Serializable
            data class CircularTileTheme(
                val title: TitleTheme,
                val borderColorUnread: Int,
                val borderColorRead: Int,
                val customBorderColorUnread: Gradient?,
                val customBorderColorRead: Gradient?,
                val borderWidth: Int,
                val innerGap: Int,
                val liveChip: LiveChipTheme,
                val pathGradient: Gradient?,
            ) {
                /** Title colors of unread and read stories. */
                @Serializable
                data class TitleTheme(
                    val textColor: Int,
                    val readTextColor: Int,
                )
            }

            /**
             * This cornerRadius is kept apart from PrimitivesTheme.cornerRadius, so rectangular
             * tiles can differ from the general radius.
             */
            @Serializable
            data class RectangularTileTheme(
                val title: TitleTheme,
                val chip: ChipTheme,
                val liveChip: LiveChipTheme,
                val unreadIndicator: UnreadIndicatorTheme,
                val cornerRadius: Int,
            ) {
                @Serializable
                data class TitleTheme(val textColor: Int)

                /**
                 * Holds only a gravity for the chip on rectangular tiles. Text size and new-label
                 * settings stay in StoryTilesTheme.ChipTheme.
                 */
                @Serializable
                data class ChipTheme(val gravity: Int)

                /**
                 * image and textTransform are nullable, while tint, textColor and textSize must
                 * always be given.
                 */
                @Serializable
                data class UnreadIndicatorTheme(
                    val image: StorytellerDrawable?,
                    val tint: Int,
                    val textColor: Int,
                    val textSize: Int,
                    val textTransform: TextCaseTheme?,
                )
            }
        }

        /**
         * Both tile shapes use this class. Beside the normal fields it carries dark-mode text
         * color, drawable and text transform, even though each Theme already belongs to one mode.
         */
        @Serializable
        data class LiveChipTheme(
            val alertColor: Int,
            val darkModeTextColor: Int,
            val textColor: Int,
            val background: Int,
            val drawable: StorytellerDrawable?,
            val darkModeDrawable: StorytellerDrawable?,
            val iconColors: Int?,
            val textTransform: TextCaseTheme?,
            val darkModeTextTransform: TextCaseTheme?,
        )

        /**
         * showStoryIcon defaults to true for input that lacks the key. The force flags have no
         * defaults and must be present.
         */
        @Serializable
        data class PlayerTheme(
            val forceBottomRowHorizontalScroll: Boolean,
            val forceIconThemePrimaryTextColor: Boolean,
            val forceLiveChipThemePrimaryTextColor: Boolean,
            val forcePlayerTitleThemePrimaryTextColor: Boolean,
            val icons: IconsTheme,
            val liveChip: LiveChipPlayerTheme,
            val showStoryIcon: Boolean = true,
        ) {
            /**
             * Every player icon is a non-null drawable. The like icon comes in two states through
             * LikeTheme.
             */
            @Serializable
            data class IconsTheme(
                val share: StorytellerDrawable,
                val close: StorytellerDrawable,
                val more: StorytellerDrawable,
                val like: LikeTheme,
            )

            @Serializable
            data class LikeTheme(
                val notLiked: StorytellerDrawable,
                val liked: StorytellerDrawable,
            )

            /**
             * backgroundGradient and borderColor default to null, so input without them decodes
             * with neither set.
             */
            @Serializable
            data class LiveChipPlayerTheme(
                val textColor: Int,
                val drawable: StorytellerDrawable?,
                val iconColors: Int?,
                val alertColor: Int,
                val textTransform: TextCaseTheme?,
                val backgroundGradient: Gradient? = null,
                val borderColor: Int? = null,
            )
        }

        /**
         * Button text colors, case and radius. The background color is not held here;
         * InstructionsTheme.Button has its own.
         */
        @Serializable
        data class ButtonsTheme(
            val primaryTextColor: Int,
            val secondaryTextColor: Int,
            val textCase: TextCaseTheme,
            val cornerRadius: Int,
        )

        /**
         * forceTextColor sits beside the color values. The four icons and the button style are
         * nested below.
         */
        @Serializable
        data class InstructionsTheme(
            val forceTextColor: Boolean,
            val primaryTextColor: Int,
            val textCase: TextCaseTheme,
            val font: StorytellerFont?,
            val mutedTextColor: Int,
            val accentLinkTextColor: Int,
            val icons: IconsTheme,
            val button: Button,
        ) {
            @Serializable
            data class IconsTheme(
                val forward: StorytellerDrawable,
                val pause: StorytellerDrawable,
                val back: StorytellerDrawable,
                val move: StorytellerDrawable,
            )

            @Serializable
            data class Button(
                val textColor: Int,
                val backgroundColor: Int,
            )
        }

        /**
         * Home screen title sizes. rectangularTitle holds three separate size pairs, first to
         * third.
         */
        @Serializable
        data class HomeTheme(
            val title: ListsTheme.TitleTheme,
            val secondTitle: TitleTheme,
            val rectangularTitle: RectangularTitleTheme,
            val homeSingletonTitle: TitleTheme,
            val homeGridTitle: TitleTheme,
        ) {
            @Serializable
            data class TitleTheme(
                val size: Int,
                val lineHeight: Int,
            )

            @Serializable
            data class RectangularTitleTheme(
                val first: TitleTheme,
                val second: TitleTheme,
                val third: TitleTheme,
            )
        }

        /**
         * Colors for poll and trivia quiz units. Only the poll's iconsColorScale may be null.
         */
        @Serializable
        data class EngagementUnitsTheme(
            val pollTheme: PollTheme,
            val triviaQuizTheme: TriviaQuizTheme,
        ) {
            @Serializable
            data class PollTheme(
                val primaryTextColor: Int,
                val secondaryTextColor: Int,
                val primaryBackground: Int,
                val secondaryBackground: Int,
                val iconsColorScale: Int?,
            )

            @Serializable
            data class TriviaQuizTheme(
                val primaryBackground: Int,
                val secondaryBackground: Int,
            )
        }

        /** A two-color gradient between two points of a tile's bounds. */
        @Serializable
        data class Gradient(
            val startColor: Int,
            val endColor: Int,
            val startPosition: GradientPosition,
            val endPosition: GradientPosition,
        ) {
            /**
             * The nine points of a three-by-three grid over the bounds, named row first, then
             * column. kotlinx.serialization writes enum constants by name by default, so renaming
             * one breaks reading stored themes that use it.
             */
            @Serializable
            enum class GradientPosition {
                TopLeft,
                TopCenter,
                TopRight,
                CenterLeft,
                /**
                 * The center of the bounds. A gradient whose start and end are the same point has
                 * no direction.
                 */
                CenterCenter,
                CenterRight,
                BottomLeft,
                BottomCenter,
                BottomRight,
            }
        }
    }
}
