/*
 * Acts as one shared one-argument function whose behaviour is fixed by switchId at construction.
 * Each call casts the untyped argument to the type its branch expects, then either performs a side
 * effect and returns Unit or returns a derived value. Branches cover drawing, logging, Koin
 * registration, semantics, modifiers, Context values, DataStore recovery and string mapping. If
 * the argument has the wrong type, the cast throws. Any switchId outside 0 to 28 falls to the
 * grid-span branch.
 */
package app.compose.misc

import android.content.Context
import android.util.Log
import androidx.compose.foundation.draganddrop.b_2
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.FragmentFactory
import coil.compose.AsyncImagePainter
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.torsano.domain.entities.StorytellerError
import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.features.eidos.api.models.ParagraphContentItem
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import timber.log.Timber
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.e
import androidx.compose.ui.semantics.i

/**
 * Runs one of several small one-argument callbacks, chosen by [switchId].
 */
class LambdaDispatcher(val switchId: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (switchId) {
      0 -> {
        val drawScope = p1 as ContentDrawScope
        // The content must be drawn first so that the brush drawn next lands on top of it; in the
        // reverse order the content would paint over the overlay.
        drawScope.drawContent()
        // Gradient overlay drawn on top of the content
        val baseColor = Color.c
        DrawScope.C0(
          drawScope,
          Brush.Companion.g(
            arrayOf(
              0f to Color(Color.b(baseColor, 0.8f)),
              0.2f to Color(Color.b(baseColor, 0.1f)),
            ),
            0.0f,
            0.0f,
            14,
          ),
          0L,
          0L,
          0.0f,
          null,
          null,
          0,
          126,
        )
        return Unit
      }

      1 -> {
        val it = p1 as StorytellerError
        // A null message is concatenated as the text null, so the line would read "Error while
        // opening Storyteller deeplink: null " with a trailing space.
        val message = "Error while opening Storyteller deeplink: " + it.message + " "
        Timber.a.a(message)
        return Unit
      }

      2 -> {
        // Registers a singleton FragmentFactory definition in the module
        val moduleDeclare = p1 as Module
        val definition = BeanDefinition(
          ScopeRegistry.e,
          FragmentFactory::class,
          b_2(13),
          Kind.Singleton,
          emptyList(),
        )
        // In Koin, SingleInstanceFactory builds the FragmentFactory on the first request and hands
        // that same instance to every later request.
        val factory = SingleInstanceFactory(definition)
        moduleDeclare.a(factory)
        KoinDefinition(moduleDeclare, factory)
        return Unit
      }

      3 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.d()
        return Unit
      }

      4 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.d()
        return Unit
      }

      5 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.d()
        return Unit
      }

      6 -> {
        val scope = p1 as Placeable.PlacementScope
        return Unit
      }

      7 -> {
        // Passes the painter state through unchanged and only narrows its type.
        return p1 as AsyncImagePainter.State
      }

      8 -> {
        val scope = p1 as Placeable.PlacementScope
        return Unit
      }

      9 -> {
        val scope = p1 as Placeable.PlacementScope
        return Unit
      }

      10 -> {
        val it = p1 as Context
        // Returns a fixed 1.0f whatever the Context, while branch 11 reads the screen.
        return 1.0f
      }

      11 -> {
        val context = p1 as Context
        // density is the display scale relative to a 160 dpi baseline, so a 320 dpi screen yields
        // 2.0f and a 480 dpi screen yields 3.0f.
        val density = context.resources.displayMetrics.density
        return density
      }

      12 -> {
        val hasActiveEntitlementAd = p1 as Boolean
        return Unit
      }

      13 -> {
        val it = p1 as CorruptionException
        // Logs the corruption as a warning, then returns the serializer's default value in place
        // of the unreadable stored configs.
        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
        return SessionConfigsSerializer.defaultValue
      }

      14 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.i("article_details_title")
        return Unit
      }

      15 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.e()
        return Unit
      }

      16 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.e()
        return Unit
      }

      17 -> {
        val modifier = p1 as Modifier
        // weight is a RowScope extension, so the call must run inside RowScopeInstance; fill set
        // to true makes the element take its whole share of the row's leftover width.
        return with(RowScopeInstance) { modifier.weight(1.0f, true) }
      }

      18 -> {
        val modifier = p1 as Modifier
        return modifier.rotate(180.0f)
      }

      19 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.e()
        return Unit
      }

      20 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        return Unit
      }

      21 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        return Unit
      }

      22 -> {
        val it = p1 as Boolean
        return Unit
      }

      23 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver[SemanticsProperties.h] = Unit
        return Unit
      }

      24 -> {
        val modifier = p1 as Modifier
        return modifier.drawLayer()
      }

      25 -> {
        val it = p1 as EventCompanionCity
        return it.letterCode
      }

      26 -> {
        val it = p1 as ParagraphContentItem
        return it.html
      }

      27 -> {
        val it = p1 as String
        // Removes every empty paragraph, matching case exactly: "<p>Hi</p><p><br/></p>" becomes
        // "<p>Hi</p>", while "<P><BR/></P>" stays as it is.
        return it.replace("<p><br/></p>", "", false)
      }

      28 -> {
        val it = p1 as String
        // True only for text that has a non-whitespace character: "" and "  " give false, and " a
        // " gives true.
        return !it.isBlank()
      }

      else -> {
        val it = p1 as LazyGridItemSpanScope
        // Reached by switchId values above 28 and by negative ones; every item gets a span of 4
        // whatever the scope reports.
        return GridItemSpan(4)
      }
    }
  }
}
