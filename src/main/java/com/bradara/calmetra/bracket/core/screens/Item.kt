/*
 * Declares twelve module-internal item kinds, whose declaration order sets each ordinal.
 */
package com.bradara.calmetra.bracket.core.screens

internal enum class Item {
            Promo,
            Messaging,
    MyPick,
    Questions,
    TotalPoints,
    BracketPoints,
    QuestionsPoints,
    Share,
    Playground,
    Leagues,
    BannerTop,
    BannerPromo
}
