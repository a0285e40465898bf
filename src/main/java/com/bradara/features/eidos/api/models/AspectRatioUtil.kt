package com.bradara.features.eidos.api.models
