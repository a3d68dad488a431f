package uz.universalbank.universalmobileuz.base.network

/**
 * Outcome of the start-up handshake: result 0 is success, a negative value an error with msg.
 */
class StartAppHandlerResult {
    var result = 0
    var msg: String? = null
    var command_code = 0
    var error_code: Int? = null
    var error_message: String? = null
}
