package com.bradara.feature.playerpages.api.mapper
