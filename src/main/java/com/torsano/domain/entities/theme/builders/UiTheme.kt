package com.torsano.domain.entities.theme.builders

import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont
import kotlinx.serialization.Serializable

/**
 * A complete Storyteller theme: the theme used in light mode and the one used in dark mode, made
 * by [UiThemeBuilder.toUiTheme]. Colors are ARGB ints and sizes dp or sp.
 */
data class UiTheme(
    val light: Theme,
    val dark: Theme,
    val name: String?,
) {
    /** One mode's theme, every value resolved by buildTheme. */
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
    ) {
        data class ColorsTheme(
            val primary: Int,
            val secondary: Int,
            val alert: Int,
            val primaryText: TextColorsSetTheme,
            val secondaryText: TextColorsSetTheme,
        ) {
            data class TextColorsSetTheme(
                val primary: Int,
                val muted: Int,
                val faded: Int,
            )
        }

        data class PrimitivesTheme(val cornerRadius: Int)

        data class SearchTheme(
            val text: SearchTextTheme,
            val icon: StorytellerDrawable,
        ) {
            data class SearchTextTheme(
                val font: StorytellerFont?,
                val size: Int,
                val lineHeight: Int,
                val textCase: TextCaseTheme,
            )
        }

        data class ListsTheme(
            val row: RowTheme,
            val grid: GridTheme,
            val title: TitleTheme,
            val backgroundColor: Int,
            val forceTitle: Boolean,
            val automaticSessionLabel: Boolean,
        ) {
            /** Margins before the first tile, after the last, and between tiles. */
            data class RowTheme(
                val start: Int,
                val end: Int,
                val contentPadding: Int,
            )

            data class GridTheme(
                val spacing: Int,
                val columns: Int,
                val horizontalPadding: Int,
                val topPadding: Int,
            )

            data class TitleTheme(
                val size: Int,
                val lineHeight: Int,
                val textColor: Int,
                val textCase: TextCaseTheme,
                val font: StorytellerFont?,
            )
        }

        data class StoryTilesTheme(
            val title: TitleTheme,
            val chip: ChipTheme,
            val circularTile: CircularTileTheme,
            val rectangularTile: RectangularTileTheme,
        ) {
            /** gravity is an android.view.Gravity value. */
            data class TitleTheme(
                val textSize: Int,
                val lineHeight: Int,
                val gravity: Int,
            )

            data class ChipTheme(
                val newTextColor: Int?,
                val showNew: Boolean,
                val textSize: Int,
            )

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
                data class TitleTheme(
                    val textColor: Int,
                    val readTextColor: Int,
                )
            }

            data class RectangularTileTheme(
                val title: TitleTheme,
                val chip: ChipTheme,
                val liveChip: LiveChipTheme,
                val unreadIndicator: UnreadIndicatorTheme,
                val cornerRadius: Int,
            ) {
                data class TitleTheme(val textColor: Int)

                data class ChipTheme(val gravity: Int)

                data class UnreadIndicatorTheme(
                    val image: StorytellerDrawable?,
                    val tint: Int,
                    val textColor: Int,
                    val textSize: Int,
                    val textTransform: TextCaseTheme?,
                )
            }
        }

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

        data class PlayerTheme(
            val forceBottomRowHorizontalScroll: Boolean,
            val forceIconThemePrimaryTextColor: Boolean,
            val forceLiveChipThemePrimaryTextColor: Boolean,
            val forcePlayerTitleThemePrimaryTextColor: Boolean,
            val icons: IconsTheme,
            val liveChip: LiveChipPlayerTheme,
        ) {
            data class IconsTheme(
                val share: StorytellerDrawable,
                val close: StorytellerDrawable,
                val more: StorytellerDrawable,
                val like: LikeTheme,
            )

            data class LikeTheme(
                val notLiked: StorytellerDrawable,
                val liked: StorytellerDrawable,
            )

            data class LiveChipPlayerTheme(
                val textColor: Int,
                val drawable: StorytellerDrawable?,
                val iconColors: Int?,
                val alertColor: Int,
                val textTransform: TextCaseTheme?,
            )
        }

        data class ButtonsTheme(
            val primaryTextColor: Int,
            val secondaryTextColor: Int,
            val textCase: TextCaseTheme,
            val cornerRadius: Int,
        )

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
            data class IconsTheme(
                val forward: StorytellerDrawable,
                val pause: StorytellerDrawable,
                val back: StorytellerDrawable,
                val move: StorytellerDrawable,
            )

            data class Button(
                val textColor: Int,
                val backgroundColor: Int,
            )
        }

        data class HomeTheme(
            val title: ListsTheme.TitleTheme,
            val secondTitle: TitleTheme,
            val rectangularTitle: RectangularTitleTheme,
            val homeSingletonTitle: TitleTheme,
            val homeGridTitle: TitleTheme,
        ) {
            data class TitleTheme(
                val size: Int,
                val lineHeight: Int,
            )

            data class RectangularTitleTheme(
                val first: TitleTheme,
                val second: TitleTheme,
                val third: TitleTheme,
            )
        }

        data class EngagementUnitsTheme(
            val pollTheme: PollTheme,
            val triviaQuizTheme: TriviaQuizTheme,
        ) {
            data class PollTheme(
                val primaryTextColor: Int,
                val secondaryTextColor: Int,
                val primaryBackground: Int,
                val secondaryBackground: Int,
                val iconsColorScale: Int?,
            )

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
            enum class GradientPosition {
                TopLeft,
                TopCenter,
                TopRight,
                CenterLeft,
                CenterCenter,
                CenterRight,
                BottomLeft,
                BottomCenter,
                BottomRight,
            }
        }
    }
}
