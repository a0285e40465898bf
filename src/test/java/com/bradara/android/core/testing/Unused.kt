package com.bradara.android.core.testing

/** An instance of [T] made without running a constructor, for a collaborator that the code under test never reaches. */
inline fun <reified T> unused(): T =
    (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe)
        .allocateInstance(T::class.java) as T
