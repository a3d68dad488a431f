/*
 * Request model with a mutable hash string and a one-byte message type.
 */
package uz.universalbank.universalmobileuz.base.rest.model

class TestRequest(var message_hash: String, var message_type: Byte)
