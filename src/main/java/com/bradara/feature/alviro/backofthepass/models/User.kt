package com.bradara.feature.alviro.backofthepass.models

/**
 * The signed-in holder of the pass, as shown on the back of the pass.
 */
data class User(
    val name: String
)
