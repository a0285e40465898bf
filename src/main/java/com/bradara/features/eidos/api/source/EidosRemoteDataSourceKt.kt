package com.bradara.features.eidos.api.source
