package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep

// Represents the vote state for a release, has an int representation that can be translated
// back to a VoteState
@Keep
enum class VoteState(val intRepr: Int) {
    NONE(0), UP(1), DOWN(2);

    /**
     * Any int other than 0, 1 or 2 maps to NONE instead of failing.
     */
    companion object {
        // Translate an int to VoteState
        fun fromInt(int: Int) = when (int) {
            0 -> NONE
            1 -> UP
            2 -> DOWN
            else -> NONE
        }
    }
}
