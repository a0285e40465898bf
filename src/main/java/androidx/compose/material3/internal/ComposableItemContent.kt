/*
 * Builds the pieces of UI that `invoke` hands back, with the branch chosen by `caseIndex`, which
 * is fixed at construction and is the only state the class holds. Cases 0 and 1 are layout measure
 * blocks that measure a child with padding and report a reduced size. Case 14 writes three points
 * into a `Path` from a packed `Size`. Cases 8 and 25 return a value read from the composer, and
 * the rest emit spacers, dividers, headers, loading indicators, placeholders or an icon themed
 * through `UefaTheme`. Every branch casts its three arguments first, so arguments of the wrong
 * type throw `ClassCastException` before any composer or layout call.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.android.core.component.ui.compose.base.LoadingProgressLazyListItem
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.painter
import com.bradara.feature.coefficients.presentation.CoefficientsListHeader
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitScorePlaceholder
import com.bradara.feature.pollgames.ui.components.VoteButtonProgress

/**
 * Composable content and layout blocks; [caseIndex] selects which one runs.
 */
class ComposableItemContent(val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
  /**
   * Cases 0 and 1 return the result of `MeasureScope.V1`, cases 8 and 25 return a String, and all
   * others return Unit. Any `caseIndex` outside 0..28, negatives included, falls to the `else`
   * branch.
   */
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
    0 -> {
      val scope = p1 as MeasureScope
      val measurable = p2 as Measurable
      val constraints = p3 as Constraints
      // The pixel value from `s1` is used twice: once, doubled, in the child's constraints, and
      // once, undoubled, in the placement lambda built by `m_2`.
      val paddingPx = scope.s1(AccessibilityUtilKt.a)
      val packedConstraints = constraints.a
      val doublePadding = paddingPx * 2
      // Here the doubled padding is the first int argument to `ConstraintsKt.i` and the third is
      // 0, which is the reverse of case 1.
      val placeable = measurable.c0(ConstraintsKt.i(doublePadding, packedConstraints, 0))
      val height = placeable.b
      // Only the first dimension is reduced. For example, with paddingPx 8 and placeable.a 100,
      // the reported first size is 100 - 16 = 84 and `placeable.b` passes through unchanged.
      MeasureScope.V1(scope, placeable.a - doublePadding, height,
        androidx.compose.material.m_2(paddingPx, 4, placeable))
    }
    1 -> {
      val scope = p1 as MeasureScope
      val measurable = p2 as Measurable
      val constraints = p3 as Constraints
      val paddingPx = scope.s1(AccessibilityUtilKt.b)
      val packedConstraints = constraints.a
      val doublePadding = paddingPx * 2
      // This mirrors case 0: the doubled padding is now the third argument to `ConstraintsKt.i`,
      // and 0 is the first.
      val placeable = measurable.c0(ConstraintsKt.i(0, packedConstraints, doublePadding))
      // Only the second dimension is reduced here. For example, paddingPx 8 and placeable.b 50
      // give 50 - 16 = 34.
      val height = placeable.b - doublePadding
      MeasureScope.V1(scope, placeable.a, height, androidx.compose.material.m_2(paddingPx, 3, placeable))
    }
    2 -> {
      p1 as ColumnScope
      val composer = p2 as Composer
      val changed = p3 as Int
      // The check uses two bits of `changed`. For 0 it passes (0, true), for 16 it passes (0,
      // false), and for 17 it passes (1, true). When `A` returns true this case emits nothing, and
      // only the false result leads to `l()`.
      if (!composer.A(changed and 1, (changed and 0x11) != 16)) {
        composer.l()
      }
      Unit
    }
    3 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      // This is the same bit test as in case 2, but here a true result emits the item and a false
      // one calls `l()`. Most `LazyItemScope` and `Modifier` cases below follow this pattern.
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val height = UefaTheme.dimensions(composer).spacing.s
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, height))
      } else {
        composer.l()
      }
      Unit
    }
    4 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        CoefficientsListHeader(composer, 0)
      } else {
        composer.l()
      }
      Unit
    }
    5 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val vertical = UefaTheme.dimensions(composer).spacing.m
        val horizontal = UefaTheme.dimensions(composer).spacing.l
        // The modifier chain applies the padding first, using the `l` spacing horizontally and the
        // `m` spacing vertically. `SizeKt.g` with the `xl` spacing is then applied on top of that
        // padded modifier.
        LoadingProgressLazyListItem(SizeKt.g(PaddingKt.g(Modifier.Companion.a, horizontal, vertical),
          UefaTheme.dimensions(composer).spacing.xl), composer, 0)
      } else {
        composer.l()
      }
      Unit
    }
    6 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        CoefficientsListHeader(composer, 0)
      } else {
        composer.l()
      }
      Unit
    }
    7 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val horizontal = UefaTheme.dimensions(composer).spacing.l
        val modifier = PaddingKt.h(Modifier.Companion.a, horizontal, 0.0f, 2)
        // The divider colour is derived from `neutral.text01` with 0.1f passed to `Color.b`, and
        // the modifier adds horizontal padding from the `l` spacing.
        DividerKt.b(0.0f, 0, 2, Color.b(UefaTheme.colors(composer).neutral.text01, 0.1f), composer, modifier)
      } else {
        composer.l()
      }
      Unit
    }
    8 -> {
      p1 as Boolean
      val composer = p2 as Composer
      p3 as Int
      composer.q(1749584489)
      composer.n()
      ""
    }
    9 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      // This branch does not test `changed`, so `LoadingProgress` is called on every invocation.
      // Cases 13, 21, 22, 26 and 23 behave the same way.
      LoadingProgress(null, composer, 0, 1)
      Unit
    }
    10 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val width = UefaTheme.dimensions(composer).spacing.l
        SpacerKt.a(composer, SizeKt.u(Modifier.Companion.a, width))
      } else {
        composer.l()
      }
      Unit
    }
    11 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val width = UefaTheme.dimensions(composer).spacing.l
        SpacerKt.a(composer, SizeKt.u(Modifier.Companion.a, width))
      } else {
        composer.l()
      }
      Unit
    }
    12 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val color = Color.g
        ProgressIndicatorKt.a(SizeKt.B(PaddingKt.f(SizeKt.e(Modifier.Companion.a, 1.0f), 8f),
          Alignment.Companion.n, 2), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
      } else {
        composer.l()
      }
      Unit
    }
    13 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      LoadingProgress(null, composer, 0, 1)
      Unit
    }
    14 -> {
      // Triangle: top centre, bottom right, bottom left
      val path = p1 as Path
      val size = p2 as Size
      p3 as LayoutDirection
      // `Size` packs two float bit patterns in one Long: the width in the high 32 bits and the
      // height in the low 32 bits. For example, width 10f and height 6f give the points (5, 0),
      // then (10, 6), then (0, 6).
      path.a(Float.fromBits((size.a shr 32).toInt()) / 2.0f, 0.0f)
      val packedSize = size.a
      val width = Float.fromBits((packedSize shr 32).toInt())
      // The height bits are extracted once and reused for both of the last two points, so those
      // points share the same y value.
      val heightBits = (packedSize and 0xffffffffL).toInt()
      path.b(width, Float.fromBits(heightBits))
      path.b(0.0f, Float.fromBits(heightBits))
      Unit
    }
    15 -> {
      // `p1` may be null because its cast is to a nullable String. The two model casts are
      // non-null, so a null `p2` or `p3` throws.
      p1 as String?
      p2 as BracketMatchUnitUiModel
      p3 as BracketMatchUnitUiModel
      Unit
    }
    16 -> {
      p1 as Modifier
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        // Cases 16 and 17 differ only in the size passed, with `MatchSize.M` here and
        // `MatchSize.L` in case 17.
        MatchUnitScorePlaceholder(MatchSize.M, composer, 54)
      } else {
        composer.l()
      }
      Unit
    }
    17 -> {
      p1 as Modifier
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        MatchUnitScorePlaceholder(MatchSize.L, composer, 54)
      } else {
        composer.l()
      }
      Unit
    }
    18 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val height = UefaTheme.dimensions(composer).spacing.l
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, height))
      } else {
        composer.l()
      }
      Unit
    }
    19 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        // The height here is the literal 150f rather than a theme spacing, and case 27 uses the
        // same value. Case 20 uses 220f.
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, 150f))
      } else {
        composer.l()
      }
      Unit
    }
    20 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, 220f))
      } else {
        composer.l()
      }
      Unit
    }
    21 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      LoadingPage(composer, 0)
      Unit
    }
    22 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      VoteButtonProgress(composer, 0)
      Unit
    }
    23 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      val modifier = SizeKt.p(Modifier.Companion.a, 24f)
      ImageKt.a(painter(composer, com.bradara.euro2016.R.drawable.actions_like_filled), null, modifier,
        null, null, 0.0f, ColorFilter.Companion.a(UefaTheme.colors(composer).brand.accent01), composer, 432, 56)
      Unit
    }
    24 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val bottom = UefaTheme.dimensions(composer).spacing.xl
        // The 0.0f arguments leave start, top and end unpadded, so only the bottom gets the `xl`
        // spacing.
        SpacerKt.a(composer, PaddingKt.j(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, bottom, 7))
      } else {
        composer.l()
      }
      Unit
    }
    25 -> {
      val expanded = p1 as Boolean
      val composer = p2 as Composer
      p3 as Int
      // The string lookup sits between `q(594622802)` and `n()`, the same pairing used in case 8.
      composer.q(594622802)
      // When `expanded` is true the collapse hint is chosen, and otherwise the expand hint.
      val hint = StringResources_androidKt.c(composer,
        if (expanded) com.bradara.euro2016.R.string.accessibility_standings_hint_collapse
        else com.bradara.euro2016.R.string.accessibility_standings_hint_expand)
      composer.n()
      // This case returns the resolved hint String to the caller instead of Unit.
      hint
    }
    26 -> {
      p1 as AnimatedVisibilityScope
      val composer = p2 as Composer
      p3 as Int
      LoadingPage(composer, 0)
      Unit
    }
    27 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, 150f))
      } else {
        composer.l()
      }
      Unit
    }
    28 -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        val horizontal = UefaTheme.dimensions(composer).spacing.s
        // The divider gets horizontal padding from the `s` spacing, while the divider in case 7
        // uses `l` spacing.
        DividerComponent(0.0f, 0, 6, 0L, composer, PaddingKt.h(Modifier.Companion.a, horizontal, 0.0f, 2))
      } else {
        composer.l()
      }
      Unit
    }
    else -> {
      p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      if (composer.A(changed and 1, (changed and 0x11) != 16)) {
        // The catch-all branch emits a spacer whose height comes from the `xs3` spacing.
        val height = UefaTheme.dimensions(composer).spacing.xs3
        SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, height))
      } else {
        composer.l()
      }
      Unit
    }
  }
}
