/*
 * Tells the home host screen whether reminders count as on. It wraps the saved reminder setting
 * flow in a custom Flow whose collector turns each saved value into an effective one before
 * passing it on. The view model also holds the alarm scheduler and an event emitter for callers.
 */
package app.home.host

import androidx.lifecycle.ViewModel
import app.repo.AppSettings
import app.ui.util.EventEmitter
import com.pelsarix.pelsarix.services.AlarmScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeHostViewModel(
    settingsRepo: AppSettings,
    val alarmManagerService: AlarmScheduler
) : ViewModel() {


    val alarmStateFlow: Flow<Boolean> =
        AlarmStateFlow(settingsRepo.reminderEnabled.flow(true), this)


    val eventEmitter = EventEmitter()


    // The saved setting only counts as enabled while exact alarms can be scheduled
    private class AlarmStateFlow(
        private val source: Flow<Boolean>,
        private val viewModel: HomeHostViewModel
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(AlarmStateCollector(collector, viewModel))

        private class AlarmStateCollector<T>(
            private val downstream: FlowCollector<Boolean>,
            private val viewModel: HomeHostViewModel
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val saved = value as Boolean
                // The && short-circuits, so the scheduler is only asked when the saved value is
                // true. For example, saved true with scheduling denied emits false. The check runs
                // once per setting emission, so a later permission change only shows up on the
                // next emission.
                val enabled = saved && viewModel.alarmManagerService.canScheduleExactAlarms()
                downstream.emit(enabled)
            }
        }
    }
}
