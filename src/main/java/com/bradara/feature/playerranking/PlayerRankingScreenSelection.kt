package com.bradara.feature.playerranking
