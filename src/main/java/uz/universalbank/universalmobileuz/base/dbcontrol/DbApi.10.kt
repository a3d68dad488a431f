package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.MonitoringResponse
import uz.universalbank.universalmobileuz.base.models.UserDevicesResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.TakeCreditInfoResult
import uz.universalbank.universalmobileuz.utils.ui.Logger
import java.util.ArrayList

/**
 * Each call builds a JSON request, tags pipeLineResponse with a DB_TYPES value, sends it with
 * sessionId and key, and then always posts the same message to responseHandler. The fields are
 * shared by every method, so values set by one call stay until the next call overwrites them.
 */
class DbApi constructor(private var responseHandler: Handler,
                        private val sessionId: String,
                        private val key: ByteArray) {

    private val logger: Logger
    private var message: Message?
    private var pipeLineResponse: PipeLineResponse

        /**
         * online kredit so`rovi yuborish
         */
        fun getOnlineCreditId(pass_serial: String, pass_number: String) {

            jsonObjectsRequest = JsonObject()
            jsonObjectsRequest.addProperty("passport_serial", pass_serial)
            jsonObjectsRequest.addProperty("passport_number", pass_number)


            pipeLineResponse.dbTypes = DB_TYPES.GET_ONLINE_CREDIT_ID
            logger.writeLogByKey("============getOnlineCreditId(121) request", jsonObjectsRequest.toString())
            // The connection's result is read straight after construction with no further call, so
            // dbTypes has to be set on pipeLineResponse before this line.
            val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
            // The what value is 1 on both the error and the success path, so the receiver tells
            // them apart by the message and result code, not by what.
            if (message != null) {
                message!!.what = 1
            }
            // Any nonzero code ends the call. Only a positive code replaces the message, so a code
            // of 5 leaves "5" in it, while a negative code keeps whatever message was there
            // before.
            if (pipeLineConnection.errorCodeId != 0) {
                if (pipeLineConnection.errorCodeId > 0)
                    pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============getOnlineCreditId(121) response", response!!.toString())
            val getInfoResult = Gson().fromJson(response, TakeCreditInfoResult::class.java)
            pipeLineResponse.resultCode = getInfoResult.result
            pipeLineResponse.message = getInfoResult.msg
            pipeLineResponse.setResult(getInfoResult)
            responseHandler.sendMessage(message!!)
        }
    fun getSvgateMonitoring(card_numbers: ArrayList<String>,
                            page_number: Int,
                            page_item_size: String,
                            start_date: String,
                            end_date: String) {

        val request = JsonObject()
        val array = JsonArray()
        // Each entry is parsed as JSON rather than added as text, so an entry of 123 goes into the
        // array as the number 123, not the string "123".
        for (card_number in card_numbers.toTypedArray()) {
            array.add(Gson().fromJson(card_number, JsonElement::class.java))
        }
        request.add("card_numbers", array)
        // page_number is sent as a JSON number and page_item_size as a string, so 2 and "10" give
        // "page_number":2 and "page_item_size":"10".
        request.addProperty("page_number", page_number)
        request.addProperty("page_item_size", page_item_size)
        request.addProperty("start_date", start_date)
        request.addProperty("end_date", end_date)
        logger.writeLogByKey("===GET_SVGATE_MONITORING", request.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES
        val pipeLineConnection: PipeLineConnection =
                PipeLineConnection(pipeLineResponse, request.toString(), sessionId, key)
        // Unlike the other methods, this one never sets what to 1, so the message goes out with
        // whatever what it already had.
        if (pipeLineConnection.errorCodeId != 0) {
            // A positive code is copied as its digits here, while the sub-protocol methods copy
            // the connection's own message text instead.
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse!!.message = pipeLineConnection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }
        val response: String = pipeLineConnection.getResponseText()
        logger.writeLogByKey("===GET MY GET_SVGATE_MONITORING RESPONSE", response)
        val monitoringResponse: MonitoringResponse = Gson().fromJson(response, MonitoringResponse::class.java)
        pipeLineResponse!!.resultCode = monitoringResponse.result
        pipeLineResponse.message = monitoringResponse.msg
        pipeLineResponse.setResult(monitoringResponse)
        responseHandler.sendMessage(message!!)
    }
        fun inviteClient(stuff_id: String, stuff_name: String){
            jsonObjectsRequest = JsonObject()
            // Every sub-protocol call shares DB_TYPES.SUB_PROTOCOL, so the sub_protocol_id field
            // in the body is the only thing that picks the operation.
            val sub_protocol_id = SubProtocol.INVITE_CLIENT.toString()
            jsonObjectsRequest.addProperty("stuff_id", stuff_id)
            jsonObjectsRequest.addProperty("stuff_name", stuff_name)
            jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
            pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
            logger.writeLogByKey("============inviteClient(227) request", jsonObjectsRequest.toString())
            val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
            if (message != null) {
                message!!.what = 1
            }

            if (pipeLineConnection.errorCodeId != 0) {
                if (pipeLineConnection.errorCodeId > 0)
                    // A positive code copies the connection's message text rather than the code
                    // itself.
                    pipeLineResponse.setMessage(pipeLineConnection.getMessage())
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============inviteClient(227) response", response!!.toString())
            // Only an object response updates the result code and message. Any other JSON leaves
            // them as they were, yet the message is still posted.
            val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
            if (element.isJsonObject) {
                // The request field is reused to hold the parsed response. The next call resets it
                // before building its own body.
                jsonObjectsRequest = element.asJsonObject
                pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
            }
            responseHandler.sendMessage(message!!)

        }
        /**
         * The first reset step sends send_sms. resetPin2 sends the same RESET_PIN sub-protocol
         * with sms_code instead, so the field present is what tells the two steps apart.
         */
        fun resetPin(card_number: String, send_sms: String){
            jsonObjectsRequest = JsonObject()
            val sub_protocol_id = SubProtocol.RESET_PIN.toString()
            jsonObjectsRequest.addProperty("card_number", card_number)
            jsonObjectsRequest.addProperty("send_sms", send_sms)
            jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
            pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
            logger.writeLogByKey("============reset_pin(220) request", jsonObjectsRequest.toString())
            val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
            if (message != null) {
                message!!.what = 1
            }

            if (pipeLineConnection.errorCodeId != 0) {
                if (pipeLineConnection.errorCodeId > 0)
                    pipeLineResponse.setMessage(pipeLineConnection.getMessage())
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============reset_pin(220) response", response!!.toString())
            val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
            if (element.isJsonObject) {
                jsonObjectsRequest = element.asJsonObject
                pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
            }
            responseHandler.sendMessage(message!!)

        }

    /**
     * This is the second step of the PIN reset. It carries the one-time code that came after
     * resetPin.
     */
    fun resetPin2(card_number: String, sms_code: String){
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.RESET_PIN.toString()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("sms_code", sms_code)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // the one-time code is masked in the log
        logger.writeLogByKey("============reset_pin_2_(220) request", jsonObjectsRequest.deepCopy().apply { addProperty("sms_code", "***") }.toString())
        val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getMessage())
            responseHandler.sendMessage(message!!)
            return
        }
        val response = pipeLineConnection.responseText
        logger.writeLogByKey("============reset_pin_2_(220) response", response!!.toString())
        val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
        if (element.isJsonObject) {
            jsonObjectsRequest = element.asJsonObject
            pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
            pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
        }
        responseHandler.sendMessage(message!!)

    }

        /**
         * The body holds nothing but the sub-protocol id. The reply is mapped whole into
         * UserDevicesResponse and stored as the result.
         */
        fun getUserDevices(){
            jsonObjectsRequest = JsonObject()
            val sub_protocol_id = SubProtocol.Get_User_Devices.toString()
            jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
            pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
            logger.writeLogByKey("============active_sessions(264) request", jsonObjectsRequest.toString())
            val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
            if (message != null) {
                message!!.what = 1
            }

            if (pipeLineConnection.errorCodeId != 0) {
                if (pipeLineConnection.errorCodeId > 0)
                    pipeLineResponse.setMessage(pipeLineConnection.getMessage())
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============active_sessions(264) response", response!!.toString())
            val userDevicesResponse: UserDevicesResponse = Gson().fromJson(response, UserDevicesResponse::class.java)
            pipeLineResponse.setResultCode(userDevicesResponse.result)
            pipeLineResponse.setMessage(userDevicesResponse.msg)
            pipeLineResponse.setResult(userDevicesResponse)
            responseHandler.sendMessage(message!!)

        }

    /**
     * This starts device removal with Start_Delete_User_Device. The overload that takes sms_code
     * finishes it with Finish_Delete_User_Device.
     */
    fun terminateSession(device_code: String, device_type: String, app_key_hash: String){
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Start_Delete_User_Device.toString()
        jsonObjectsRequest.addProperty("device_code", device_code)
        jsonObjectsRequest.addProperty("device_type", device_type)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============terminateSession(265) request", jsonObjectsRequest.toString())
        val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getMessage())
            responseHandler.sendMessage(message!!)
            return
        }
        val response = pipeLineConnection.responseText
        logger.writeLogByKey("============terminateSession(265) response", response!!.toString())
        val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
        if (element.isJsonObject) {
            jsonObjectsRequest = element.asJsonObject
            pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
            pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
        }
        responseHandler.sendMessage(message!!)

    }
    /**
     * This is the finishing step. It sends the same device fields as the starting call plus the
     * one-time code.
     */
    fun terminateSession(device_code: String, device_type: String, app_key_hash: String, sms_code: String){
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Finish_Delete_User_Device.toString()
        jsonObjectsRequest.addProperty("device_code", device_code)
        jsonObjectsRequest.addProperty("device_type", device_type)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)
        jsonObjectsRequest.addProperty("sms_code", sms_code)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // the one-time code is masked in the log
        logger.writeLogByKey("============terminateSession(266) request", jsonObjectsRequest.deepCopy().apply { addProperty("sms_code", "***") }.toString())
        val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getMessage())
            responseHandler.sendMessage(message!!)
            return
        }
        val response = pipeLineConnection.responseText
        logger.writeLogByKey("============terminateSession(266) response", response!!.toString())
        val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
        if (element.isJsonObject) {
            jsonObjectsRequest = element.asJsonObject
            pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
            pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
        }
        responseHandler.sendMessage(message!!)

    }

}
