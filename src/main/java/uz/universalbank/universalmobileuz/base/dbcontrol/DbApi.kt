package uz.universalbank.universalmobileuz.base.dbcontrol

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.enums.MessageFormat
import uz.universalbank.universalmobileuz.base.models.payment.Group
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams
import uz.universalbank.universalmobileuz.base.models.payment.RefParam
import uz.universalbank.universalmobileuz.base.models.payment.Service
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Issues requests through PipeLineConnection with the session id and optional key, and reports
 * each outcome to the handler by sending message, whose obj is pipeLineResponse and whose what is
 * 1.
 */
class DbApi {

    private var responseHandler: Handler
    lateinit var jsonObjectResponse: JsonObject
    lateinit var jsonObjectsRequest: JsonObject
    val logger = Logger()
    var message: Message?
    var pipeLineResponse: PipeLineResponse

    val key: ByteArray?
    private val sessionId: String

    constructor(handler: Handler, sessionId: String, key: ByteArray? = null) {
        this.responseHandler = handler
        // The Message is obtained once here, and every method fills pipeLineResponse and then
        // sends this same Message object.
        this.message = handler.obtainMessage(1)
        this.sessionId = sessionId
        this.key = key
        pipeLineResponse = PipeLineResponse()

        // obj holds a reference, so fields set on pipeLineResponse after this line are still seen
        // by the handler.
        message?.obj = pipeLineResponse
        pipeLineResponse.messageFormat = MessageFormat.JSON

    }

