package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.ConversionResponse
import uz.universalbank.universalmobileuz.base.models.DepositOperationResponse
import uz.universalbank.universalmobileuz.base.models.DepositResponse
import uz.universalbank.universalmobileuz.base.models.MyDepositResponse
import uz.universalbank.universalmobileuz.base.models.Response
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentDateNumber
import uz.universalbank.universalmobileuz.utils.ui.Logger

// Request methods for suggestions, deposits and currency conversion. Each builds a
// JSON body, sends it through the pipeline connection and passes the result to the
// response handler.
class DbApi(private val sessionId: String, private val key: ByteArray, private var responseHandler: Handler) {
    private val logger: Logger = Logger(javaClass.simpleName)
    private var message: Message? = null
    /**
     * One instance is reused by every request method, so any field a call does not overwrite keeps
     * the value left by the previous call.
     */
    private var pipeLineResponse = PipeLineResponse()

    fun createNewSuggestion(fio: String, text: String, email: String, phone: String) {
        val jo = JsonObject().apply {
            addProperty("mobile_phone", phone)
            addProperty("text", text)
            addProperty("fio", fio)
            addProperty("email", email)
            addProperty("theme", App.context.getString(R.string.menu_suggestions))
            addProperty("created_on", getCurrentDateNumber())
        }
        logger.writeLogByKey("============create_new_suggestion(28) request", jo.toString())
        // dbTypes is set before the connection is built, because the connection receives this same
        // pipeLineResponse object.
        pipeLineResponse.dbTypes = DB_TYPES.CREATE_ONLINE_APPLICATION
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        message?.what = 1
        // A non-zero errorCodeId ends the call before any response text is read. A positive code
        // is passed on as the message, and -3 is passed on as the result code. Any other negative
        // code sets neither field.
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response: String = sender.responseText as String
        logger.writeLogByKey("============create_new_suggestion(28) response", text_response)
        val je = JsonParser.parseString(sender.responseText)
        // When the body is not a JSON object, resultCode and message are left as they were, which
        // may be values from an earlier call.
        if (je.isJsonObject) {
            jsonObjectResponse = je.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        // Here the result is the response holder itself rather than a parsed model, so the
        // receiver reads resultCode and message from it.
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }


    fun getDepositTypes(clientID: String) {
        val jo = JsonObject().apply {
            addProperty("client_id", clientID)
        }
        logger.writeLogByKey("===GET DEPOSIT TYPES REQUEST(30)", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_DEPOSIT_TYPES
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===GET DEPOSIT TYPES RESPONSE(30)", text_response)
        // Only the result code is copied from this response. The message field keeps whatever
        // value an earlier call left.
        val response: DepositResponse = Gson().fromJson(text_response, DepositResponse::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    fun createDeposit(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            // A key missing from the map yields a null value, which Gson's addProperty stores as a
            // JSON null rather than omitting the field.
            addProperty("client_id", map["client_id"])
            addProperty("deposit_type", map["deposit_type"])
            addProperty("card_number", map["card_number"])
            addProperty("sum", map["sum"])
        }
        logger.writeLogByKey("===CREATE DEPOSIT REQUEST", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.CREATE_DEPOSIT
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===CREATE DEPOSIT RESPONSE", text_response!!)
        val response: Response = Gson().fromJson(text_response, Response::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    fun getMyDeposits(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            addProperty("client_id", map["client_id"])
            // The map key is deposits_page_number, but it is sent to the server as page_number.
            addProperty("page_number", map["deposits_page_number"])
        }
        logger.writeLogByKey("===GET MY DEPOSITS REQUEST", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_DEPOSITS_LIST
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===GET MY DEPOSITS RESPONSE", text_response!!)
        val response: MyDepositResponse = Gson().fromJson(text_response, MyDepositResponse::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    fun getDepositOperations(dep_id: String, client_id: String) {
        val jo = JsonObject().apply {
            addProperty("client_id", client_id)
            addProperty("dep_id", dep_id)
        }
        logger.writeLogByKey("===GET DEPOSIT OPERATIONS REQUEST:", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_DEPOSIT_OPERATIONS
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===GET DEPOSIT OPERATIONS RESPONSE", text_response!!)
        val response: DepositOperationResponse = Gson().fromJson(text_response, DepositOperationResponse::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    fun executeDepositOperation(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            // The map key is deposit_id, but it is sent to the server as dep_id.
            addProperty("dep_id", map["deposit_id"])
            addProperty("oper_id", map["oper_id"])
            addProperty("amount", map["amount"])
            addProperty("client_id", map["client_id"])
            addProperty("card_number", map["card_number"])
        }
        logger.writeLogByKey("===GEXECUTE DEPOSIT OPERATION REQUEST", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.EXECUTE_DEPOSIT_OPERATION
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===GEXECUTE DEPOSIT OPERATIONS RESPONSE", text_response!!)
        val response: Response = Gson().fromJson(text_response, Response::class.java)
        // Unlike the other deposit calls, this one does not set pipeLineResponse.result, so the
        // receiver sees the result from a previous call.
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        responseHandler.sendMessage(message!!)
    }

    fun calculateDepositManual(term: String, percent: String, amount: String, capitalization: String) {
        val clientId: String
        // The client id comes from the first card in the stored client_info record. When the
        // record is missing or has no cards, a toast is shown and an empty client id is still
        // sent.
        val response = Paper.book().read<CardResponse>("client_info")
        if (response != null && response.cardList.isNotEmpty()) {
            clientId =  response.cardList[0].clientId.toString()
        }else{
            Toast.makeText(App.context, "CardResponse null or Card list is empty", Toast.LENGTH_SHORT).show()
            clientId = ""
        }
        val jo = JsonObject().apply {
            addProperty("client_id", clientId)
            addProperty("term", term)
            addProperty("percent", percent)
            addProperty("amount", amount)
            addProperty("capitalization", capitalization)

        }
        logger.writeLogByKey("============calculate_deposit_manual(39) request", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.CALC_DEPOSITE_MANUAL
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        message?.what = 1
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response: String = sender.responseText as String
        logger.writeLogByKey("============calculate_deposit_manual(39) response", text_response)
        val je = JsonParser.parseString(sender.responseText)
        // This is the same parsing as in createNewSuggestion. The result and msg fields are read
        // as primitives only when the body is a JSON object.
        if (je.isJsonObject) {
            jsonObjectResponse = je.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    fun executeConversion(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            // Only the card numbers, currency code and amount are sent. This request carries no
            // client id, unlike the deposit requests.
            addProperty("from_card", map["from_card"])
            addProperty("to_card", map["to_card"])
            addProperty("currency_code", map["currency_code"])
            addProperty("amount", map["amount"])
        }
        logger.writeLogByKey("===EXECUTE CONVERSION REQUEST", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.EXECUTE_CONVERSION
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        if (sender.errorCodeId != 0) {
            if (sender.errorCodeId > 0)
                pipeLineResponse.message = sender.errorCodeId.toString()
            else if (sender.errorCodeId == -3)
                pipeLineResponse.resultCode = sender.errorCodeId.toString()

            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===EXECUTE CONVERSION RESPONSE", text_response!!)
        val response: ConversionResponse = Gson().fromJson(text_response, ConversionResponse::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }
}
