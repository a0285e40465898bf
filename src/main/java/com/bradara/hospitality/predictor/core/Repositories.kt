package com.bradara.hospitality.predictor.core

import com.bradara.hospitality.predictor.core.api.API

/** What the predictor's screens share through LocalRepositories; ProvidePredictorLocals sets the api. */
internal class Repositories {
    lateinit var api: API
}
