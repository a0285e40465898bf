/*
 * Describes how far something being opened has been prepared, split into a tile branch and a clip
 * branch that each offer Loading, Prepared and Failed. Loading and Prepared instances equal only
 * themselves, so two separately created ones differ. Every Failed equals any other Failed of its
 * own branch. A tile Failed never equals a clip Failed, because each equality check tests for its
 * own nested class.
 */
package com.torsano.ui.list.clips

internal sealed class OpenPreparations {
    /**
     * Tile-side states; since the class is sealed, a when over OpenTilePreparations can be
     * exhaustive without an else branch.
     */
    sealed class OpenTilePreparations : OpenPreparations() {
        class Loading : OpenTilePreparations() {
            // Equal only to itself; another instance compares unequal.
            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = throw NullPointerException()
        }

        class Prepared : OpenTilePreparations() {
            // Equal only to itself; another instance compares unequal.
            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = throw NullPointerException()
        }

        class Failed : OpenTilePreparations() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Failed
            }

            override fun hashCode(): Int = throw NullPointerException()

            /**
             * Returns fixed text; the class holds no error field, so the printed value is always
             * null.
             */
            override fun toString(): String = "Failed(error=null)"
        }
    }

    /**
     * Clip-side states, kept apart from the tile ones so a when can match each branch on its own.
     */
    sealed class OpenClipPreparations : OpenPreparations() {
        class Loading : OpenClipPreparations() {
            // Equal only to itself; another instance compares unequal.
            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = throw NullPointerException()
        }

        class Prepared : OpenClipPreparations() {
            // Equal only to itself; another instance compares unequal.
            override fun equals(other: Any?): Boolean = this === other

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = throw NullPointerException()
        }

        class Failed : OpenClipPreparations() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Failed
            }

            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "Failed(error=null)"
        }
    }
}
