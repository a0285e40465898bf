package com.bradara.feature.core.utils.accessibility
