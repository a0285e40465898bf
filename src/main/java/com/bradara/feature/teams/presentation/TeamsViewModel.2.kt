package com.bradara.feature.teams.presentation
