package uz.universalbank.universalmobileuz.base.rest.handler

/** Error ids of failures that have no HTTP status of their own. */
enum class ErrorCodes(val code: Int) {
    SocketTimeOut(-1)
}
