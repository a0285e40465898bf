package androidx.compose.material3.carousel

import com.bradara.feature.eidos.ui.data.ArticleAnchor
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.selectorPageCount
import com.bradara.calmetra.bracket.core.screens.tutorialPageCount
import kotlin.reflect.KType
import kotlinx.serialization.SerializersCacheKt
import okhttp3.Handshake

/**
 * Lazily computes a value from [args]; [caseIndex] selects which computation runs.
 */
class ListValueProvider(val args: List<Any?>, val caseIndex: Int) : () -> Any? {
  /**
   * Cases 0 and 1 read a static value and discard it, then return args[2], so args must hold at
   * least three entries with an Int in the third slot.
   */
  override fun invoke(): Any? = when (caseIndex) {
    0 -> {
      CarouselPagerState.K
      args[2] as Int
    }
    1 -> {
      CarouselState.b
      args[2] as Int
    }
    2 -> args.size
    // Gives -1 when no anchor is active. Every element must be an ArticleAnchor or the cast
    // throws.
    3 -> args.indexOfFirst { element -> (element as ArticleAnchor).isActive }
    // When two anchors share an anchoredItemIndex, toMap keeps the later list position.
    4 -> args.mapIndexed { index, element -> (element as ArticleAnchor).anchoredItemIndex to index }.toMap()
    5 -> args.size
    6 -> tutorialPageCount(args)
    7 -> selectorPageCount(args)
    8 -> com.bradara.calmetra.predictor.core.screens.tutorialPageCount(args)
    9 -> {
      // Reads the serializer cache holder so that it is initialised
      SerializersCacheKt.a
      (args[0] as KType).classifier
    }
    10 -> {
      // Reads the serializer cache holder so that it is initialised
      SerializersCacheKt.a
      (args[0] as KType).classifier
    }
    11 -> Handshake.Companion.b(args)
    else -> Handshake.Companion.a(args)
  }
}
