/*
 * Holds the lateinit API and DB, and destructuring yields db first, then api.
 */
package com.bradara.calmetra.bracket.core

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB

class Repositories {
    lateinit var api: API
    lateinit var db: DB

    operator fun component1(): DB = db

    operator fun component2(): API = api
}
