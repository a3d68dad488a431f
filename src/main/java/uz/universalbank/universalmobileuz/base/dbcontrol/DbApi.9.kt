package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.Response
import uz.universalbank.universalmobileuz.base.models.TemplateDataResponse
import uz.universalbank.universalmobileuz.base.models.TemplateResponse
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest
import uz.universalbank.universalmobileuz.utils.ui.Logger

class DbApi {
    private val sessionId: String

    private var message: Message? = null
    private var responseHandler: Handler
    private var pipeLineResponse: PipeLineResponse
    private val logger: Logger
    private val key: ByteArray = Paper.book().read("userKey", null)

    constructor() {
        this.sessionId = ""
        this.responseHandler = ResponseHandler(this)
        this.pipeLineResponse = PipeLineResponse(this.responseHandler)
        logger = Logger().getInstance()
    }

    constructor(sessionId: String, process: Handler) {
        this.responseHandler = ResponseHandler(this, process)

        this.pipeLineResponse = PipeLineResponse(this.responseHandler)
        logger = Logger().getInstance()

        this.sessionId = sessionId
    }

    fun startWithForgotPass(
        phone_number: String,
        card_number: String,
        language_id: String,
        sms: String,
        version: String
    ) {
        val obj = JsonObject()

        obj.addProperty("phone_number", phone_number)
        obj.addProperty("card_number", card_number)
        obj.addProperty("language_id", language_id)
        obj.addProperty("version", version)

        logger.writeLogByKey("============start_with_forgot_password(107) request", obj.toString())

        // The digest of the SMS code is stored and also used as the key of this request
        Paper.book().write("userKey", Digest.getDigest(sms.toByteArray(Charsets.UTF_8)))

        this.pipeLineResponse.setDbTypes(DB_TYPES.START_WITH_FORGOT_PASSWORD)
        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            Digest.getDigest(sms.toByteArray(Charsets.UTF_8))
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = App.context.getString(con.errorCodeId)
            } else {
                if (con.errorCodeId == -3) pipeLineResponse.resultCode =
                    con.errorCodeId.toString() + ""
            }
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey(
            "============start_with_forgot_password(107) response",
            con.responseText.toString()
        )
        val jsonElement: JsonElement = JsonParser.parseString(con.responseText)
        val response = Gson().fromJson(jsonElement, CardResponse::class.java)

        this.pipeLineResponse.resultCode = response.result.toString()
        this.pipeLineResponse.message = response.msg

        if (pipeLineResponse.resultCode == "0")
            pipeLineResponse.result = response

