package navigation

/** A screen's navigation argument, read once from its saved state. */
class ArgsState<T>(val args: T)
