package com.bradara.feature.hospitality.compose
