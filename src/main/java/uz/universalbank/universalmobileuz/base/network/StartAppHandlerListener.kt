/*
 * Single callback that receives a message type as an Int.
 */
package uz.universalbank.universalmobileuz.base.network

interface StartAppHandlerListener {
    fun executeStartApp(messageType: Int)
}
