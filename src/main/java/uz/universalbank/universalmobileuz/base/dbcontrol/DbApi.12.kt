package uz.universalbank.universalmobileuz.base.dbcontrol

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.FiscalCheck
import uz.universalbank.universalmobileuz.base.models.HumLimitResponse
import uz.universalbank.universalmobileuz.base.models.HumLimits
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.myid.MyIdIdentification
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Each call builds a JSON request tagged with a sub_protocol_id, runs it through
 * PipeLineConnection, writes the outcome into the shared pipeLineResponse and then posts message
 * to responseHandler. All request and response state lives in fields, so each call overwrites what
 * the previous one left there.
 */
class DbApi {
    private lateinit var sessionId: String
    private lateinit var key: ByteArray
    private lateinit var responseHandler: Handler
    private lateinit var logger: Logger
    private var message: Message? = null
    lateinit var jsonObjectsRequest: JsonObject
    lateinit var jsonObjectResponse: JsonObject
    private lateinit var pipeLineResponse: PipeLineResponse

    @SuppressLint("SuspiciousIndentation")
    fun getIdentification(series: String, number: String, birthday: String) {
        jsonObjectsRequest = JsonObject()
        val sub297 = SubProtocol.identification_profil.toString()

        // This needs a CardResponse stored under "client_info" in the default Paper book, because
        // client_id is taken from it.
        val infoCard: CardResponse = Paper.book().read("client_info")
        jsonObjectsRequest.addProperty(
            "client_id", infoCard.clientId
        )
        jsonObjectsRequest.addProperty("algorithm", 1)
        jsonObjectsRequest.addProperty("device_type", "A")
        jsonObjectsRequest.addProperty("identity_proofing_type", 1)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub297)
        jsonObjectsRequest.addProperty("document_seria", series)
        jsonObjectsRequest.addProperty("document_number", number)
        jsonObjectsRequest.addProperty("birthday", birthday)
        jsonObjectsRequest.addProperty("used_place", 2)

        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        Log.d("TAG", "getIdentification: $jsonObjectsRequest")
            logger.writeLogByKey("===========getIdentification(300)", jsonObjectsRequest.toString())
            var connection: PipeLineConnection =
                PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
                // The error path and the success path post the same message, so what is set before
                // either branch is taken.
                if (message != null) {
                message!!.what = 1
            }

            // A nonzero errorCodeId means there is no reply to parse. Only positive codes copy the
            // connection's message into pipeLineResponse, so negative codes leave the previous
            // message in place.
            if (connection.errorCodeId != 0) {
                if (connection.errorCodeId > 0) {
                    pipeLineResponse.message = connection.message
                }
                responseHandler.sendMessage(message!!)
                return
            }

