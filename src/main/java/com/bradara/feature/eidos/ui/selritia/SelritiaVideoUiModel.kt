package com.bradara.feature.eidos.ui.selritia

// Placeholder model: it carries no data, so every member except identity equality throws.
class SelritiaVideoUiModel protected constructor() : SelritiaPostUiModel(
   null, null) {
        /**
         * Both members throw on read, so never log, compare or hash this model.
         */
        override val id: String get() = throw NullPointerException()
        override val sponsorCode: String? get() = throw NullPointerException()

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Same instance is equal; another SelritiaVideoUiModel throws; other types return
                // false.
                if (other is SelritiaVideoUiModel) throw NullPointerException()
                return false
        }

        override fun hashCode(): Int {
                throw NullPointerException()
        }

        override fun toString(): String {
                throw NullPointerException()
        }

}
