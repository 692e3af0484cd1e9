package model

/** A grailarm as a list page carries it, shown as a placeholder until its details are stored. */
typealias GrailarmPlaceholder = domain.GrailarmItem