            val resp: String = connection.responseText
            Log.d("TAG", "getIdentification: $resp")
            logger.writeLogByKey("============getIdentification(300) response", resp.toString())
            val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
            // If the reply is not a JSON object, the fields keep whatever earlier calls set, and
            // the handler is still notified.
            if (jsResp.isJsonObject) {
                // The same response text is parsed a second time, into the typed
                // MyIdIdentification model. That model becomes pipeLineResponse.result.
                var myIdData = resp.let { Gson().fromJson(it, MyIdIdentification::class.java) }
                // From here on jsonObjectsRequest holds the parsed reply, not the request that was
                // sent.
                jsonObjectsRequest = jsResp.asJsonObject
                // toString() on a JsonPrimitive keeps JSON quoting. A string code "0" becomes
                // "\"0\"" and a numeric 0 becomes "0". setHumLimits uses asString instead and gets
                // the bare text.
                pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("code").toString()
                pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
                pipeLineResponse.result = myIdData
                // The unique_id returned here is what getDocumentInfo expects as its first
                // argument.
                pipeLineResponse.additionalData =
                    jsonObjectsRequest.getAsJsonPrimitive("unique_id").asString


            }
            responseHandler.sendMessage(message!!)
    }

    /**
     * Second step of identification. It takes the unique_id from getIdentification together with
     * the processing code.
     */
    fun getDocumentInfo(unique_id: String, code: String) {
        jsonObjectsRequest = JsonObject()
        val sub308 = SubProtocol.get_document_info.toString()

        jsonObjectsRequest.addProperty("unique_id", unique_id)
        jsonObjectsRequest.addProperty("identity_processing_code", code)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub308)

        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        Log.d("TAG", "getIdentification: $jsonObjectsRequest")
        logger.writeLogByKey("===========getinfo(301)", jsonObjectsRequest.toString())
        val connection: PipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0) {
                pipeLineResponse.message = connection.message
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val resp: String = connection.responseText
        Log.d("TAG", "getIdentification: $resp")
        logger.writeLogByKey("============getinfo(301) response", resp.toString())
        val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
        if (jsResp.isJsonObject) {
            jsonObjectsRequest = jsResp.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("code").toString()
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
            // client_type_id goes through toString(), so a string value arrives in additionalData
            // with its quotes.
            pipeLineResponse.additionalData =
                jsonObjectsRequest.getAsJsonPrimitive("client_type_id").toString()
        }
        responseHandler.sendMessage(message!!)
    }

    fun printFiscalCheck(transactID: String) {
        val jsFiscal = JsonObject()
        jsFiscal.addProperty("sub_protocol_id", SubProtocol.FISCAL_CHECK.toString())
        jsFiscal.addProperty("transact_id", transactID)
        logger.writeLogByKey(
            "=== PRINT FISCAL CHECK REQUEST", jsFiscal.toString()
        )
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        val connection = PipeLineConnection(
            pipeLineResponse, jsFiscal.toString(), sessionId, key
        )
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0) {
                // Here the numeric code itself becomes the message. Only -3 is also copied into
                // resultCode, which lets the handler tell it apart from other negative codes.
                pipeLineResponse.message = connection.errorCodeId.toString()
            } else if (connection.errorCodeId == -3) {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val response = connection.responseText
        logger.writeLogByKey("===PRINT CHECK RESPONSE", response)
        val fiscalResult = Gson().fromJson(response, FiscalCheck::class.java)
        // The FiscalCheck model supplies result, msg and the whole object as the result.
        pipeLineResponse.resultCode = fiscalResult.result
        pipeLineResponse.message = fiscalResult.msg
        pipeLineResponse.result = fiscalResult

        responseHandler.sendMessage(message!!)
    }

    fun getHumLimits(card_number: String) {
        jsonObjectsRequest = JsonObject()
        val sub246 = SubProtocol.GET_HUMO_LIMITS.toString()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub246)


        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============GET_HUMO_LIMITS(246) request", jsonObjectsRequest.toString())
        val connection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0) {
                pipeLineResponse.message = connection.message
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val resp = connection.responseText
        logger.writeLogByKey("============GET_HUMO_LIMITS(246) response", resp.toString())

        val limRespond = Gson().fromJson(resp, HumLimitResponse::class.java)
        pipeLineResponse.resultCode = limRespond.result
        pipeLineResponse.message = limRespond.msg
        pipeLineResponse.result = limRespond
        responseHandler.sendMessage(message!!)
    }

    fun getHumLimitParams() {
        jsonObjectsRequest = JsonObject()
        val sub248 = SubProtocol.GET_HUMO_LIMIT_PARAMS.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub248)

        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============GET_Humo_LIMIT_PARAMS(248) request", jsonObjectsRequest.toString())
        val connection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        if (message != null) {
            message!!.what = 1
        }

        if (connection.errorCodeId != 0) {

            if (connection.errorCodeId > 0) {
                pipeLineResponse.message = connection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val resp = connection.responseText

        val client = Gson().fromJson(resp, HumLimits::class.java)
        logger.writeLogByKey("============GET_Humo_LIMIT_PARAMS(248) response", resp.toString())
        // The parsed HumLimits result is converted with toString(), so it is compared as text.
        pipeLineResponse.resultCode = client.result.toString()
        // result is attached only when resultCode is exactly "0". Any other code leaves result as
        // an earlier call set it.
        if (pipeLineResponse.resultCode.equals("0")) pipeLineResponse.result = client
        pipeLineResponse.message = client.msg
        responseHandler.sendMessage(message!!)
    }

    fun setHumLimits(card_number: String,
    limit_amount: String,
                     start_date: String,
                     end_date: String,
                     limit_type: String,limit_name:String) {
        jsonObjectsRequest = JsonObject()
        val sub245 = SubProtocol.SET_HUMO_LIMITS.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub245)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("limit_amount", limit_amount)
        // start_date and end_date are sent under the keys date_from and date_to.
        jsonObjectsRequest.addProperty("date_from", start_date)
        jsonObjectsRequest.addProperty("date_to", end_date)
        jsonObjectsRequest.addProperty("limit_type", limit_type)
        jsonObjectsRequest.addProperty("limit_name", limit_name)
            logger.writeLogByKey("============terminateSession(245) request", jsonObjectsRequest.toString())
            pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
            var connection: PipeLineConnection =
                PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
                if (message != null) {
                message!!.what = 1
            }

            if (connection.errorCodeId != 0) {
                if (connection.errorCodeId > 0) {
                    pipeLineResponse.message = connection.message
                }
                responseHandler.sendMessage(message!!)
                return
            }

            val resp: String = connection.responseText
            logger.writeLogByKey("============terminateSession(245) response", resp.toString())
            val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
            if (jsResp.isJsonObject) {
                // Replies to the limit-changing calls are read into jsonObjectResponse, which
                // leaves jsonObjectsRequest holding the request.
                jsonObjectResponse = jsResp.asJsonObject
                pipeLineResponse.resultCode =
                    jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
    }

    /**
     * Only card_number and limit_type are sent, so the limit is identified by these two values.
     */
    fun deleteHumLimit(card_number: String, limit_type: String) {
        jsonObjectsRequest = JsonObject()
        val sub251 = SubProtocol.DELETE_HUMO_LIMITS.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub251)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("limit_type", limit_type)
            logger.writeLogByKey("============terminateSession(251) request", jsonObjectsRequest.toString())
            pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
            var connection: PipeLineConnection =
                PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
                if (message != null) {
                message!!.what = 1
            }
            if (connection.errorCodeId != 0) {
                if (connection.errorCodeId > 0) {
                    pipeLineResponse.message = connection.message
                }
                responseHandler.sendMessage(message!!)
                return
            }

            val resp: String = connection.responseText
            logger.writeLogByKey("============terminateSession(251) response", resp.toString())
            val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
            if (jsResp.isJsonObject) {
                jsonObjectResponse = jsResp.asJsonObject
                pipeLineResponse.resultCode =
                    jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)

    }
}
