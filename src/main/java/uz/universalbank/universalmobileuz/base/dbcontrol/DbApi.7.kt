package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.CardListLimitResponse
import uz.universalbank.universalmobileuz.base.models.LimitListResponse
import uz.universalbank.universalmobileuz.base.models.LimitParamList
import uz.universalbank.universalmobileuz.base.models.LimitStatus
import uz.universalbank.universalmobileuz.base.models.OrderCardResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.TransferParamsResponse
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Runs one blocking backend request per method and reports the outcome through responseHandler.
 * Every method follows the same order: build the JSON body, tag pipeLineResponse with a DB_TYPES
 * value, open a PipeLineConnection, fill pipeLineResponse, then send message once. On both the
 * error and the success path, message.what is 1.
 */
class DbApi {
    /**
     * Every lateinit field here must be assigned before any method runs. Reading one first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var responseHandler: Handler
    private lateinit var key: ByteArray
    /**
     * Must be non-null when a method is called, because every path ends in message!!, which throws
     * otherwise.
     */
    private var message: Message? = null
    private lateinit var pipeLineResponse: PipeLineResponse
    lateinit var jsonObjectsRequest: JsonObject
    lateinit var jsonObjectResponse: JsonObject
    private lateinit var sessionId: String
    private lateinit var logger: Logger
    fun getTransferParams() {
        // An empty JsonObject serializes to "{}", so the request body is "{}" rather than an empty
        // string.
        val jsonObject = JsonObject()
        // Set before the connection is built, because PipeLineConnection receives this same
        // pipeLineResponse object.
        pipeLineResponse.setDbTypes(DB_TYPES.GET_TRANSFER_PARAMS)
        logger.writeLogByKey("============get_transfer_params(73) request", jsonObject.toString())
        val connect = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        message?.what = 1
        // A nonzero code means the connection failed. Only a positive code is copied into message,
        // as decimal text (5 becomes "5"). A negative code leaves message as it was. resultCode
        // and result are not written on this path.
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, TransferParamsResponse::class.java)
        logger.writeLogByKey("============get_transfer_params(73) response", response.toString())
        // Converted to text because resultCode is compared against the string "0".
        pipeLineResponse.resultCode = jsonResponse.result.toString()
        // result is attached only when the backend reports "0". On any other code the receiver
        // gets only resultCode and msg.
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }
    fun getCardLimitList(card_number: String) {
        // Replaces the previous request object, so jsonObjectsRequest holds the body of the latest
        // call that builds one.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)

        pipeLineResponse.setDbTypes(DB_TYPES.GET_CARD_SV_GATE_LIMITS)
        logger.writeLogByKey(
            "============GET_CARD_SV_GATE_LIMITS(77) request",
            jsonObjectsRequest.toString()
        )
        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, LimitListResponse::class.java)
        logger.writeLogByKey("============GET_CARD_SV_GATE_LIMITS(77) response", response.toString())
        pipeLineResponse.resultCode = jsonResponse.result
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }

    fun createLimit(
        main_card_number: String,
        card_number: String,
        limit_id: String,
        limit_amount: String,
        cycle_type: String,
        cycle_length: String,
        end_date: String
    ) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("end_date", end_date)
        jsonObjectsRequest.addProperty("limit_id", limit_id)
        jsonObjectsRequest.addProperty("main_card_number", main_card_number)
        jsonObjectsRequest.addProperty("cycle_type", cycle_type)
        jsonObjectsRequest.addProperty("cycle_length", cycle_length)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("limit_amount", limit_amount)

        pipeLineResponse.setDbTypes(DB_TYPES.SET_SV_GATE_LIMIT)
        logger.writeLogByKey(
            "============SET_SV_GATE_LIMIT(80) request",
            jsonObjectsRequest.toString()
        )

        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        logger.writeLogByKey(
            "============SET_SV_GATE_LIMIT(80) response",
            connect.getResponseText().toString()
        )
        // Parsed as a raw tree instead of a model class. If the reply is not a JSON object,
        // resultCode and message are left unwritten and the handler still fires.
        val jsonElement: JsonElement = JsonParser().parse(connect.getResponseText())
        if (jsonElement.isJsonObject) {
            jsonObjectResponse = jsonElement.asJsonObject
            // asString renders a numeric result as text, so 0 becomes "0". Both "result" and "msg"
            // must be present. getAsJsonPrimitive returns null for a missing key, and calling
            // asString on that throws.
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun getLimitParams() {
        jsonObjectsRequest = JsonObject()
        pipeLineResponse.setDbTypes(DB_TYPES.GET_SV_GATE_LIMIT_PARAMS)
        logger.writeLogByKey(
            "============GET_SV_GATE_LIMIT_PARAMS(81) request",
            jsonObjectsRequest.toString()
        )

        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, LimitParamList::class.java)
        logger.writeLogByKey(
            "============GET_SV_GATE_LIMIT_PARAMS(81) response",
            response.toString()
        )
        pipeLineResponse.resultCode = jsonResponse.result
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }

    fun deleteCardLimit(main_card_number: String, card_number: String, limit_id: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("main_card_number", main_card_number)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("limit_id", limit_id)
        pipeLineResponse.setDbTypes(DB_TYPES.DELETE_CARD_LIMIT)
        logger.writeLogByKey(
            "============DELETE_CARD_LIMIT(82) request",
            jsonObjectsRequest.toString()
        )
        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        logger.writeLogByKey(
            "============DELETE_CARD_LIMIT(82) response",
            connect.getResponseText().toString()
        )
        // Same handling as in createLimit: the reply must be a JSON object carrying both "result"
        // and "msg", or resultCode and message stay unwritten.
        val jsonElement: JsonElement = JsonParser().parse(connect.getResponseText())
        if (jsonElement.isJsonObject) {
            jsonObjectResponse = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    fun getCardLimitStatus(card_number: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        pipeLineResponse.setDbTypes(DB_TYPES.GET_CARD_LIMIT_STATUS)
        logger.writeLogByKey(
            "============GET_CARD_LIMIT_STATUS(76) request",
            jsonObjectsRequest.toString()
        )
        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, LimitStatus::class.java)
        logger.writeLogByKey(
            "============GET_CARD_LIMIT_STATUS(76) response",
            response.toString()
        )
        pipeLineResponse.resultCode = jsonResponse.result
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }

    fun getCardListByMainCard(card_number: String) {
        jsonObjectsRequest = JsonObject()
        // The request key is "main_card_number" even though the parameter is named card_number.
        jsonObjectsRequest.addProperty("main_card_number", card_number)
        pipeLineResponse.setDbTypes(DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD)
        logger.writeLogByKey(
            "============GET_CARD_LIST_BY_MAIN_CARD(83) request",
            jsonObjectsRequest.toString()
        )
        val connect =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, CardListLimitResponse::class.java)
        logger.writeLogByKey(
            "============GET_CARD_LIST_BY_MAIN_CARD(83) response",
            response.toString()
        )
        pipeLineResponse.resultCode = jsonResponse.result.toString()
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }

    fun getOrderPrices() {
        pipeLineResponse.setDbTypes(DB_TYPES.GET_ORDER_PRICES)
        logger.writeLogByKey("============get_order_prices(95) request", "")
        val connect =
            PipeLineConnection(pipeLineResponse, "", sessionId, key)
        // This throws right here if message is null, whereas the other methods first pass
        // message?.what.
        message!!.what = 1
        if (connect.getErrorCodeId() != 0) {
            if (connect.getErrorCodeId() > 0) {
                this.pipeLineResponse.message = connect.getErrorCodeId().toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }
        logger.writeLogByKey(
            "============get_order_prices(95) response",
            connect.getResponseText().toString()
        )
        val response = connect.getResponseText()
        val jsonResponse = Gson().fromJson(response, OrderCardResponse::class.java)
        pipeLineResponse.resultCode = jsonResponse.result
        pipeLineResponse.message = jsonResponse.msg
        // Unlike the other getters, result is attached whatever resultCode says. The receiver must
        // check resultCode itself.
        pipeLineResponse.result = jsonResponse
        responseHandler.sendMessage(message!!)
    }
}
