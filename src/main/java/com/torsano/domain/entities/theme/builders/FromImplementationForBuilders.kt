/*
 * Copies every setting of one ThemeBuilder into another, field by field. The top-level copyFrom
 * walks each section, and each nested builder type has its own copyFrom overload. That overload
 * assigns the builder's plain values and descends into its child builders. Nested builders are
 * never replaced: values are written into the receiver's existing builder objects, so the receiver
 * keeps its own instances. A field added to any builder is not copied until its overload gets a
 * matching assignment.
 */
package com.torsano.domain.entities.theme.builders

/**
 * Afterwards the receiver holds other's values in every section. Every section except shapes is
 * copied into rather than swapped, so later reassignments of properties in other's section
 * builders do not show up in the receiver.
 */
internal fun ThemeBuilder.copyFrom(other: ThemeBuilder) {
    colors.copyFrom(other.colors)
    // shapes is the only section assigned whole instead of copied into. After the call both
    // builders hold the same shapes value, and the receiver's previous one is dropped.
    shapes = other.shapes
    primitives.copyFrom(other.primitives)
    lists.copyFrom(other.lists)
    tiles.copyFrom(other.tiles)
    player.copyFrom(other.player)
    buttons.copyFrom(other.buttons)
    instructions.copyFrom(other.instructions)
    search.copyFrom(other.search)
}

/**
 * Plain colors are assigned first. The two text color groups are then copied into the receiver's
 * own text builders, which stay the same objects.
 */
private fun ThemeBuilder.ColorsBuilder.copyFrom(other: ThemeBuilder.ColorsBuilder) {
    primary = other.primary
    secondary = other.secondary
    accent = other.accent
    primaryText.copyFrom(other.primaryText)
    secondaryText.copyFrom(other.secondaryText)
}

private fun ThemeBuilder.ColorsBuilder.TextColorsBuilder.copyFrom(other: ThemeBuilder.ColorsBuilder.TextColorsBuilder) {
    title = other.title
    body = other.body
    caption = other.caption
}

private fun ThemeBuilder.PrimitivesBuilder.copyFrom(other: ThemeBuilder.PrimitivesBuilder) {
    cornerRadius = other.cornerRadius
}

/**
 * No step here reads a value written by another, so the order of the nested copies and the scalar
 * assignments has no effect on the result.
 */
private fun ThemeBuilder.ListsBuilder.copyFrom(other: ThemeBuilder.ListsBuilder) {
    grid.copyFrom(other.grid)
    row.copyFrom(other.row)
    title.copyFrom(other.title)
    spacing = other.spacing
    padding = other.padding
    divider = other.divider
}

private fun ThemeBuilder.ListsBuilder.GridBuilder.copyFrom(other: ThemeBuilder.ListsBuilder.GridBuilder) {
    columns = other.columns
    spacing = other.spacing
    itemWidth = other.itemWidth
    itemHeight = other.itemHeight
}

private fun ThemeBuilder.ListsBuilder.RowBuilder.copyFrom(other: ThemeBuilder.ListsBuilder.RowBuilder) {
    height = other.height
    padding = other.padding
    separator = other.separator
}

private fun ThemeBuilder.ListsBuilder.TitleTextBuilder.copyFrom(other: ThemeBuilder.ListsBuilder.TitleTextBuilder) {
    text = other.text
    weight = other.weight
    color = other.color
    size = other.size
}

private fun ThemeBuilder.TilesBuilder.copyFrom(other: ThemeBuilder.TilesBuilder) {
    title.copyFrom(other.title)
    circular.copyFrom(other.circular)
    rectangular.copyFrom(other.rectangular)
    chip.copyFrom(other.chip)
}

private fun ThemeBuilder.TilesBuilder.TitleBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.TitleBuilder) {
    text = other.text
    color = other.color
    size = other.size
}

/**
 * This overload mixes both kinds of step. title and liveChip are copied into the receiver's nested
 * builders, while size, border, background and padding are assigned directly.
 */
private fun ThemeBuilder.TilesBuilder.CircularTileBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.CircularTileBuilder) {
    title.copyFrom(other.title)
    size = other.size
    borderColor = other.borderColor
    borderWidth = other.borderWidth
    background = other.background
    liveChip.copyFrom(other.liveChip)
    padding = other.padding
}

private fun ThemeBuilder.TilesBuilder.CircularTileBuilder.TitleBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.CircularTileBuilder.TitleBuilder) {
    color = other.color
    size = other.size
}

/**
 * This builder has no plain values of its own; every part is a nested builder, so the whole copy
 * is delegated.
 */
