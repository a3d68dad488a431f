package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.BuildChequeResponse
import uz.universalbank.universalmobileuz.base.models.SavedChequeResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.mycards.ActivateCardResponse
import uz.universalbank.universalmobileuz.utils.ui.Logger

// Sends subprotocol requests (SMS notification, cheques, card activation) through a
// pipeline connection and passes the parsed replies back via a handler.
class DbApi(private val sessionId: String, private val key: ByteArray, private var responseHandler: Handler, private val logger: Logger, private var message: Message?, private var pipeLineResponse: PipeLineResponse) {
    /**
     * Every call overwrites fields on the same pipeLineResponse and sends the same Message
     * instance, so the receiver must read the result before the next call replaces it.
     */
    fun connectSmsNotification(card_number: String, expire_date: String, phone_number: String) {
        val jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.CONNECT_SMS_NOTIFICATION_TO_CARD.toString()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", expire_date)
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        // dbTypes is set before the connection is built, because pipeLineResponse is handed to the
        // PipeLineConnection constructor.
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // The card number, expiry and phone go out unchanged in the request, but only the masked
        // copy is logged.
        logger.writeLogByKey("============connectSmsNotification(232) request", maskedForLog(jsonObjectsRequest))
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        // what is always 1, for success and failure alike. The receiver tells the outcome apart by
        // resultCode and message, not by what.
        message?.what = 1
        // errorCodeId and responseText are read straight after construction, so they are expected
        // to be filled in by then. Zero is the only success value.
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============connectSmsNotification(232) response", pipeLineConnection.responseText.toString())
            val element = JsonParser.parseString(pipeLineConnection.responseText)
            // A reply that is not a JSON object leaves resultCode and message as they were, and
            // the handler is still notified. When it is an object, both "result" and "msg" must be
            // present: a missing key gives null from getAsJsonPrimitive, and .asString then
            // throws.
            if (element.isJsonObject) {
                val details = element.asJsonObject
                pipeLineResponse.resultCode = details.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = details.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
        } else {
            // Only positive codes copy the connection's message. A negative code leaves the
            // previous message in place.
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    fun saveCheque(payment_id: String, name: String) {
        val jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Save_Cheque.toString()
        jsonObjectsRequest.addProperty("payment_id", payment_id)
        jsonObjectsRequest.addProperty("name", name)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============save cheque(267) request", jsonObjectsRequest.toString())
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============save cheque(267) response", pipeLineConnection.responseText.toString())
            val element = JsonParser.parseString(pipeLineConnection.responseText)
            if (element.isJsonObject) {
                val details = element.asJsonObject
                pipeLineResponse.resultCode = details.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = details.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    fun deleteCheque(payment_id: String) {
        val jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Delete_Cheque.toString()
        jsonObjectsRequest.addProperty("payment_id", payment_id)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============deleteCheque(268) request", jsonObjectsRequest.toString())
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============deleteCheque(268) response", pipeLineConnection.responseText.toString())
            val element = JsonParser.parseString(pipeLineConnection.responseText)
            if (element.isJsonObject) {
                val details = element.asJsonObject
                pipeLineResponse.resultCode = details.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = details.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    //Get_Saved_Cheques_List
    fun getSavedChequesList() {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Get_Saved_Cheques_List.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============getSavedChequesList(269) request", jsonObjectsRequest.toString())
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============getSavedCheques(269) response", pipeLineConnection.responseText.toString())
            // Gson maps the whole reply onto the model. An empty reply makes fromJson return null,
            // and reading result then throws.
            val response: SavedChequeResponse = Gson().fromJson(pipeLineConnection.responseText, SavedChequeResponse::class.java)
            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            // The parsed model is stored as the result, so the handler can read the full list, not
            // just the code and text.
            pipeLineResponse.result = response
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    fun buildCheque(payment_id: String) {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Build_Check_By_Contract_Id.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        jsonObjectsRequest.addProperty("payment_id", payment_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============buildCheque(270) request", jsonObjectsRequest.toString())
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============buildCheque(270) response", pipeLineConnection.responseText.toString())
            val response: BuildChequeResponse = Gson().fromJson(pipeLineConnection.responseText, BuildChequeResponse::class.java)
            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    fun activateCardSms(card_number: String, exp_date: String) {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Added_Card_Activate_Sms.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", exp_date)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // Masked because card_number and exp_date are present. The request itself still carries
        // the real values.
        logger.writeLogByKey("===========activateCardSms(291)", maskedForLog(jsonObjectsRequest))
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============activateCardSms(291) response", pipeLineConnection.responseText.toString())
            val response: ActivateCardResponse = Gson().fromJson(pipeLineConnection.responseText, ActivateCardResponse::class.java)
            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    fun activateCard(card_number: String, date_expire: String, control_data: String, sms_code: String) {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Added_Card_Activate_Action.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", date_expire)
        jsonObjectsRequest.addProperty("control_data", "")
        jsonObjectsRequest.addProperty("sms_code", sms_code)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // Only this call sets additionalData. The other calls leave whatever value was set last.
        pipeLineResponse.additionalData = SubProtocol.Added_Card_Activate_Action.toString()
        logger.writeLogByKey("===========activateCard(292)", maskedForLog(jsonObjectsRequest))
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============activateCard(292) response", pipeLineConnection.responseText.toString())
            val element = JsonParser.parseString(pipeLineConnection.responseText)
            if (element.isJsonObject) {
                // From here jsonObjectsRequest holds the parsed reply, not the request that was
                // sent.
                jsonObjectsRequest = element.asJsonObject
                pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Works on a deep copy, because addProperty would otherwise overwrite fields in the object
     * that is serialized and sent. The card number keeps only its last four characters, so
     * "8600123412345678" becomes "****5678". A value shorter than four characters is kept whole
     * after the mask. exp_date and sms_code are replaced entirely.
     */
    private fun maskedForLog(request: JsonObject): String {
        val copy = request.deepCopy()
        if (copy.has("card_number")) {
            val cardNumber = copy.get("card_number").asString
            copy.addProperty("card_number", "****" + cardNumber.takeLast(4))
        }
        for (field in arrayOf("exp_date", "sms_code")) {
            if (copy.has(field)) copy.addProperty(field, "****")
        }
        return copy.toString()
    }
}
