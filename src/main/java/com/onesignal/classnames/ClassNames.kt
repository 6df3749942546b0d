package com.onesignal.classnames

import com.onesignal.classnames.targets.FirstTarget
import com.onesignal.classnames.targets.SecondTarget

/**
 * Names are read once, on first access; a failed cast surfaces as ExceptionInInitializerError.
 */
object ClassNames {
    val firstName : String
    val secondName : String

    init {
        // Both classes are expected to have a canonical name; a missing one fails the cast
        firstName = FirstTarget::class.java.canonicalName as String
        secondName = SecondTarget::class.java.canonicalName as String
    }
}