    /**
     * Replaces the locally stored payment catalogue (groups, services, payment details, references
     * and version) with the server's copy, but only when the server returns result "0". The
     * request body is an empty JSON object, "{}".
     */
    fun downloadPayments(activity: Activity) {
        jsonObjectsRequest = JsonObject()
        val services: MutableList<Service> = ArrayList()
        val mainGroups: MutableList<Group> = ArrayList()
        val paymentParamList: MutableList<PaymentParams> = ArrayList()
        val refParams: MutableList<RefParam> = ArrayList()
        // dbTypes tells the handler which operation this response belongs to.
        pipeLineResponse.dbTypes = DB_TYPES.DOWNLOAD_PAYMENTS
        logger.writeLogByKey("===DOWNLOAD PAYMENTS REQUEST", jsonObjectsRequest.toString())
        var pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        // Error code 0 means the response text can be read. A positive code is reported as text in
        // msg, and -3 is reported as the result code. Any other negative code leaves both fields
        // as they were before the call.
        if (pipeLineConnection.getErrorCodeId() != 0) {
            if (pipeLineConnection.getErrorCodeId() > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getErrorCodeId().toString())
            else if (pipeLineConnection.getErrorCodeId() == -3)
                pipeLineResponse.setResultCode(pipeLineConnection.getErrorCodeId().toString())

            responseHandler.sendMessage(message!!)
        } else {
            val responseText = pipeLineConnection.getResponseText()
            logger.writeLogByKey("===DOWNLOAD PAYMENTS RESPONSE", responseText!!)
            val jsonElement = JsonParser.parseString(pipeLineConnection.getResponseText())
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                // result and msg are set before parsing, so the handler sees the server's answer
                // even if parsing below fails.
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(
                    jsonObject.getAsJsonPrimitive("msg").asString)
                // getAsJsonPrimitive returns null for a missing key, so a missing field throws
                // NullPointerException on asString. That exception is caught below, and the
                // message is still sent afterwards.
                try {
                    if (jsonObject.getAsJsonPrimitive("result").asString == "0") {
                        val currentVersion =
                            jsonObject.getAsJsonPrimitive("curr_version").asString

                        // read groups list
                        val groupsJsonArray = jsonObject.getAsJsonArray("service_groups")
                        logger.writeLog(
                            "========service_groups============="
                                    + jsonObject.getAsJsonArray("service_groups")
                        )
                        // Every field is read as a string, including order.
                        for (jsonElement1 in groupsJsonArray) {
                            var item = jsonElement1.asJsonObject
                            var group = Group()
                            group.icon_name =
                                item.getAsJsonPrimitive("icon_name").asString
                            group.name_ru =
                                item.getAsJsonPrimitive("name_ru").asString
                            group.name_uzl =
                                item.getAsJsonPrimitive("name_uzl").asString
                            group.name_en =
                                item.getAsJsonPrimitive("name_en").asString
                            group.name_uzc =
                                item.getAsJsonPrimitive("name_uzc").asString
                            group.order =
                                item.getAsJsonPrimitive("order").asString
                            group.service_group_code =
                                item.getAsJsonPrimitive("service_group_code").asString
                            mainGroups += group
                        }

                        //read service list
                        val servicesJsonArray = jsonObject.getAsJsonArray("service_list")
                        logger.writeLogByKey("service_list", servicesJsonArray.toString())
                        for (jsonElement1 in servicesJsonArray) {
                            var item = jsonElement1.asJsonObject
                            var services2 = Service()
                            services2.icon_name =
                                item.getAsJsonPrimitive("icon_name").asString
                            services2.name_ru =
                                item.getAsJsonPrimitive("name_ru").asString
                            services2.name_uzl =
                                item.getAsJsonPrimitive("name_uzl").asString
                            services2.service_group_code =
                                item.getAsJsonPrimitive("service_group_code").asString
                            services2.name_en =
                                item.getAsJsonPrimitive("name_en").asString
                            services2.contract_id =
                                item.getAsJsonPrimitive("contract_id").asString
                            services2.name_uzc =
                                item.getAsJsonPrimitive("name_uzc").asString
                            services2.payment_detail_code =
                                item.getAsJsonPrimitive("payment_detail_code").asString
                            services2.payment_type =
                                item.getAsJsonPrimitive("payment_type").asString
                            services2.order =
                                item.getAsJsonPrimitive("order").asString

                            services += services2
                        }

                        // read paymentDetails
                        val paymentDetailsJsonArray =
                            jsonObject.getAsJsonArray("payment_details")
                        logger.writeLogByKey("payment_details", paymentDetailsJsonArray.toString())
                        for (jsonElement1 in paymentDetailsJsonArray) {
                            var item = jsonElement1.asJsonObject
                            var paymentParams = PaymentParams()
                            paymentParams.icon_name =
                                item.getAsJsonPrimitive("icon_name").asString
                            paymentParams.is_visible =
                                item.getAsJsonPrimitive("is_visible").asString
                            paymentParams.param_type =
                                item.getAsJsonPrimitive("param_type").asString
                            paymentParams.ord =
                                item.getAsJsonPrimitive("ord").asString
                            paymentParams.param_lenght =
                                item.getAsJsonPrimitive("param_length").asString
                            paymentParams.is_required =
                                item.getAsJsonPrimitive("is_required").asString
                            paymentParams.level_position =
                                item.getAsJsonPrimitive("level_position").asString
                            paymentParams.is_read_only =
                                item.getAsJsonPrimitive("is_read_only").asString
                            paymentParams.payment_detail_code =
                                item.getAsJsonPrimitive("payment_detail_code").asString
                            paymentParams.code =
                                item.getAsJsonPrimitive("code").asString
                            paymentParams.mondatory =
                                item.getAsJsonPrimitive("mondatory").asString
                            paymentParams.group_ord =
                                item.getAsJsonPrimitive("group_ord").asString
                            paymentParams.def_value =
                                item.getAsJsonPrimitive("def_value").asString
                            paymentParams.ref_code =
                                item.getAsJsonPrimitive("ref_code").asString
                            paymentParams.name_ru =
                                item.getAsJsonPrimitive("name_ru").asString
                            paymentParams.name_uzl =
                                item.getAsJsonPrimitive("name_uzl").asString
                            paymentParams.name_en =
                                item.getAsJsonPrimitive("name_en").asString
                            paymentParams.name_uzc =
                                item.getAsJsonPrimitive("name_uzc").asString
                            paymentParams.hint_ru =
                                item.getAsJsonPrimitive("hint_ru").asString
                            paymentParams.hint_uzl =
                                item.getAsJsonPrimitive("hint_uzl").asString
                            paymentParams.hint_en =
                                item.getAsJsonPrimitive("hint_en").asString
                            paymentParams.hint_uzc =
                                item.getAsJsonPrimitive("hint_uzc").asString
                            paymentParamList += paymentParams
                        }

                        // read refernces list
                        val refParamsJsonArray =
                            jsonObject.getAsJsonArray("references_list")
                        logger.writeLog(
                            "========references_list=============$refParamsJsonArray"
                        )
                        logger.writeLogByKey("references_list", refParamsJsonArray.toString())
                        for (jsonElement1 in refParamsJsonArray) {
                            var item = jsonElement1.asJsonObject
                            var refParam = RefParam()
                            refParam.ref_code =
                                item.getAsJsonPrimitive("ref_code").asString
                            refParam.code =
                                item.getAsJsonPrimitive("code").asString
                            refParam.order =
                                item.getAsJsonPrimitive("order").asString
                            refParam.name_ru =
                                item.getAsJsonPrimitive("name_ru").asString
                            refParam.name_en =
                                item.getAsJsonPrimitive("name_en").asString
                            refParam.name_uzc =
                                item.getAsJsonPrimitive("name_uzc").asString
                            refParam.name_uzl =
                                item.getAsJsonPrimitive("name_uzl").asString
                            refParams += refParam
                        }
                        // All four arrays are parsed before anything is written, so a missing
                        // field leaves the stored catalogue unchanged. The tables are emptied
                        // first, and the version is written after the data.
                        val dbHelper = MobileDBHelper(activity)
                        dbHelper.clearGroupListTable()
                        dbHelper.clearServiceListTable()
                        dbHelper.clearPaymentDetailTable()
                        dbHelper.clearRefParamTable()
                        dbHelper.clearVersionID()
                        dbHelper.createTables()
                        dbHelper.insertGroupsList(mainGroups)
                        dbHelper.insertServiceList(services)
                        dbHelper.insertPaymentDetailsList(paymentParamList)
                        dbHelper.insertRefParamList(refParams)
                        dbHelper.insertVersionID(currentVersion)
                        // This flag is written only after every insert above has run.
                        Paper.book().write("HAS_PAYMENTS","HAS")
                    }
                } catch (e: NullPointerException) {
                    logger.writeLog(e.message!!)
                }
            }
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Checks a card with the server. The request carries the card number, the expiry date and
     * app_key_hash. Only msg and result are copied from a JSON object response.
     */
    fun checkCard(card_number: String, card_expire_date: String, app_key_hash: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", card_expire_date)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)
        pipeLineResponse.dbTypes = DB_TYPES.CHECK_CARD
        // card data is masked in the logged copy
        val loggedRequest = jsonObjectsRequest.deepCopy()
        loggedRequest.addProperty("card_number", "***")
        loggedRequest.addProperty("exp_date", "***")
        logger.writeLogByKey("============check_card(3) request", loggedRequest.toString())
        val pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1

        if (pipeLineConnection.getErrorCodeId() != 0) {
            if (pipeLineConnection.getErrorCodeId() > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getErrorCodeId().toString())
            else if (pipeLineConnection.getErrorCodeId() == -3)
                pipeLineResponse.setResultCode(pipeLineConnection.getErrorCodeId().toString())

            responseHandler.sendMessage(message!!)
        } else {
            val responseText = pipeLineConnection.getResponseText()
            logger.writeLogByKey("============check_card(3) response", responseText.toString())
            val jsonElement = JsonParser.parseString(responseText)
            // If the body is not a JSON object, msg and result keep their earlier values.
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                pipeLineResponse.setMessage(jsonObject.getAsJsonPrimitive("msg").asString)
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
            }

            pipeLineResponse.setResult(pipeLineResponse)
            // отправляем ответ
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Registers a card, sending card_back as image_name. This method builds a local request
     * object, so jsonObjectsRequest keeps whatever the previous call set.
     */
    fun addCard(
        card_expire_date: String,
        card_number: String,
        sms_code: String,
        card_back: String,
        is_default: String,
        card_name: String
    ) {
        val jsonObjectRequest = JsonObject()
        jsonObjectRequest.addProperty("exp_date", card_expire_date)
        jsonObjectRequest.addProperty("card_number", card_number)
        jsonObjectRequest.addProperty("sms_code", sms_code)
        jsonObjectRequest.addProperty("image_name", card_back)
        jsonObjectRequest.addProperty("is_default", is_default)
        jsonObjectRequest.addProperty("card_name", card_name)
        // card data and the SMS code are masked in the logged copy
        val loggedRequest = jsonObjectRequest.deepCopy()
        loggedRequest.addProperty("exp_date", "***")
        loggedRequest.addProperty("card_number", "***")
        loggedRequest.addProperty("sms_code", "***")
        logger.writeLogByKey("============add_card(4) request", loggedRequest.toString())
        pipeLineResponse.dbTypes = DB_TYPES.ADD_CARD
        val pipeLineConnection = PipeLineConnection(
            pipeLineResponse, jsonObjectRequest.toString(), sessionId, key)

        message!!.what = 1
        if (pipeLineConnection.getErrorCodeId() != 0) {
            if (pipeLineConnection.getErrorCodeId() > 0)
                // Unlike the other methods, a positive error code here is treated as a string
                // resource id and resolved through the app context.
                pipeLineResponse.setMessage(App.getContext().getString(pipeLineConnection.getErrorCodeId()))
            else if (pipeLineConnection.getErrorCodeId() == -3)
                pipeLineResponse.setResultCode(pipeLineConnection.getErrorCodeId().toString())
            responseHandler.sendMessage(message!!)
        } else {
            logger.writeLogByKey("============add_card(4) response", pipeLineConnection.getResponseText().toString())
            val jsonElement = JsonParser.parseString(pipeLineConnection.getResponseText())
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObject.getAsJsonPrimitive("msg").asString)
            }

            pipeLineResponse.setResult(pipeLineResponse)

            // отправляем ответ
            responseHandler.sendMessage(message!!)
        }
    }

}
