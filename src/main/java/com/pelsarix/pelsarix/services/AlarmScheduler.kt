/*
 * Sets, cancels and restores exact release reminders through AlarmManager, with one alarm per
 * product keyed by its id. schedule checks the settings, the permission and the stored
 * notification flag, sets the alarm, and then marks the product. rescheduleAll and cancelAll walk
 * every stored product and rebuild the same PendingIntent, so the system matches the alarms that
 * already exist.
 */
package com.pelsarix.pelsarix.services

import logging.ErrorLogger
import android.content.Context
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.pelsarix.pelsarix.R
import app.product.Product
import app.offering.FullProduct
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.repo.AppSettings
import app.repo.CopyWithFlag
import app.repo.ProductRepo

class AlarmScheduler(
    private val context: Context,
    private val settingsRepo: AppSettings,
    val productRepo: ProductRepo,
) {
    val alarmManager = context.getSystemService(AlarmManager::class.java)

    /**
     * The checks run in order and the first one that fails decides the result. With reminders on
     * but the exact-alarm permission missing on Android 12 or later, the result is NotPermitted.
     * The flag is set only after the alarm was accepted.
     */
    suspend fun schedule(fullProduct: FullProduct): AlarmResult {
        alarmManager ?: return AlarmResult.Error
        if (!settingsRepo.reminderEnabled.get()) return AlarmResult.ServiceDisabled
        if (!canScheduleExactAlarms()) return AlarmResult.NotPermitted
        if (fullProduct.getDbExtra().notificationActive) return AlarmResult.AlreadyScheduled(fullProduct)
        val product = fullProduct.product
        val triggerAt = setExactAlarm(product) ?: return AlarmResult.Error
        productRepo.productExtraDao.update(product.productId, CopyWithFlag(true))
        return AlarmResult.Scheduled(triggerAt)
    }

    /**
     * Below Android 12 (S) no permission is needed, so only the reminder setting counts.
     */
    fun canScheduleExactAlarms() = settingsRepo.reminderEnabled.get() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager?.canScheduleExactAlarms() == true)

    /** The exact-alarm permission alone, whatever the reminder setting. */
    fun canScheduleAlarms() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager?.canScheduleExactAlarms() == true

    suspend fun cancelAll() {
        ErrorLogger.log("Cancelling all existing alarms")
        productRepo.fullProductDao.getAll().forEach {
            alarmManager?.cancel(buildPendingIntent(it.product))
        }
    }

    suspend fun rescheduleAll() {
        ErrorLogger.log("Re-scheduling all existing alarms")
        if (!settingsRepo.reminderEnabled.get()) return
        productRepo.fullProductDao.getAll().forEach {
            // Results are ignored here: products whose reminder time has passed or that have no
            // release time are skipped, and the flag stays unchanged.
            setExactAlarm(it.product)
        }
    }

    /**
     * PendingIntents match on request code and intent but not on extras. Rebuilding this for the
     * same product therefore finds the existing alarm to cancel, and FLAG_UPDATE_CURRENT replaces
     * its message.
     */
    fun buildPendingIntent(product: Product): PendingIntent {
        val productId = product.productId
        val requestCode = productId.getId()
        val intent = Intent(context, AlarmReceiverService::class.java)
        val message = String.format(
            context.getString(R.string.alarm_android_message),
            product.name,
            context.getString(R.string.app_name)
        )
        val parcelable = AlarmPayload.Product(productId, message)
        intent.putExtra("payload", parcelable)
        return PendingIntent.getBroadcast(
            /* context = */ context,
            /* requestCode = */ requestCode,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun setExactAlarm(product: Product): Instant? {
        // A release at 18:00 gives an alarm at 17:45; if it is already 17:50, no alarm is set and
        // null is returned.
        val prior = product.releaseAt?.minusMillis(releaseReminderOffset.inWholeMilliseconds)
        return if (alarmManager != null && prior != null && prior >= Instant.now()) {
            try {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    prior.toEpochMilli(),
                    buildPendingIntent(
                        product
                    )
                )
                prior
            } catch (ex:Exception) {
                ErrorLogger.error(ex)
                null
            }
        } else null
    }

    companion object {
        const val NO_FLAGS = 0

        // How long before a product's release the alarm fires.
        val releaseReminderOffset = 15.toDuration(DurationUnit.MINUTES)
    }
}
