package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.BlockCard
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.CreatePaymentResponse
import uz.universalbank.universalmobileuz.base.models.P2PInfo
import uz.universalbank.universalmobileuz.base.models.payment.CheckResponse
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PreparePaymentResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.utils.ui.Logger

// Builds JSON requests, sends them over the pipeline connection and posts
// the parsed result to the response handler.
class DbApi {

    /**
     * All lateinit fields here must be assigned before any request method runs, or Kotlin throws
     * UninitializedPropertyAccessException on first use.
     */
    private lateinit var pipeLineResponse: PipeLineResponse

    private lateinit var key: ByteArray

    private lateinit var sessionId: String

    /**
     * Every request method ends by posting this Message, and the `!!` throws if it is still null,
     * so it must be set beforehand.
     */
    private var message: Message? = null

    private lateinit var responseHandler: Handler

    private lateinit var logger: Logger

    fun blockCard(map: HashMap<String, String>) {
        val jsonObject = JsonObject().apply {
            // A key absent from the map gives a null property value rather than a missing
            // property.
            addProperty("card_number", map["card_number"])
            addProperty("reason", map["reason"]) // BLOCK REASON
        }
        logger.writeLogByKey("===BLOCK CARD REQUEST:", jsonObject.toString())
        // dbTypes is set before the connection is built, and that connection is given the same
        // pipeLineResponse object.
        pipeLineResponse.dbTypes = DB_TYPES.BLOCK_CARD

        // errorCodeId and responseText are read straight after construction, so the exchange has
        // finished by the time the constructor returns.
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        // The branches are tried in order. Zero means a response to parse, positive codes go into
        // message, and -3 goes into resultCode. Any other negative code posts the message with no
        // fields changed.
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===BLOCK CARD RESPONSE", responseText!!)

                val blockCard = Gson().fromJson(responseText, BlockCard::class.java)
                pipeLineResponse.resultCode = blockCard.result
                pipeLineResponse.message = blockCard.msg
                pipeLineResponse.result = blockCard
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    fun deleteCard(card_number: String) {
        val jsonObject = JsonObject().apply {
            addProperty("card_number", card_number)
        }
        pipeLineResponse.dbTypes = DB_TYPES.DELETE_CARD
        logger.writeLogByKey("============delete_card(6) request", jsonObject.toString())
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        // Only deleteCard and getCardsList set `what` to 1. The other methods post the message
        // with whatever `what` it already has.
        message?.what = 1
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("============delete_card(6) response", responseText as String)

                val jsonElement = JsonParser.parseString(connection.responseText)

                // If the body is not a JSON object, resultCode and message keep their earlier
                // values but the message is still posted.
                if (jsonElement.isJsonObject) {
                    jsonObjectResponse = jsonElement.asJsonObject
                    pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
                    pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
                }
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    fun getCardsList() {
        // This call takes no arguments, so the request body is the empty object "{}".
        val jsonObject = JsonObject()
        logger.writeLogByKey("============Card_list(7) request", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_CARD_LIST
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        message!!.what = 1
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("============Card_list(7) response", responseText.toString())
                val getCard = Gson().fromJson(responseText, CardResponse::class.java)
                // result is turned into a string here, because resultCode is also filled from the
                // string codes set in the other branches.
                pipeLineResponse.resultCode = (getCard.result).toString()
                pipeLineResponse.result = getCard
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    fun preparePayment(
        current_level_pos: String, contract_id: Int,
        payment_detail_code: String, keyValues: List<KeyValue>,
        app_key_hash: String,
    ) {
        val jsonObject = JsonObject().apply {
            addProperty("curr_level_position", current_level_pos)
            addProperty("contract_id", contract_id)
            addProperty("payment_detail_code", payment_detail_code)
            addProperty("app_key_hash", app_key_hash)
        }
        val params: JsonObject = JsonObject()
        // Each KeyValue becomes one entry in "params". A repeated code replaces the earlier value,
        // so the last one wins, and an empty list sends "params": {}.
        for (i in keyValues.indices) {
            params.addProperty(keyValues[i].code, keyValues[i].value)
        }
        jsonObject.add("params", params)
        logger.writeLogByKey("===PREPARE PAYMENT REQUEST(8)", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.PREPARE_PAYMENT

        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===PREPARE PAYMENT RESPONSE", responseText!!)
                val prepare = Gson().fromJson(responseText, PreparePaymentResponse::class.java)
                pipeLineResponse.resultCode = prepare.result
                pipeLineResponse.message = prepare.msg
                pipeLineResponse.result = prepare
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    fun createPayment(contract_id: Int, map: HashMap<String, String>) {
        val jsonObject = JsonObject()
        val params = JsonObject()
        jsonObject.addProperty("contract_id", contract_id)
        jsonObject.addProperty("sms_code", map["confirm_sms"])
        // Confirmation by SMS is always requested on this route, with the code taken from the
        // map's "confirm_sms" entry.
        jsonObject.addProperty("sms_confirmation", "Y")

        // The map's keys are renamed to the upper-case names used in "params", for example
        // "sender_card_number" becomes "CARD_NUMBER".
        params.addProperty("CARD_NUMBER", map["sender_card_number"])
        params.addProperty("CARD_RECEIVER", map["receiver_card_number"])
        params.addProperty("AMOUNT", map["key_transfer_amount"])
        jsonObject.add("params", params)

        // The confirmation code is masked in the logged copy
        val logObject = jsonObject.deepCopy()
        // Only the copy is overwritten, so jsonObject still carries the real code when it is sent
        // below.
        logObject.addProperty("sms_code", "***")
        logger.writeLogByKey("===CREATE PAYMENT REQUEST(9)", logObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.CREATE_PAYMENT
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===CREATE PAYMENT RESP(9)", responseText!!)
                val create = Gson().fromJson(responseText, CreatePaymentResponse::class.java)
                pipeLineResponse.resultCode = create.result
                pipeLineResponse.message = create.msg
                pipeLineResponse.result = create
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Unlike the map overload, this one sends no SMS fields, and "params" is built only from
     * keyValues.
     */
    fun createPayment(contract_id: Int, keyValues: List<KeyValue>, amount:String) {
        val jsonObject = JsonObject()
        val params = JsonObject()
        jsonObject.addProperty("contract_id", contract_id)

        for(i in keyValues.indices){
            params.addProperty(keyValues[i].code, keyValues[i].value)
        }

        jsonObject.add("params", params)
        logger.writeLogByKey("===CREATE PAYMENT REQUEST(9)", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.CREATE_PAYMENT
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===CREATE PAYMENT RESP(9)", responseText!!)
                val create = Gson().fromJson(responseText, CreatePaymentResponse::class.java)
                // amount is not part of the request. It is attached to the parsed response so that
                // whoever receives the message sees it together with the result.
                create.amount = amount
                pipeLineResponse.resultCode = create.result
                pipeLineResponse.message = create.msg
                pipeLineResponse.result = create
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    fun getOperationInfo(action: String, unical: String, fromCardNumber: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("action", action)

        // For any action other than "LOAN" or "CARD_TO_CARD", unical is not sent, and the request
        // carries only the action and from_card_number.
        when (action) {
            "LOAN" -> {
                jsonObject.addProperty("credit_id", unical)
            }
            "CARD_TO_CARD" -> {
                jsonObject.addProperty("card_number", unical)
            }
        }

        jsonObject.addProperty("from_card_number", fromCardNumber)
        logger.writeLogByKey("===GET OPERATION INFO(11) request", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_OPERATION_INFO
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===GET OPERATION INFO(11) RESP", responseText!!)
                val info = Gson().fromJson(responseText, P2PInfo::class.java)
                // resultCode is fixed to "0" here rather than read from the body, so success
                // depends only on errorCodeId being zero.
                pipeLineResponse.resultCode = "0"
                pipeLineResponse.result = info
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    /**
     * transactID is sent unchanged as "transact_id", and the reply is parsed as a CheckResponse.
     */
    fun printCheck(transactID: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("transact_id", transactID)
        logger.writeLogByKey("=== PRINT CHECK REQUEST", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.PRINT_CHECK
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===PRINT CHECK RESPONSE", responseText!!)
                val info = Gson().fromJson(responseText, CheckResponse::class.java)
                pipeLineResponse.resultCode = info.result
                pipeLineResponse.message = info.msg
                pipeLineResponse.result = info
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }
}