private fun ThemeBuilder.TilesBuilder.RectangularTileBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.RectangularTileBuilder) {
    title.copyFrom(other.title)
    unreadIndicator.copyFrom(other.unreadIndicator)
    chip.copyFrom(other.chip)
    liveChip.copyFrom(other.liveChip)
}

private fun ThemeBuilder.TilesBuilder.RectangularTileBuilder.TitleBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.RectangularTileBuilder.TitleBuilder) {
    color = other.color
}

/**
 * enabled is copied together with the styling, so a disabled indicator in other leaves the
 * receiver's indicator disabled as well.
 */
private fun ThemeBuilder.TilesBuilder.RectangularTileBuilder.UnreadIndicatorBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.RectangularTileBuilder.UnreadIndicatorBuilder) {
    enabled = other.enabled
    color = other.color
    size = other.size
    borderColor = other.borderColor
}

private fun ThemeBuilder.TilesBuilder.RectangularTileBuilder.ChipBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.RectangularTileBuilder.ChipBuilder) {
    color = other.color
}

private fun ThemeBuilder.TilesBuilder.ChipBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.ChipBuilder) {
    color = other.color
    textColor = other.textColor
}

/**
 * Unlike the other nested overloads this one is internal, so code elsewhere in the module can copy
 * a tiles live chip on its own.
 */
internal fun ThemeBuilder.TilesBuilder.LiveChipBuilder.copyFrom(other: ThemeBuilder.TilesBuilder.LiveChipBuilder) {
    text = other.text
    color = other.color
    textColor = other.textColor
    size = other.size
    cornerRadius = other.cornerRadius
    borderColor = other.borderColor
    image = other.image
}

private fun ThemeBuilder.PlayerBuilder.copyFrom(other: ThemeBuilder.PlayerBuilder) {
    backgroundColor = other.backgroundColor
    progressColor = other.progressColor
    titleColor = other.titleColor
    subtitleColor = other.subtitleColor
    height = other.height
    icons.copyFrom(other.icons)
    liveChip.copyFrom(other.liveChip)
}

private fun ThemeBuilder.PlayerBuilder.IconsBuilder.copyFrom(other: ThemeBuilder.PlayerBuilder.IconsBuilder) {
    play = other.play
    pause = other.pause
    next = other.next
    previous = other.previous
    like.copyFrom(other.like)
}

private fun ThemeBuilder.PlayerBuilder.IconsBuilder.LikeBuilder.copyFrom(other: ThemeBuilder.PlayerBuilder.IconsBuilder.LikeBuilder) {
    color = other.color
    activeColor = other.activeColor
}

/**
 * This is a distinct type from the tiles live chip, so it needs its own overload; Kotlin picks
 * between them by the static receiver type.
 */
private fun ThemeBuilder.PlayerBuilder.LiveChipBuilder.copyFrom(other: ThemeBuilder.PlayerBuilder.LiveChipBuilder) {
    color = other.color
    textColor = other.textColor
    borderColor = other.borderColor
    size = other.size
    cornerRadius = other.cornerRadius
}

private fun ThemeBuilder.ButtonsBuilder.copyFrom(other: ThemeBuilder.ButtonsBuilder) {
    primary = other.primary
    secondary = other.secondary
    tertiary = other.tertiary
    background = other.background
}

private fun ThemeBuilder.InstructionsBuilder.copyFrom(other: ThemeBuilder.InstructionsBuilder) {
    title = other.title
    body = other.body
    textColor = other.textColor
    backgroundColor = other.backgroundColor
    padding = other.padding
    spacing = other.spacing
    icons.copyFrom(other.icons)
    button.copyFrom(other.button)
}

private fun ThemeBuilder.InstructionsBuilder.IconsBuilder.copyFrom(other: ThemeBuilder.InstructionsBuilder.IconsBuilder) {
    primary = other.primary
    secondary = other.secondary
    tint = other.tint
    size = other.size
}

private fun ThemeBuilder.InstructionsBuilder.ButtonBuilder.copyFrom(other: ThemeBuilder.InstructionsBuilder.ButtonBuilder) {
    color = other.color
    textColor = other.textColor
}

/**
 * Only the background color is assigned directly; the text settings are copied into the receiver's
 * nested text builder.
 */
private fun ThemeBuilder.SearchBuilder.copyFrom(other: ThemeBuilder.SearchBuilder) {
    backgroundColor = other.backgroundColor
    text.copyFrom(other.text)
}

private fun ThemeBuilder.SearchBuilder.SearchTextBuilder.copyFrom(other: ThemeBuilder.SearchBuilder.SearchTextBuilder) {
    hint = other.hint
    color = other.color
    size = other.size
    weight = other.weight
}
