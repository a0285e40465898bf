package com.bradara.feature.playerpages.api.repository
