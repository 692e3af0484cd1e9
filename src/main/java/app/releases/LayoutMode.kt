package app.releases

/** How the release calendar lays out its items: a timeline list or a grid. */
enum class LayoutMode { List, Grid }
