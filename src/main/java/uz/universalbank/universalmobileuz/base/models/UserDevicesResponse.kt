/*
 * Wraps the device list and message; result here is a String, unlike the Int elsewhere.
 */
package uz.universalbank.universalmobileuz.base.models

import java.util.ArrayList

data class UserDevicesResponse(
    val user_devices : ArrayList<UserDevice>,
    val msg:String,
    val result:String
)
