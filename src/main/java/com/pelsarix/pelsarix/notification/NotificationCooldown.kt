package com.pelsarix.pelsarix.notification

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** How long after a push of one group a repeat of that group arrives silently (OneSignalServiceExtender). */
val notificationCooldown: Duration = 10.minutes
