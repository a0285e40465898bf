package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

/** The sort direction of a player list column. */
enum class Order {
    ASC,
    DESC
}
