package uz.universalbank.universalmobileuz.base.rest.handler

/** A failure of a REST call that the app reports itself rather than the server. */
class CustomException(message: String?) : Exception(message)
