/*
 * Three card sizes, ordered S_PLUS, M, L by declaration and ordinal.
 */
package com.bradara.android.core.helper

enum class CardType {
    S_PLUS,
    M,
    L
}
