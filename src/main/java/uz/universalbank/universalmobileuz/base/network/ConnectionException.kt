/*
 * Exception for connection failures; the no-argument form uses a default message.
 */
package uz.universalbank.universalmobileuz.base.network

class ConnectionException : Exception {

    constructor() : super("Connection exception")
    constructor(cause: String) : super(cause)
}