        responseHandler.sendMessage(message!!)
    }

    fun changePassword(password: String, deviceInfoJson: JsonObject) {
        var clientId: String = ""

        val cardResponse = Paper.book().read<CardResponse>("client_info")
        if (cardResponse != null && cardResponse.cardList.isNotEmpty()) {
            clientId = cardResponse.cardList[0].clientId.toString() + ""
        }

        this.jsonObjectsRequest = deviceInfoJson
        this.jsonObjectsRequest.addProperty("client_id", clientId)
        this.jsonObjectsRequest.addProperty("password", password)

        // The password is left out of the logged request
        val logRequest = jsonObjectsRequest.deepCopy()
        logRequest.remove("password")
        logger.writeLogByKey("============change_password(108) request", logRequest.toString())

        this.pipeLineResponse.setDbTypes(DB_TYPES.CHANGE_PASSWORD)
        val con = PipeLineConnection(
            this.pipeLineResponse,
            jsonObjectsRequest.toString(),
            this.sessionId,
            this.key
        )
        if (message != null) this.message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = App.context.getString(con.errorCodeId)
            } else {
                if (con.errorCodeId == -3) pipeLineResponse.resultCode =
                    con.errorCodeId.toString() + ""
            }
            pipeLineResponse.resultCode = "-1"
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString = con.responseText

        this.logger.writeLogByKey(
            "============change_password(108) response",
            responseString.toString()
        )

        val jsonElement: JsonElement = JsonParser.parseString(con.responseText)
        if (jsonElement.isJsonObject) {
            val jsonObj = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObj.getAsJsonPrimitive("result").asString + ""
            pipeLineResponse.message = jsonObj.getAsJsonPrimitive("msg").asString + ""
        }

        this.pipeLineResponse.result = this.pipeLineResponse

        responseHandler.sendMessage(message!!)
    }

    fun savePaymentTemplate(
        contract_id: String,
        detail_code: String,
        name: String,
        keyValues: ArrayList<KeyValue>
    ) {
        var clientId: String = ""
        val cardResponse = Paper.book().read<CardResponse>("client_info")
        if (cardResponse != null && cardResponse.cardList.isNotEmpty()) {
            clientId = cardResponse.cardList[0].clientId.toString() + ""
        } else {
            Toast.makeText(App.context, "CardResponse null or Card list is empty", Toast.LENGTH_SHORT)
                .show()
        }

        val obj = JsonObject()
        obj.addProperty("client_id", clientId)
        obj.addProperty("contract_id", contract_id)
        obj.addProperty("detail_code", detail_code)
        obj.addProperty("name", name)

        val payment_details = JsonArray()
        for (kv in keyValues) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("code", kv.code)
            jsonObject.addProperty("value", kv.value)
            jsonObject.addProperty("level_position", kv.level_position)
            payment_details.add(jsonObject)
        }
        obj.add("payment_details", payment_details)

        logger.writeLogByKey(
            "============save_payment_template(110) request",
            obj.toString()
        )

        this.pipeLineResponse.setDbTypes(DB_TYPES.SAVE_PAYMENT_TEMPLATE)
        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            this.key
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = con.errorCodeId.toString() + ""
            } else {
                if (con.errorCodeId == -3) pipeLineResponse.resultCode =
                    con.errorCodeId.toString() + ""
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString: String = con.responseText
        logger.writeLogByKey(
            "============save_payment_template(110) response",
            responseString
        )

        val response = Gson().fromJson(responseString, Response::class.java)

        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        responseHandler.sendMessage(message!!)
    }

    fun getPaymentTemplateList(type: String) {
        var clientId: String = ""
        val cardResponse = Paper.book().read<CardResponse>("client_info")
        if (cardResponse != null && cardResponse.cardList.isNotEmpty()) {
            clientId = cardResponse.cardList[0].clientId.toString() + ""
        } else {
            Toast.makeText(App.context, "CardResponse null or Card list is empty", Toast.LENGTH_SHORT)
                .show()
        }
        val obj = JsonObject()
        obj.addProperty("client_id", clientId)

        logger.writeLogByKey(
            "============get_payment_template_list(111) request",
            obj.toString()
        )

        this.pipeLineResponse.setDbTypes(DB_TYPES.GET_PAYMENT_TEMPLATE_LIST)

        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            this.key
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = con.errorCodeId.toString() + ""
            } else {
                if (con.errorCodeId == -3) {
                    pipeLineResponse.resultCode = con.errorCodeId.toString() + ""
                }
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString: String = con.responseText

        logger.writeLogByKey(
            "============get_payment_template_list(111) response",
            responseString
        )

        val response = Gson().fromJson(responseString, TemplateResponse::class.java)

        pipeLineResponse.result = response
        pipeLineResponse.resultCode = response.result.toString()
        responseHandler.sendMessage(message!!)
    }

    fun getPaymentTemplate(temp_id: String) {
        val obj = JsonObject()
        obj.addProperty("temp_id", temp_id)

        logger.writeLogByKey(
            "============get_payment_template(112) request",
            obj.toString()
        )

        this.pipeLineResponse.setDbTypes(DB_TYPES.GET_PAYMENT_TEMPLATE)

        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            this.key
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = con.errorCodeId.toString() + ""
            } else {
                if (con.errorCodeId == -3) {
                    pipeLineResponse.resultCode = con.errorCodeId.toString() + ""
                }
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString: String = con.responseText
        logger.writeLogByKey(
            "============get_payment_template(112) response",
            responseString
        )

        val response = Gson().fromJson(responseString, TemplateDataResponse::class.java)

        pipeLineResponse.result = response
        pipeLineResponse.resultCode = response.result.toString()
        responseHandler.sendMessage(message!!)
    }

    fun deletePaymentTemplate(tempId: String) {
        val obj = JsonObject()
        obj.addProperty("temp_id", tempId)

        logger.writeLogByKey(
            "============delete_payment_template(113) request",
            obj.toString()
        )

        this.pipeLineResponse.setDbTypes(DB_TYPES.DELETE_PAYMENT_TEMPLATE)
        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            this.key
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = con.errorCodeId.toString() + ""
            } else {
                if (con.errorCodeId == -3) {
                    pipeLineResponse.resultCode = con.errorCodeId.toString() + ""
                }
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString: String = con.responseText

        logger.writeLogByKey(
            "============delete_payment_template(113) response",
            responseString.toString()
        )

        val jsonElement: JsonElement = JsonParser.parseString(con.responseText)
        if (jsonElement.isJsonObject) {
            val jsonObj = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObj.getAsJsonPrimitive("result").asString + ""
            pipeLineResponse.message = jsonObj.getAsJsonPrimitive("msg").asString + ""
        }

        this.pipeLineResponse.result = this.pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    fun changePin(pin: String, deviceInfoJson: JsonObject) {
        this.jsonObjectsRequest = deviceInfoJson
        this.jsonObjectsRequest.addProperty("pin", pin)

        pipeLineResponse.setDbTypes(DB_TYPES.CHANGE_PIN)

        // The PIN is left out of the logged request
        val logRequest = jsonObjectsRequest.deepCopy()
        logRequest.remove("pin")
        logger.writeLogByKey(
            "============change_pin(117) request",
            logRequest.toString()
        )

        val con = PipeLineConnection(
            this.pipeLineResponse,
            jsonObjectsRequest.toString(),
            this.sessionId,
            this.key
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = con.errorCodeId.toString() + ""
            } else {
                if (con.errorCodeId == -3) {
                    pipeLineResponse.resultCode = con.errorCodeId.toString() + ""
                }
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val responseString: String = con.responseText
        logger.writeLogByKey("============change_pin(117) response",
            responseString.toString()
        )

        val jsonElement: JsonElement = JsonParser.parseString(con.responseText)
        if (jsonElement.isJsonObject) {
            jsonObjectsRequest = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString + ""
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString + ""
        }

        responseHandler.sendMessage(message!!)
    }

}
