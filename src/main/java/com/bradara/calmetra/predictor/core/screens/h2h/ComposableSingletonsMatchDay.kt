package com.bradara.calmetra.predictor.core.screens.h2h

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

// List item holding a spacer padded by the window insets
@Suppress("UNCHECKED_CAST")
internal val insetsSpacerItem: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambdaImpl(
    -1561281359,
    { _: LazyItemScope, composer: Composer, changed: Int ->
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 16 && composer.i()) {
            // Taken only when changed masked by 0x51 equals 16 and the composer check passes, e.g.
            // changed = 0x12 gives 0x12 and 0x51 = 0x10.
            composer.F()
        } else {
            SpacerKt.a(WindowInsetsPaddingKt.c(Modifier.Companion.a, WindowInsets_androidKt.a(composer)), composer)
        }
    },
    false,
) as Function3<LazyItemScope, Composer, Int, Unit>
