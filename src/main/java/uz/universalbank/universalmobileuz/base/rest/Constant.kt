package uz.universalbank.universalmobileuz.base.rest

object Constant {
    /** Set once the user has unlocked the app with the PIN. */
    var USER_LOGGED = false

    /** Whether the card chosen as sender is the default card. */
    var IS_SELECTED = true
}
