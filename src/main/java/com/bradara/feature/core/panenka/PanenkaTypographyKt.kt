package com.bradara.feature.core.panenka
