package logging

/** What CrashLogger passes on: messages of minPriority (android.util.Log levels) and above. */
class LogSettings(val minPriority: Int)
