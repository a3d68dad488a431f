package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.Const
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Each call builds a JSON request, sets dbTypes on the shared pipeLineResponse, and reads
 * errorCodeId and responseText right after constructing PipeLineConnection. It fills
 * pipeLineResponse and posts the same Message to responseHandler on every path, including
 * failures. Android rejects a Message that is still queued, so the caller needs to supply a fresh
 * one per call.
 */
class DbApi(
    private val sessionId: String, private val key: ByteArray,
    private var responseHandler: Handler, private val logger: Logger,
    private var message: Message?, private var pipeLineResponse: PipeLineResponse) {


    fun orderNewCard(card_number: String, order_type: String, background: String,
                     amount: String, pay_purpose: String, contact: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("order_type", order_type)
        jsonObjectsRequest.addProperty("background", background)
        // Sent as a number, not a string. "12.5" becomes 12.5, and non-numeric text throws
        // NumberFormatException before anything is sent.
        jsonObjectsRequest.addProperty("amount", amount.toFloat())
        jsonObjectsRequest.addProperty("pay_purpose", pay_purpose)
        jsonObjectsRequest.addProperty("contact", contact)

        pipeLineResponse.dbTypes = DB_TYPES.SET_ORDER_NEW_CARD
        logger.writeLogByKey("============order_new_card(96) request", maskedForLog(jsonObjectsRequest).toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        // what is 1 on both success and failure. The receiver tells them apart only by the
        // pipeLineResponse fields.
        message!!.what = 1

        // Any non-zero code means the call failed. A positive code is copied into message as text,
        // and negative codes leave pipeLineResponse unchanged here.
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============order_new_card(96) response", connection.responseText.toString())

        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        // A body that is not a JSON object leaves the fields untouched, but the message is still
        // posted.
        if (obj.isJsonObject) {
            jsonObjectResponse = obj.asJsonObject
            // getAsJsonPrimitive gives null for a missing key, so the response must carry
            // contract_id, result and msg, or asString fails.
            pipeLineResponse.result = jsonObjectResponse.getAsJsonPrimitive("contract_id").asString
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun getSignInSms(phone_number: String, password: String, app_key_hash: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("password", password)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)

        pipeLineResponse.dbTypes = DB_TYPES.GET_SIGN_IN_SMS
        // The password is masked in the logged copy of the request
        val loggedRequest = maskedForLog(jsonObjectsRequest)
        loggedRequest.addProperty("password", "***")
        logger.writeLogByKey("============get_sign_in_sms(101) request", loggedRequest.toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============get_sign_in_sms(101) response", connection.responseText.toString())

        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        if (obj.isJsonObject) {
            jsonObjectResponse = obj.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun signIn(map: HashMap<String, String>, deviceInfoJson: JsonObject) {
        // deviceInfoJson is the same object as the request, so the caller's object gains these
        // fields in place.
        jsonObjectsRequest = deviceInfoJson
        // A missing map key makes addProperty store JSON null, so the field is still sent.
        jsonObjectsRequest.addProperty("phone_number", map["userPhone"])
        jsonObjectsRequest.addProperty("language_id", map["language_id"])
        jsonObjectsRequest.addProperty("version", map["version_id"])
        // The app version field is always sent as "1", independent of the map.
        jsonObjectsRequest.addProperty("version_app", "1")
        // Defaults to "N" when the caller gives no preference.
        jsonObjectsRequest.addProperty("need_sms_notification", map[Const.NEED_SMS_NOTIFICATION] ?: "N")

        pipeLineResponse.dbTypes = DB_TYPES.SIGN_IN
        logger.writeLogByKey("============sign_in(102) request", maskedForLog(jsonObjectsRequest).toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        // A null body is reported as resultCode "-2" before any parsing is attempted.
        if (connection.responseText == null) {
            pipeLineResponse.resultCode = "-2"
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============sign_in(102) response", connection.responseText.toString())
        val cardResponse = Gson().fromJson(connection.responseText, CardResponse::class.java)
        pipeLineResponse.resultCode = cardResponse.result.toString()
        pipeLineResponse.message = cardResponse.msg
        // result is replaced only on "0". Otherwise it keeps whatever an earlier call left there.
        if (pipeLineResponse.resultCode == "0") pipeLineResponse.result =
            cardResponse

        responseHandler.sendMessage(message!!)
    }

    fun startRegistration(phone_number: String, card_number: String, date_expiry: String, app_key_hash: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("date_expiry", date_expiry)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)

        pipeLineResponse.dbTypes = DB_TYPES.START_REGISTRATION
        logger.writeLogByKey("============start_registration(103) request", maskedForLog(jsonObjectsRequest).toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============start_registration(103) response", connection.responseText.toString())

        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        if (obj.isJsonObject) {
            // The request was already serialized for the connection, so reusing this field for the
            // response does not change what was sent.
            jsonObjectsRequest = obj.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun finishRegistration(phone_number: String, card_number: String, date_expiry: String, password: String,
                           language_id: String, version: String, deviceInfoJson: JsonObject) {

        jsonObjectsRequest = deviceInfoJson
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("date_expiry", date_expiry)
        jsonObjectsRequest.addProperty("password", password)
        jsonObjectsRequest.addProperty("language_id", language_id)
        jsonObjectsRequest.addProperty("version", version)
        jsonObjectsRequest.addProperty("sub_protocol_id", SubProtocol.Finish_Registration_Test.toString())

        // dbTypes alone is the generic SUB_PROTOCOL, so subProtocol is set as well to identify
        // which sub-protocol this response belongs to.
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        pipeLineResponse.subProtocol = SubProtocol.Finish_Registration_Test
        // The password is masked in the logged copy of the request
        val loggedRequest = maskedForLog(jsonObjectsRequest)
        loggedRequest.addProperty("password", "***")
        logger.writeLogByKey("============finish_registration(104) request", loggedRequest.toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============finish_registration(104) response", connection.responseText.toString())
        val cardResponse = Gson().fromJson(connection.responseText, CardResponse::class.java)
        pipeLineResponse.resultCode = cardResponse.result.toString()
        pipeLineResponse.message = cardResponse.msg
        if (pipeLineResponse.resultCode == "0") pipeLineResponse.result =
            cardResponse
        responseHandler.sendMessage(message!!)
    }

    fun initPin(phone_number: String, deviceInfoJson: JsonObject) {
        jsonObjectsRequest = deviceInfoJson
        jsonObjectsRequest.addProperty("phone_number", phone_number)

        pipeLineResponse.dbTypes = DB_TYPES.INIT_PIN
        logger.writeLogByKey("============init_pin(105) request", maskedForLog(jsonObjectsRequest).toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============init_pin(105) response", connection.responseText.toString())
        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        if (obj.isJsonObject) {
            jsonObjectsRequest = obj.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun checkForgotPass(phone_number: String, card_number: String) {
        val jsonObject = JsonObject()

        jsonObject.addProperty("phone_number", phone_number)
        jsonObject.addProperty("card_number", card_number)

        logger.writeLogByKey("============forget_password(106) request", maskedForLog(jsonObject).toString())

        pipeLineResponse.dbTypes = DB_TYPES.CHECK_FORGOT_PASSWORD

        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                // Here a positive code is resolved as a string resource id. The other methods
                // store it as decimal text.
                pipeLineResponse.message = App.context.getString(connection.errorCodeId)
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            // In this method any connection failure ends with resultCode "-1".
            pipeLineResponse.resultCode = "-1"
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============forget_password(106) response", connection.responseText.toString())
        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        if (obj.isJsonObject) {
            val response = obj.asJsonObject
            pipeLineResponse.resultCode = response.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = response.getAsJsonPrimitive("msg").asString
        }
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    private fun maskedForLog(request: JsonObject): JsonObject {
        // This works on a deep copy, so the request that is sent keeps the real values. Only
        // fields already present are replaced, and absent ones are not added. For example,
        // {"card_number":"x","amount":12.5} is logged as {"card_number":"***","amount":12.5}.
        val copy = request.deepCopy()
        for (field in arrayOf("card_number", "date_expiry", "phone_number")) {
            if (copy.has(field)) copy.addProperty(field, "***")
        }
        return copy
    }

}
