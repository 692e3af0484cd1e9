package bus

/** The app-wide navigation bus under the name the grailarm feed's view model imports. */
typealias AppEventBus = events.AppEventBus
