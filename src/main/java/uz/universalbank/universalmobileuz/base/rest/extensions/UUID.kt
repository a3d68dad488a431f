package uz.universalbank.universalmobileuz.base.rest.extensions

/** The device's id (ANDROID_ID), as getUUID() gives it. */
val UUID: String get() = getUUID()
