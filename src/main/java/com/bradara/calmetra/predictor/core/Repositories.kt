/*
 * Holds the DB and API that LocalProviders assigns; destructures as (db, api) and throws if read
 * before assignment.
 */
package com.bradara.calmetra.predictor.core

import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.db.DB

class Repositories {
    operator fun component1(): DB = db
    operator fun component2(): API = api

    lateinit var api: API
    lateinit var db: DB
}
