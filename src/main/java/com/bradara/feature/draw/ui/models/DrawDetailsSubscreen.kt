/*
 * Lists the draw detail subscreens, each carrying a string resource id for its title. The
 * subclasses are plain classes, so equality is by reference. Each companion instance fixes the
 * title and gives one shared object per subscreen to compare against.
 */
package com.bradara.feature.draw.ui.models

import androidx.annotation.StringRes
import com.bradara.euro2016.R

sealed class DrawDetailsSubscreen(
    @StringRes val titleResId: Int
) {
    class Updates(titleResId: Int) : DrawDetailsSubscreen(titleResId) {
        companion object {
            val instance = Updates(R.string.core_lib_draw_detail_updates)
        }
    }

    class DrawResults(titleResId: Int) : DrawDetailsSubscreen(titleResId) {
        companion object {
            val instance = DrawResults(R.string.core_lib_draw_results)
        }
    }

    class Pots(titleResId: Int) : DrawDetailsSubscreen(titleResId) {
        companion object {
            val instance = Pots(R.string.core_lib_draw_pots)
        }
    }

    class Procedure(titleResId: Int) : DrawDetailsSubscreen(titleResId) {
        companion object {
            val instance = Procedure(R.string.core_lib_procedures)
        }
    }
}
