package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.DebitResponse
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculateMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.DefaulResult
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.RemmitanceListResponse
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringResponse
import uz.universalbank.universalmobileuz.utils.ui.Logger

// Request methods that build a JSON request, send it through a PipeLineConnection,
// and post the parsed result back to the response handler.
class DbApi {

    private var message: Message? = null

    lateinit var pipeLineResponse: PipeLineResponse
    private lateinit var logger: Logger
    private lateinit var key: ByteArray
    private lateinit var sessionId: String
    private lateinit var responseHandler: Handler

    /**
     * Replaced at the start of each request method that uses it. It holds the last request built
     * by those methods.
     */
    var jsonObjectsRequest = JsonObject()

    /**
     * Holds the last reply object parsed by editCardInfo or createBankTransfer. It is not cleared
     * between calls.
     */
    var jsonObjectResponse = JsonObject()

    fun calculateMobileCredit(
        product_id: String,
        sum_all: String
    ) {

        // A fresh object for each call, so keys from an earlier request are never sent again.
        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("product_id", product_id)
        jsonObjectsRequest.addProperty("sum_all", sum_all)

        // dbTypes is set before the connection is built because the connection receives this same
        // pipeLineResponse object.
        pipeLineResponse.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT

        logger.writeLogByKey("============calculateMobileCredit(55) request", jsonObjectsRequest.toString())
        // The request runs inside the PipeLineConnection constructor. errorCodeId and responseText
        // are read straight after it, with no callback or wait.
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

        // A non-zero errorCodeId means there is no response to parse. A positive code becomes the
        // message text, for example 5 gives "5". A negative code leaves message as it was. The
        // handler is still notified in either case.
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey("============calculateMobileCredit(55) response", connection.responseText.toString())
            val gson = Gson()

            // The whole parsed reply is kept in result, and its result and msg fields are also
            // copied out for the handler.
            val response: CalculateMobileCreditResult =
                gson.fromJson(connection.responseText, CalculateMobileCreditResult::class.java)

            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response

        }
        responseHandler.sendMessage(message!!)

    }

    fun calculateMobileCreditManual(
        sum_all: String,
        perc_rate: String,
        initial_percent: String,
        term_month: String,
        grace_period: String,
        start_date: String
    ) {

        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("sum_all", sum_all)
        jsonObjectsRequest.addProperty("perc_rate", perc_rate)
        jsonObjectsRequest.addProperty("initial_percent", initial_percent)
        jsonObjectsRequest.addProperty("term_month", term_month)
        jsonObjectsRequest.addProperty("grace_period", grace_period)
        jsonObjectsRequest.addProperty("start_date", start_date)

        pipeLineResponse.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT_MANUAL

        logger.writeLogByKey("============calculateMobileCreditManual(56) request", jsonObjectsRequest.toString())
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey("============calculateMobileCreditManual(56) response", connection.responseText.toString())
            val gson = Gson()

            val response: CalculateMobileCreditResult =
                gson.fromJson(connection.responseText, CalculateMobileCreditResult::class.java)

            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response

        }
        responseHandler.sendMessage(message!!)

    }

    fun editCardInfo(
        card_number: String,
        card_name: String,
        card_back: String,
        is_default: String
    ) {

        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("card_name", card_name)
        // The card_back argument is sent under the key "image_name".
        jsonObjectsRequest.addProperty("image_name", card_back)
        jsonObjectsRequest.addProperty("is_default", is_default)

        pipeLineResponse.dbTypes = DB_TYPES.EDIT_CARD_INFO

        logger.writeLogByKey("============edit_card_info(57) request", jsonObjectsRequest.toString())
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

        // Same error handling as the other requests, except that -3 is also copied into resultCode
        // as "-3". Other negative codes leave resultCode unchanged.
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            else if (connection.errorCodeId == -3) {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey("============edit_card_info(57) response", connection.responseText.toString())

            val jsonElementResponse: JsonElement =
                JsonParser.parseString(connection.responseText)

            // If the reply is valid JSON but not an object, resultCode and message keep the values
            // from the previous request.
            if (jsonElementResponse.isJsonObject) {
                jsonObjectResponse = jsonElementResponse.asJsonObject

                // Both "result" and "msg" are read as strings, whatever JSON primitive type the
                // reply uses.
                pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
        }
        responseHandler.sendMessage(message!!)

    }

    fun takeMobileCredit(
        loan_id: String
    ) {

        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("loan_id", loan_id)

        pipeLineResponse.dbTypes = DB_TYPES.TAKE_MOBILE_CREDIT

        logger.writeLogByKey("============takeMobileCredit(59) request", jsonObjectsRequest.toString())
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey("============takeMobileCredit(59) response", connection.responseText.toString())
            val gson = Gson()

            val response: DefaulResult =
                gson.fromJson(connection.responseText, DefaulResult::class.java)

            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response

        }
        responseHandler.sendMessage(message!!)

    }

    fun getDebitHistories(cardNumber: String, serviceType: String, beginDate: String, endDate: String) {
        // Built in a local object, so jsonObjectsRequest keeps the body of the previous request.
        val jsonObject = JsonObject()
        jsonObject.addProperty("card_number", cardNumber)
        jsonObject.addProperty("service_type", serviceType)
        jsonObject.addProperty("date_begin", beginDate)
        jsonObject.addProperty("date_end", endDate)

        logger.writeLogByKey("===GET_CARD_DEBIT_HISTORIES request(60)", jsonObject.toString())

        pipeLineResponse.dbTypes = DB_TYPES.GET_CARD_DEBIT_HISTORIES

        val pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0)
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()

            // Same error rule as the other requests: only a positive code is copied into message.
            responseHandler.sendMessage(message!!)
            return
        }

        val responseText = pipeLineConnection.responseText
        logger.writeLogByKey("===GET_CARD_DEBIT_HISTORIES(60) Response", responseText!!)

        val kGson =
            Gson().fromJson(responseText, MonitoringResponse::class.java)

        pipeLineResponse.resultCode = kGson.result
        pipeLineResponse.message = kGson.msg
        pipeLineResponse.result = kGson

        responseHandler.sendMessage(message!!)
    }

    fun getCreditHistories(cardNumber: String, beginDate: String, endDate: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("card_number", cardNumber)
        jsonObject.addProperty("start_date", beginDate)
        jsonObject.addProperty("end_date", endDate)

        logger.writeLogByKey("===GET_CARD_CREDIT_HISTORIES request(61)", jsonObject.toString())

        pipeLineResponse.dbTypes = DB_TYPES.GET_CARD_CREDIT_HISTORIES

        val pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0)
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }

        val responseText = pipeLineConnection.responseText
        logger.writeLogByKey("===GET_CARD_CREDIT_HISTORIES(61) Response", responseText!!)

        val kGson =
            Gson().fromJson(responseText, DebitResponse::class.java)

        pipeLineResponse.resultCode = kGson.result
        pipeLineResponse.message = kGson.msg
        pipeLineResponse.result = kGson

        responseHandler.sendMessage(message!!)
    }

    fun createBankTransfer(objects: Any) {
        // The cast only checks that objects is a HashMap. The String value type is not checked
        // here.
        val builder = (objects as HashMap<String, String>)

        val jsonObjects = JsonObject()

        // A missing key gives null, and null.toString() is the text "null", so that text is sent
        // instead of an absent field.
        jsonObjects.addProperty("remittance_type_id", builder["remittance_type_id"].toString())
        // operation_id is fixed for this request and sent as a JSON number, not a string.
        jsonObjects.addProperty("operation_id", 2)
        jsonObjects.addProperty("card_number", builder["card_number"].toString())
        jsonObjects.addProperty("client_phone", builder["client_phone"].toString())
        jsonObjects.addProperty("remittance_amount", builder["remittance_amount"].toString())
        jsonObjects.addProperty("remittance_code", builder["remittance_code"].toString())
        jsonObjects.addProperty("last_name", builder["last_name"].toString())
        jsonObjects.addProperty("first_name", builder["first_name"].toString())
        jsonObjects.addProperty("patronymic", builder["patronymic"].toString())
        jsonObjects.addProperty("country_code", builder["country_code"].toString())

        pipeLineResponse.dbTypes = DB_TYPES.CREATE_BANK_TRANSFER

        logger.writeLogByKey(
            "============CREATE_BANK_TRANSFER(71) request",
            jsonObjects.toString()
        )
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjects.toString(), sessionId, key
        )
        message?.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey(
                "============CREATE_BANK_TRANSFER(71) response",
                connection.responseText.toString()
            )

            val jsonElementResponse: JsonElement =
                JsonParser.parseString(connection.responseText)

            if (jsonElementResponse.isJsonObject) {
                jsonObjectResponse = jsonElementResponse.asJsonObject

                pipeLineResponse.resultCode =
                    jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
        }
        responseHandler.sendMessage(message!!)

    }

    fun getBackTransferList() {
        // No parameters are added, so the request body is "{}".
        val jsonObject = JsonObject()

        Log.d("===", "dbApi")
        pipeLineResponse.dbTypes = DB_TYPES.GET_BANK_TRANSFER_LIST

        logger.writeLogByKey(
            "============get_bank_transfer_list(72) request",
            jsonObject.toString()
        )
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObject.toString(), sessionId, key
        )
        message?.what = 1
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }

        val responseText = connection.responseText

        // Parsing happens before the response is logged. If Gson rejects the text, the response
        // never reaches the log.
        val kGson =
            Gson().fromJson(responseText, RemmitanceListResponse::class.java)

        logger.writeLogByKey(
            "============get_bank_transfer_list(72) response",
            responseText.toString()
        )

        // kGson.result is converted with toString(), so the "0" check below compares text, not a
        // number.
        pipeLineResponse.resultCode = kGson.result.toString()
        // result is replaced only when the code is "0". Otherwise it keeps whatever the previous
        // request stored, while resultCode and message are always updated.
        if (pipeLineResponse.resultCode == "0")
            pipeLineResponse.result = kGson.client_requests
        pipeLineResponse.message = kGson.msg

        responseHandler.sendMessage(message!!)
    }

}
