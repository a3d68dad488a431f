/*
 * Each public method of DbApi runs one exchange with the server and blocks until it ends. The
 * method builds a Gson JsonObject, tags the shared PipeLineResponse with a DB_TYPES value, and
 * passes the JSON text, sessionId and key to a new PipeLineConnection. The connection's
 * errorCodeId and responseText are read as soon as it is constructed. A zero code leads to parsing
 * the reply, field by field with JsonParser or in one step with Gson into a model class, and
 * copying result, msg and often the model into pipeLineResponse. The one Message created in the
 * constructor carries pipeLineResponse as obj and goes to the caller's Handler once per call, on
 * success and on failure. downloadPayments also rewrites the local payment catalogue through
 * MobileDBHelper, and several methods read the cached client_info record from Paper to find a
 * client id.
 */
package uz.universalbank.universalmobileuz.base.dbcontrol

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.paperdb.Paper
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.Const
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.enums.MessageFormat
import uz.universalbank.universalmobileuz.base.models.BanksResponse
import uz.universalbank.universalmobileuz.base.models.BlockCard
import uz.universalbank.universalmobileuz.base.models.BranchesResponse
import uz.universalbank.universalmobileuz.base.models.BuildChequeResponse
import uz.universalbank.universalmobileuz.base.models.CardListLimitResponse
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.ConversionResponse
import uz.universalbank.universalmobileuz.base.models.CourseItemHeader
import uz.universalbank.universalmobileuz.base.models.CreatePaymentResponse
import uz.universalbank.universalmobileuz.base.models.DepositOperationResponse
import uz.universalbank.universalmobileuz.base.models.DepositResponse
import uz.universalbank.universalmobileuz.base.models.FiscalCheck
import uz.universalbank.universalmobileuz.base.models.HumLimitResponse
import uz.universalbank.universalmobileuz.base.models.HumLimits
import uz.universalbank.universalmobileuz.base.models.LimitListResponse
import uz.universalbank.universalmobileuz.base.models.LimitParamList
import uz.universalbank.universalmobileuz.base.models.LimitStatus
import uz.universalbank.universalmobileuz.base.models.MonitoringResponse
import uz.universalbank.universalmobileuz.base.models.MyDepositResponse
import uz.universalbank.universalmobileuz.base.models.NewsResponse
import uz.universalbank.universalmobileuz.base.models.OrderCardResponse
import uz.universalbank.universalmobileuz.base.models.P2PHistoryResponse
import uz.universalbank.universalmobileuz.base.models.P2PInfo
import uz.universalbank.universalmobileuz.base.models.Response
import uz.universalbank.universalmobileuz.base.models.SavedChequeResponse
import uz.universalbank.universalmobileuz.base.models.SuggestionResponse
import uz.universalbank.universalmobileuz.base.models.TemplateDataResponse
import uz.universalbank.universalmobileuz.base.models.TemplateResponse
import uz.universalbank.universalmobileuz.base.models.UserDevicesResponse
import uz.universalbank.universalmobileuz.base.models.payment.CheckResponse
import uz.universalbank.universalmobileuz.base.models.payment.Group
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams
import uz.universalbank.universalmobileuz.base.models.payment.PreparePaymentResponse
import uz.universalbank.universalmobileuz.base.models.payment.RefParam
import uz.universalbank.universalmobileuz.base.models.payment.Service
import uz.universalbank.universalmobileuz.base.network.PipeLineConnection
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.DebitResponse
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.AvailableAmountResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculateMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreatedMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditMobileTypesResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.DefaulResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditGraphResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditListResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperHistoriesResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperationsResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.TakeCreditInfoResult
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.RemmitanceListResponse
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.TransferParamsResponse
import uz.universalbank.universalmobileuz.ui.fragments.mycards.ActivateCardResponse
import uz.universalbank.universalmobileuz.ui.fragments.myid.MyIdIdentification
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringResponse as DebitMonitoringResponse
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentDateNumber
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Request JSON built by one method is never read by another. The outcome fields of
 * pipeLineResponse (resultCode, message, result, additionalData) are assigned but never cleared.
 * So any field a call leaves unset still holds the value from an earlier call on the same
 * instance. Code that reads the reply has to treat a field as meaningful only when this method's
 * path sets it.
 */
class DbApi {

    /**
     * This is the only receiver of replies. The constructor also takes message from it with
     * obtainMessage, so each sendMessage in this class delivers to this handler.
     */
    private var responseHandler: Handler
    /**
     * lateinit. It is assigned only by methods that parse a reply with JsonParser, and each of
     * them assigns it before reading it in the same call. Its content belongs to whichever such
     * call ran last.
     */
    lateinit var jsonObjectResponse: JsonObject
    /**
     * lateinit and shared. Several methods build their request in it, and some then overwrite it
     * with the parsed reply. signIn, finishRegistration, initPin, changePassword and changePin
     * point it at the caller's deviceInfoJson, so the properties they add also appear in the
     * caller's own object.
     */
    lateinit var jsonObjectsRequest: JsonObject
    /**
     * One Logger is used for every request and response log line of this instance.
     */
    val logger = Logger()
    /**
     * Set once in the constructor with what = 1 and obj = pipeLineResponse. Every method sends
     * this same instance, and methods that assign what set it to 1 again. So what never tells
     * requests apart; pipeLineResponse.dbTypes is the field that changes per call.
     * Handler.obtainMessage does not return null, so the !! and ?. uses on it behave the same.
     */
    var message: Message?
    var pipeLineResponse: PipeLineResponse

    /**
     * Passed unchanged to every PipeLineConnection except the one in startWithForgotPass, which
     * uses a digest of the SMS code instead. It is null when the caller relies on the
     * constructor's default.
     */
    val key: ByteArray?
    private val sessionId: String

    /**
     * obtainMessage(1) binds the message to handler with what already 1. Assigning obj right after
     * pipeLineResponse is created means the handler reaches the same reply object through msg.obj
     * for the whole life of this instance.
     */
    constructor(handler: Handler, sessionId: String, key: ByteArray? = null) {
        this.responseHandler = handler
        this.message = handler.obtainMessage(1)
        this.sessionId = sessionId
        this.key = key
        pipeLineResponse = PipeLineResponse()

        message?.obj = pipeLineResponse
        // Replies are parsed as JSON by every method here, so the format is set once for the
        // shared response and never changed per request.
        pipeLineResponse.messageFormat = MessageFormat.JSON

    }

    /**
     * Fetches the full payment catalogue and replaces the local copy with it, but only when the
     * reply's result is "0". Groups, services, payment details and reference entries are first
     * collected into four lists and written afterwards. A NullPointerException from any missing
     * field is therefore caught before MobileDBHelper is touched, and the stored tables keep their
     * old content. The handler is notified after any parsed reply, whether or not the tables
     * changed.
     */
    fun downloadPayments(activity: Activity) {
        // Nothing is added, so the body sent is the empty object {}.
        jsonObjectsRequest = JsonObject()
        // These four lists hold the parsed catalogue. They go to the database together only after
        // every array has been read without error.
        val services: MutableList<Service> = ArrayList()
        val mainGroups: MutableList<Group> = ArrayList()
        val paymentParamList: MutableList<PaymentParams> = ArrayList()
        val refParams: MutableList<RefParam> = ArrayList()
        // dbTypes is assigned before pipeLineResponse is handed to the connection below, so the
        // connection receives an object already tagged with this request. The same order holds in
        // every method of the class.
        pipeLineResponse.dbTypes = DB_TYPES.DOWNLOAD_PAYMENTS
        logger.writeLogByKey("===DOWNLOAD PAYMENTS REQUEST", jsonObjectsRequest.toString())
        // Building the connection runs the whole exchange: the next lines read its error code and
        // text with no wait or callback in between. This method therefore blocks its calling
        // thread until the server answers or the connection gives up.
        var pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        // A non-zero code means there is no usable reply. A positive code goes into message as its
        // decimal text, for example 5 becomes "5". The code -3 goes into resultCode as "-3". Any
        // other negative code leaves both fields as an earlier call left them, and the handler is
        // notified in each case.
        if (pipeLineConnection.getErrorCodeId() != 0) {
            if (pipeLineConnection.getErrorCodeId() > 0)
                pipeLineResponse.setMessage(pipeLineConnection.getErrorCodeId().toString())
            else if (pipeLineConnection.getErrorCodeId() == -3)
                pipeLineResponse.setResultCode(pipeLineConnection.getErrorCodeId().toString())

            responseHandler.sendMessage(message!!)
        } else {
            val responseText = pipeLineConnection.getResponseText()
            // The text is fetched twice, once for the log and once for parsing. The !! requires
            // that a zero error code always comes with text.
            logger.writeLogByKey("===DOWNLOAD PAYMENTS RESPONSE", responseText!!)
            // A reply that parses to something other than a JSON object, such as an array or a
            // bare string, skips all copying. The handler is then notified with resultCode and
            // message as they were before this call.
            val jsonElement = JsonParser.parseString(pipeLineConnection.getResponseText())
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                // result and msg are read before the try block. A reply without either of them
                // throws out of this method rather than reaching the catch below.
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(
                    jsonObject.getAsJsonPrimitive("msg").asString)
                try {
                    // Only the text "0" updates the local catalogue. Any other code, such as "1",
                    // leaves the tables as they were and reaches the handler with the server's
                    // result and msg.
                    if (jsonObject.getAsJsonPrimitive("result").asString == "0") {
                        // The catalogue version is read first, so a reply without curr_version
                        // fails before any list is filled.
                        val currentVersion =
                            jsonObject.getAsJsonPrimitive("curr_version").asString

                        // read groups list
                        val groupsJsonArray = jsonObject.getAsJsonArray("service_groups")
                        // The group array is written to the log in full before it is walked.
                        logger.writeLog(
                            "========service_groups============="
                                    + jsonObject.getAsJsonArray("service_groups")
                        )
                        // Each group object must carry all seven fields. A missing one makes
                        // getAsJsonPrimitive return null, and the following asString throws the
                        // NullPointerException caught below.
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
                        // Each service entry is copied field by field the same way. It carries the
                        // same service_group_code key as the groups above and the same
                        // payment_detail_code key as the detail entries read next.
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

                            // Order in the list follows the array order of the reply; the order
                            // field is copied as text and not used for sorting here.
                            services += services2
                        }

                        // read paymentDetails
                        val paymentDetailsJsonArray =
                            jsonObject.getAsJsonArray("payment_details")
                        logger.writeLogByKey("payment_details", paymentDetailsJsonArray.toString())
                        // Each payment detail carries labels and hints in four language variants
                        // plus layout and validation fields. ref_code is the key shared with the
                        // references_list entries read next.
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
                            // The field param_lenght is filled from the JSON key param_length.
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
                            // Every value is kept as a string, including flags such as is_visible
                            // and numbers such as ord, exactly as asString renders them.
                            paymentParamList += paymentParams
                        }

                        // read refernces list
                        val refParamsJsonArray =
                            jsonObject.getAsJsonArray("references_list")
                        // The reference list is logged twice, once through writeLog and once
                        // through writeLogByKey.
                        logger.writeLog(
                            "========references_list=============$refParamsJsonArray"
                        )
                        logger.writeLogByKey("references_list", refParamsJsonArray.toString())
                        // Reference entries are copied like the others. A missing field here also
                        // stops the whole update before anything is written.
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
                        // The database work starts only after all four arrays were read without an
                        // exception.
                        val dbHelper = MobileDBHelper(activity)
                        // Old contents are cleared before createTables runs, and the inserts come
                        // after it. After this block the tables hold only what this reply carried,
                        // with nothing from the previous catalogue.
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
                        // The version from curr_version is stored only after all four inserts have
                        // returned.
                        dbHelper.insertVersionID(currentVersion)
                        // The Paper flag HAS_PAYMENTS is set to "HAS" only on this success path,
                        // after the database writes.
                        Paper.book().write("HAS_PAYMENTS","HAS")
                    }
                } catch (e: NullPointerException) {
                    // A missing field anywhere in the four arrays lands here. The exception text
                    // is logged, and the handler still receives the result and msg copied above.
                    logger.writeLog(e.message!!)
                }
            }
            // Reached after any parsed reply, whether or not the catalogue was stored.
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Sends card number, expiry date and app key hash, and reports only the server's result code
     * and message. The card fields go to the server unchanged; only the logged copy is altered.
     */
    fun checkCard(card_number: String, card_expire_date: String, app_key_hash: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", card_expire_date)
        jsonObjectsRequest.addProperty("app_key_hash", app_key_hash)
        // The request lives in the shared jsonObjectsRequest field, so a later method that
        // rebuilds that field replaces it.
        pipeLineResponse.dbTypes = DB_TYPES.CHECK_CARD
        // card data is masked in the logged copy
        val loggedRequest = jsonObjectsRequest.deepCopy()
        loggedRequest.addProperty("card_number", "***")
        loggedRequest.addProperty("exp_date", "***")
        logger.writeLogByKey("============check_card(3) request", loggedRequest.toString())
        // The real request text, not the masked copy, is what the connection sends.
        val pipeLineConnection =
            PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1

        // Error mapping as in the other methods: a positive code becomes message text, -3 becomes
        // resultCode, and anything else changes neither.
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
            // Only a JSON object reply updates msg and result. Any other shape leaves them as an
            // earlier call set them.
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                pipeLineResponse.setMessage(jsonObject.getAsJsonPrimitive("msg").asString)
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
            }

            // result points back at pipeLineResponse itself, so the handler finds the same object
            // through msg.obj and through result.
            pipeLineResponse.setResult(pipeLineResponse)
            // отправляем ответ
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Registers a card with its SMS confirmation code, picture name, default flag and display
     * name. Unlike most methods it builds the request in a local object and leaves
     * jsonObjectsRequest untouched. It turns a positive connection error into text through
     * getString.
     */
    fun addCard(
        card_expire_date: String,
        card_number: String,
        sms_code: String,
        card_back: String,
        is_default: String,
        card_name: String
    ) {
        // A local request object is used, so the shared jsonObjectsRequest keeps whatever an
        // earlier call put there.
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

        // message is never null after the constructor, so this !! cannot throw. what is set to the
        // same 1 it already held.
        message!!.what = 1
        if (pipeLineConnection.getErrorCodeId() != 0) {
            if (pipeLineConnection.getErrorCodeId() > 0)
                // A positive error code is used as an Android string resource id, and getString
                // turns it into localized text. It must therefore be a valid resource id;
                // getString throws Resources.NotFoundException for any other value.
                pipeLineResponse.setMessage(App.getContext().getString(pipeLineConnection.getErrorCodeId()))
            else if (pipeLineConnection.getErrorCodeId() == -3)
                pipeLineResponse.setResultCode(pipeLineConnection.getErrorCodeId().toString())
            responseHandler.sendMessage(message!!)
        } else {
            logger.writeLogByKey("============add_card(4) response", pipeLineConnection.getResponseText().toString())
            // The text is read from the connection a second time for parsing. The logged string is
            // the same value.
            val jsonElement = JsonParser.parseString(pipeLineConnection.getResponseText())
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                pipeLineResponse.setResultCode(jsonObject.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObject.getAsJsonPrimitive("msg").asString)
            }

            // As in checkCard, result points at pipeLineResponse, so the handler reads the code
            // and message from the object it already holds.
            pipeLineResponse.setResult(pipeLineResponse)

            // отправляем ответ
            responseHandler.sendMessage(message!!)
        }
    }

// Builds JSON requests, sends them over the pipeline connection and posts
// the parsed result to the response handler.
    fun blockCard(map: HashMap<String, String>) {
        // map["card_number"] and map["reason"] are String?. A missing key makes addProperty write
        // JSON null for that field rather than leave it out, so the server always sees both keys.
        val jsonObject = JsonObject().apply {
            addProperty("card_number", map["card_number"])
            addProperty("reason", map["reason"]) // BLOCK REASON
        }
        logger.writeLogByKey("===BLOCK CARD REQUEST:", jsonObject.toString())
        // dbTypes is set after logging but still before the connection is built, which is the
        // order that matters.
        pipeLineResponse.dbTypes = DB_TYPES.BLOCK_CARD

        // No what assignment happens in this method. The value is still 1 from obtainMessage(1),
        // which no method changes.
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        // Branches are checked in order: zero, then positive, then -3. Any other negative code
        // falls to else and sends the message with the outcome fields untouched.
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===BLOCK CARD RESPONSE", responseText!!)

                // Gson maps the whole reply onto BlockCard. Its result and msg then fill the
                // shared response, and the model itself becomes result.
                val blockCard = Gson().fromJson(responseText, BlockCard::class.java)
                pipeLineResponse.resultCode = blockCard.result
                pipeLineResponse.message = blockCard.msg
                pipeLineResponse.result = blockCard
                responseHandler.sendMessage(message!!)
            }

            // The positive code goes into message as decimal text, not through getString as in
            // addCard.
            connection.errorCodeId > 0 -> {
                pipeLineResponse.message = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            // Only -3 is recorded in resultCode. Other negative codes reach the else branch with
            // resultCode unchanged.
            connection.errorCodeId == -3 -> {
                pipeLineResponse.resultCode = connection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
            }

            else -> responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Removes a card by number. The reply is parsed as a plain JSON object, and only its result
     * and msg are forwarded, so result keeps what an earlier call stored.
     */
    fun deleteCard(card_number: String) {
        val jsonObject = JsonObject().apply {
            addProperty("card_number", card_number)
        }
        pipeLineResponse.dbTypes = DB_TYPES.DELETE_CARD
        logger.writeLogByKey("============delete_card(6) request", jsonObject.toString())
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        message?.what = 1
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                // The as String cast requires text on a zero error code, the same rule the !!
                // expresses elsewhere.
                logger.writeLogByKey("============delete_card(6) response", responseText as String)

                val jsonElement = JsonParser.parseString(connection.responseText)

                if (jsonElement.isJsonObject) {
                    // The parsed reply is kept in the shared jsonObjectResponse. Other methods
                    // overwrite it the same way, so it only reflects the last JsonParser-based
                    // call.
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

    /**
     * Fetches the card list with an empty request {} and forwards the whole CardResponse model.
     * message is not taken from the reply on the success path.
     */
    fun getCardsList() {
        val jsonObject = JsonObject()
        // The log shows {} because the object is empty when it is written.
        logger.writeLogByKey("============Card_list(7) request", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_CARD_LIST
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        message!!.what = 1
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("============Card_list(7) response", responseText.toString())
                val getCard = Gson().fromJson(responseText, CardResponse::class.java)
                // The code is converted with toString, so resultCode is text whatever type
                // CardResponse.result has.
                pipeLineResponse.resultCode = (getCard.result).toString()
                // The full model is forwarded even when the code is not success; no "0" check
                // guards this assignment.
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

    /**
     * Sends one step of a payment form: the current level position, contract id, detail code and
     * app key hash. The field values the user entered go in a params object keyed by each KeyValue
     * code. The reply is kept as PreparePaymentResponse with its result and msg.
     */
    fun preparePayment(
        current_level_pos: String, contract_id: Int,
        payment_detail_code: String, keyValues: List<KeyValue>,
        app_key_hash: String,
    ) {
        val jsonObject = JsonObject().apply {
            addProperty("curr_level_position", current_level_pos)
            // contract_id is an Int, so it goes out as a JSON number, while the other fields are
            // strings.
            addProperty("contract_id", contract_id)
            addProperty("payment_detail_code", payment_detail_code)
            addProperty("app_key_hash", app_key_hash)
        }
        val params: JsonObject = JsonObject()
        // addProperty replaces an existing key. If two KeyValues share a code, only the later
        // value is sent: codes A and A with values x and y give params {"A":"y"}.
        for (i in keyValues.indices) {
            params.addProperty(keyValues[i].code, keyValues[i].value)
        }
        // params is nested as an object under the key params, not merged into the top level.
        jsonObject.add("params", params)
        logger.writeLogByKey("===PREPARE PAYMENT REQUEST(8)", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.PREPARE_PAYMENT

        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===PREPARE PAYMENT RESPONSE", responseText!!)
                val prepare = Gson().fromJson(responseText, PreparePaymentResponse::class.java)
                // result and msg from the model overwrite whatever the previous call left.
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

    /**
     * Sends a payment confirmed by SMS. The SMS code goes at top level with sms_confirmation "Y".
     * Sender card, receiver card and amount go in params under CARD_NUMBER, CARD_RECEIVER and
     * AMOUNT, taken from the map keys named on those lines.
     */
    fun createPayment(contract_id: Int, map: HashMap<String, String>) {
        val jsonObject = JsonObject()
        val params = JsonObject()
        jsonObject.addProperty("contract_id", contract_id)
        // A map lookup returns null for a missing key, and addProperty then writes JSON null. A
        // map without confirm_sms still sends an sms_code field, holding null.
        jsonObject.addProperty("sms_code", map["confirm_sms"])
        // The confirmation flag is the fixed text "Y" for every call of this overload.
        jsonObject.addProperty("sms_confirmation", "Y")

        // The map's sender_card_number, receiver_card_number and key_transfer_amount entries are
        // sent under the upper-case names on these lines.
        params.addProperty("CARD_NUMBER", map["sender_card_number"])
        params.addProperty("CARD_RECEIVER", map["receiver_card_number"])
        params.addProperty("AMOUNT", map["key_transfer_amount"])
        jsonObject.add("params", params)

        // The confirmation code is masked in the logged copy
        val logObject = jsonObject.deepCopy()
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
     * Overload for payments whose fields arrive as KeyValue pairs. No SMS code is sent. amount is
     * not sent to the server; it is attached to the parsed CreatePaymentResponse before that is
     * handed on.
     */
    fun createPayment(contract_id: Int, keyValues: List<KeyValue>, amount:String) {
        val jsonObject = JsonObject()
        val params = JsonObject()
        jsonObject.addProperty("contract_id", contract_id)

        // The same replacement rule as in preparePayment applies: a repeated code keeps only its
        // last value.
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
                // This is set after parsing, so the handler sees the amount passed in, whatever
                // the reply body held for that field.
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

    /**
     * Looks up details of an operation. action picks the key that carries unical: "LOAN" sends it
     * as credit_id and "CARD_TO_CARD" as card_number. Any other action sends only action and
     * from_card_number, and unical is dropped.
     */
    fun getOperationInfo(action: String, unical: String, fromCardNumber: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("action", action)

        // The when matches the exact text. "loan" in lower case falls through, and no identifier
        // key is added.
        when (action) {
            "LOAN" -> {
                jsonObject.addProperty("credit_id", unical)
            }
            "CARD_TO_CARD" -> {
                jsonObject.addProperty("card_number", unical)
            }
        }

        // from_card_number is added for every action, after the action-specific key.
        jsonObject.addProperty("from_card_number", fromCardNumber)
        logger.writeLogByKey("===GET OPERATION INFO(11) request", jsonObject.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_OPERATION_INFO
        val connection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        when {
            connection.errorCodeId == 0 -> {
                val responseText = connection.responseText
                logger.writeLogByKey("===GET OPERATION INFO(11) RESP", responseText!!)
                val info = Gson().fromJson(responseText, P2PInfo::class.java)
                // resultCode is set to "0" without reading the reply, so any body Gson can parse
                // counts as success. message keeps its previous value.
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
     * Requests the receipt for a transaction id and forwards CheckResponse together with its
     * result and msg.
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
                // The model's own result and msg are copied, so a server-side failure arrives with
                // its real code.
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

// Builds JSON requests, sends them through a pipeline connection and posts the
// parsed results to the response handler.
  fun printMonitoring(utrnno: String) {
    // toLong runs before anything is sent. Text such as "12a" or an empty string throws
    // NumberFormatException, and the handler is never notified. "000123" is sent as the number
    // 123.
    jsonObjectsRequest = JsonObject()
    // payment_unic_id goes out as a JSON number, unlike the string identifiers of most other
    // requests.
    jsonObjectsRequest.addProperty("payment_unic_id", utrnno.toLong())
    pipeLineResponse.dbTypes = DB_TYPES.PRINT_MONITORING
    logger.writeLogByKey("============print_monitoring(16) request", jsonObjectsRequest.toString())
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
    message?.what = 1
    // Only positive codes are recorded. -3 and other negatives send the message with resultCode
    // unchanged.
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============print_monitoring(16) response", responseText.toString())
      val gson = Gson()
      // The reply uses the same CheckResponse model as printCheck, so one handler branch can read
      // both kinds.
      val response = gson.fromJson(responseText, CheckResponse::class.java)
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.message = response.msg
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Fetches the bank list tagged GET_P2P_AVAILABLE_BANKS. Only resultCode and result are updated;
   * message stays as before on success.
   */
  fun getAvailableBanks() {
    val `object` = JsonObject()
    pipeLineResponse.dbTypes = DB_TYPES.GET_P2P_AVAILABLE_BANKS
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    // The request is logged after the connection has already run, so this line follows the
    // exchange in the log rather than coming before it.
    logger.writeLogByKey("============getAvailableBanks(17) request", `object`.toString())
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString() else if (pipeLineConnection.errorCodeId == -3) pipeLineResponse.resultCode =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============getAvailableBanks(17) response", responseText.toString())
      val gson = Gson()
      val response = gson.fromJson(responseText, BanksResponse::class.java)
      // The code is copied from the model but msg is not, so a failure code arrives with an
      // earlier message.
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Asks for one card's history between date_begin and date_end and forwards HumoResult. The dates
   * go out in whatever text form the caller supplies.
   */
  fun getHumoMonitoring(card_number: String, date_begin: String, date_end: String) {
    jsonObjectsRequest = JsonObject()
    jsonObjectsRequest.addProperty("card_number", card_number)
    jsonObjectsRequest.addProperty("date_begin", date_begin)
    jsonObjectsRequest.addProperty("date_end", date_end)
    // The request is kept in the shared jsonObjectsRequest field, like most later methods.
    pipeLineResponse.dbTypes = DB_TYPES.GET_HUMO_MONITORING
    logger.writeLogByKey("============get_humo_monitoring(22) request", jsonObjectsRequest.toString())
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============get_humo_monitoring(22) response", responseText.toString())
      val result = Gson().fromJson(responseText, HumoResult::class.java)
      // result is stored before resultCode here. Both are set before the single send, so the order
      // makes no difference to the handler.
      pipeLineResponse.result = result
      pipeLineResponse.resultCode = result.result
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Fetches transfer history for the client id of the first card cached under client_info in
   * Paper. With no cache or an empty card list it shows a short toast and still sends the request,
   * with client_id as the empty string.
   */
  fun getP2pHistory() {
    var clientId: String?
    val response = Paper.book().read<CardResponse>("client_info")
    // Only cardList[0] is consulted: with cards A and B cached, A's clientId is sent.
    clientId = if (response != null && !response.cardList.isEmpty()) {
      response.cardList[0].clientId.toString()
    } else {
      // The toast is the only sign of the empty cache; the request and the handler message still
      // follow.
      Toast.makeText(
        App.context,
        "CardResponse null or Card list is empty",
        Toast.LENGTH_SHORT
      ).show()
      ""
    }
    val `object` = JsonObject()
    `object`.addProperty("client_id", clientId)
    pipeLineResponse.dbTypes = DB_TYPES.GET_P2P_HISTORY
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    logger.writeLogByKey("============get_p2p_history(23) request", `object`.toString())
    message!!.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString() else if (pipeLineConnection.errorCodeId == -3) pipeLineResponse.resultCode =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============get_p2p_history(23) response", responseText.toString())
      val response1 = Gson().fromJson(responseText, P2PHistoryResponse::class.java)
      // In P2PHistoryResponse the code is in res, not result, and it is turned into text.
      pipeLineResponse.resultCode = response1.res.toString()
      pipeLineResponse.result = response1
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Fetches news for a language code. It never assigns what and relies on the 1 set when the
   * message was obtained.
   */
  fun getNewsList(lang: String) {
    val `object` = JsonObject()
    `object`.addProperty("language", lang)
    pipeLineResponse.dbTypes = DB_TYPES.GET_NEWS_LIST
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    logger.writeLogByKey("============getNewsList(24) request", `object`.toString())
    // Positive codes become message text and -3 becomes resultCode; other negatives change
    // nothing.
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
          pipeLineConnection.errorCodeId
          .toString() else if (pipeLineConnection.errorCodeId == -3) pipeLineResponse.resultCode =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============getNewsList(24) response", responseText.toString())
      val response = Gson().fromJson(responseText, NewsResponse::class.java)
      pipeLineResponse.resultCode = response.res.toString()
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Fetches the course list through the generic sub-protocol route. dbTypes is SUB_PROTOCOL, and
   * the concrete operation is named by sub_protocol_id in the body.
   */
  fun getCourseListRates() {
    jsonObjectsRequest = JsonObject()
    // The sub-protocol id is sent as the text form of SubProtocol.GET_COURSE_LIST.
    jsonObjectsRequest.addProperty("sub_protocol_id", SubProtocol.GET_COURSE_LIST.toString())
    pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
    logger.writeLogByKey("============active_sessions(305) request", jsonObjectsRequest.toString())
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      // A positive error copies the connection's own message text, not the numeric code. -3 is not
      // recorded.
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.message
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============course list(305) response", responseText.toString())
      val header = Gson().fromJson(responseText, CourseItemHeader::class.java)
      // resultCode is set to "0" and msg is ignored. The reply counts as successful whenever it
      // parses into CourseItemHeader.
      pipeLineResponse.resultCode = "0"
      pipeLineResponse.result = header
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Requests one page of history for several cards at once. page_number goes out as a JSON number,
   * while page_item_size stays text.
   */
  fun getMonitoringInfo(
    card_numbers: ArrayList<String>,
    page_number: Int,
    page_item_size: String,
    start_date: String,
    end_date: String
  ) {
    val `object` = JsonObject()
    val array = JsonArray()
    // Each card number string is parsed as JSON rather than added as text. "1234" becomes the
    // number 1234 in the array, while "\"1234\"" becomes the string 1234.
    for (cardNumber in card_numbers) array.add(
      Gson().fromJson(
        cardNumber,
        JsonElement::class.java
      )
    )
    `object`.add("card_numbers", array)
    // page_number is an Int, so a value of 0 or a negative number is sent as given.
    `object`.addProperty("page_number", page_number)
    `object`.addProperty("page_item_size", page_item_size)
    `object`.addProperty("start_date", start_date)
    `object`.addProperty("end_date", end_date)
    logger.writeLogByKey("===GET_MONITORING_INFO",`object`.toString())
    pipeLineResponse.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    // Only positive codes are turned into message text here; -3 is not recorded.
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) {
        pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
      }
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("===GET MY GET_MONITORING_INFO RESPONSE", responseText!!)
      val gson = Gson()
      val response =
        gson.fromJson(responseText, MonitoringResponse::class.java)
      // result, msg and the MonitoringResponse model fill the shared response together.
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.message = response.msg
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  /**
   * Lists the client's earlier suggestions, tagged GET_ONLINE_APPLICATION_LIST. The client id
   * comes from the cached client_info as in getP2pHistory, with the same toast and empty id when
   * nothing is cached.
   */
  fun getSuggestionsList() {
    var clientId: String
    val response = Paper.book().read<CardResponse>("client_info")
    clientId = if (response != null && !response.cardList.isEmpty()) {
      response.cardList[0].clientId.toString()
    } else {
      Toast.makeText(
        App.context,
        "CardResponse null or Card list is empty",
        Toast.LENGTH_SHORT
      ).show()
      ""
    }
    var `object` = JsonObject()
    `object`.addProperty("client_id", clientId)
    logger.writeLogByKey("============get_suggestion_list(27) request", `object`.toString())
    // The DB_TYPES value here is GET_ONLINE_APPLICATION_LIST, the same family createNewSuggestion
    // uses for CREATE_ONLINE_APPLICATION.
    pipeLineResponse.dbTypes = DB_TYPES.GET_ONLINE_APPLICATION_LIST
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString() else if (pipeLineConnection.errorCodeId == -3) pipeLineResponse.resultCode =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============get_suggestion_list(27) response", responseText.toString())
      val response1 = Gson().fromJson(responseText, SuggestionResponse::class.java)
      pipeLineResponse.result = response1
      // The code is taken from the model through toString; msg is not copied.
      pipeLineResponse.resultCode = response1.result.toString()
      responseHandler.sendMessage(message!!)
    }
  }

// Request methods for suggestions, deposits and currency conversion. Each builds a
// JSON body, sends it through the pipeline connection and passes the result to the
// response handler.
    fun createNewSuggestion(fio: String, text: String, email: String, phone: String) {
        // theme is the app's menu_suggestions string in the current locale. created_on comes from
        // getCurrentDateNumber at the moment of the call, so two calls a moment apart can send
        // different values.
        val jo = JsonObject().apply {
            addProperty("mobile_phone", phone)
            addProperty("text", text)
            addProperty("fio", fio)
            addProperty("email", email)
            addProperty("theme", App.context.getString(R.string.menu_suggestions))
            // All six fields are added inside apply, so jo is complete before it is logged or
            // sent.
            addProperty("created_on", getCurrentDateNumber())
        }
        logger.writeLogByKey("============create_new_suggestion(28) request", jo.toString())
        pipeLineResponse.dbTypes = DB_TYPES.CREATE_ONLINE_APPLICATION
        val sender = PipeLineConnection(pipeLineResponse, jo.toString(), sessionId, key)
        message?.what = 1
        // The error branch returns early instead of using else. The mapping of positive codes to
        // text and -3 to resultCode matches the other methods.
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
        if (je.isJsonObject) {
            jsonObjectResponse = je.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        // As in checkCard, result is the response object itself, so the handler reads code and
        // message from it.
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }


    /**
     * Fetches deposit products for a client id supplied by the caller, not read from the cache. On
     * success only resultCode and result change; message is left unset.
     */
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

            // The early return keeps the parsing below from running on a failed exchange.
            responseHandler.sendMessage(message!!)
            return
        }
        val text_response = sender.responseText
        logger.writeLogByKey("===GET DEPOSIT TYPES RESPONSE(30)", text_response)
        // The declared type DepositResponse documents what the handler will find in result.
        val response: DepositResponse = Gson().fromJson(text_response, DepositResponse::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    /**
     * Opens a deposit. The four map entries are sent under the same names, and a missing entry is
     * sent as JSON null. The reply's generic Response supplies result, msg and the stored result.
     */
    fun createDeposit(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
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
        // The generic Response model is shared with executeDepositOperation and
        // savePaymentTemplate.
        val response: Response = Gson().fromJson(text_response, Response::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        pipeLineResponse.result = response
        responseHandler.sendMessage(message!!)
    }

    /**
     * Requests one page of the client's deposits. The page number is read from the map entry
     * deposits_page_number but sent as page_number.
     */
    fun getMyDeposits(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            addProperty("client_id", map["client_id"])
            // The page number stays text here, unlike the numeric page_number in
            // getMonitoringInfo.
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

    /**
     * Runs an operation on a deposit; the map key deposit_id is sent as dep_id. Only resultCode
     * and message are forwarded, so result still holds whatever an earlier call stored.
     */
    fun executeDepositOperation(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
            // All five values come from the map and keep their string form; a missing key becomes
            // JSON null.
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
        // The parsed Response is not stored as result.
        val response: Response = Gson().fromJson(text_response, Response::class.java)
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        responseHandler.sendMessage(message!!)
    }

    /**
     * Computes a deposit from term, rate, amount and capitalization for the client of the first
     * cached card. Like deleteCard it forwards only the result code and message, with result
     * pointing at pipeLineResponse itself.
     */
    fun calculateDepositManual(term: String, percent: String, amount: String, capitalization: String) {
        val clientId: String
        val response = Paper.book().read<CardResponse>("client_info")
        // This is the same client_info lookup as elsewhere, written with explicit assignments.
        // clientId is a val and gets exactly one value on each branch.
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
            // All four figures are passed as text with no range or format check before sending.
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
        if (je.isJsonObject) {
            jsonObjectResponse = je.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        // result is set to the response object only after a parsed reply. The error path above
        // returns before reaching this line.
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    /**
     * Converts currency between two cards. from_card, to_card, currency_code and amount come from
     * the map under the same names, and ConversionResponse is forwarded.
     */
    fun executeConversion(map: HashMap<String, String>) {
        val jo = JsonObject().apply {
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

/**
 * Each method sets dbTypes, runs one PipeLineConnection with sessionId and key, stores the outcome
 * in the shared pipeLineResponse and posts the same message to responseHandler. Nothing is
 * returned, and a second call overwrites pipeLineResponse before the handler may have read the
 * first result.
 */
    //region GET_BRANCHES_LIST
    fun getBranchesList(lang: String) {
        // branchesList stays empty. It is installed as result before the error check, so after a
        // failed exchange the handler finds an empty list rather than an earlier call's result.
        val jsonObject = JsonObject()
        val branchesList: MutableList<Any> = ArrayList()
        var pipe_line_result: String

        jsonObject.addProperty("language", lang)

        pipeLineResponse.dbTypes = DB_TYPES.GET_FILIAL_LIST
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        logger.writeLogByKey("============get_branches_list(44) request", jsonObject.toString())
        // This is the one method that resets result before the exchange result is known.
        pipeLineResponse.result = branchesList
        if (pipeLineConnection.errorCodeId != 0) {
            when {
                // Positive codes are resolved as string resources here, as in addCard, so they
                // must be valid resource ids.
                pipeLineConnection.errorCodeId > 0 -> pipeLineResponse.message = App.context.getString(pipeLineConnection.errorCodeId)
                pipeLineConnection.errorCodeId == -3 -> pipeLineResponse.resultCode = pipeLineConnection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        pipe_line_result = pipeLineConnection.responseText.toString()
        logger.writeLogByKey("============get_branches_list(44) response", pipe_line_result)
        val branchesResponse = Gson().fromJson(pipe_line_result, BranchesResponse::class.java)
        pipeLineResponse.result = branchesResponse
        // The code is converted to text; the model replaces the empty list installed above.
        pipeLineResponse.resultCode = branchesResponse.result.toString()
        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches the mobile credit types with an empty request. A positive error becomes the code as
     * text, and -3 is not recorded.
     */
    fun getMobileCreditTypes() {
        val jsonObject = JsonObject()
        // The log shows an empty string although the body actually sent is {}.
        logger.writeLogByKey("============getMobileCreditTypes(47) request", "")
        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_TYPES
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        message?.what = 1
        // Only positive codes change the response; negative codes send it untouched.
        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0) {
                pipeLineResponse.message = (pipeLineConnection.errorCodeId).toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val result = pipeLineConnection.responseText.toString()
        logger.writeLogByKey("============getMobileCreditTypes(47) response", result)
        val resultResponse = Gson().fromJson(result, CreditMobileTypesResult::class.java)

        // Code, message and model are all copied from CreditMobileTypesResult.
        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditGraph
    //loan_id
    fun getMobileCreditGraph(loan_id: String) {
        // Only loan_id is sent, as text. The reply maps to MobileCreditGraphResult with its result
        // and msg.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("loan_id", loan_id)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_GRAPH
        logger.writeLogByKey("============getMobileCreditGraph(48) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        // -3 is not treated apart here; it leaves resultCode unchanged.
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = (pipeLineConnection.errorCodeId).toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============getMobileCreditGraph(48) response", pipeLineConnection.responseText.toString())
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, MobileCreditGraphResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region createMobileCreditApplication(api)
    //product_id
    //card_number
    //amount
    fun createMobileCreditApplication(product_id: String, card_number: String, amount: String) {
        // Sends product_id, card_number and amount, all as text. The reply is read into
        // CreatedMobileCreditResult.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("product_id", product_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("amount", amount)

        pipeLineResponse.dbTypes = DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION
        logger.writeLogByKey("============createMobileCreditApplication(49) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = (pipeLineConnection.errorCodeId).toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============createMobileCreditApplication(49) response", pipeLineConnection.responseText.toString())
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, CreatedMobileCreditResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditAvailableAmount
    //card_number - Номер карты, к которой нужно привязать кредит
    //product_id - Id продукта, по которому нужно вернуть сумму
    fun getMobileCreditAvailableAmount(card_number: String, product_id: String) {
        // Both identifiers go out as strings, and the answer is read into AvailableAmountResult.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("product_id", product_id)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT
        logger.writeLogByKey("============creditAvailableAmount(50) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============creditAvailableAmount(50) response", pipeLineConnection.responseText.toString())
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, AvailableAmountResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditList
    fun getMobileCreditList() {
        // Lists the mobile credits with an empty request {} and forwards MobileCreditListResult.
        val jsonObject = JsonObject()
        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_LIST
        // As in getMobileCreditTypes, the log shows an empty string for the {} that is sent.
        logger.writeLogByKey("============getMobileCreditList(51) request", "")
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        val res = pipeLineConnection.responseText.toString()
        logger.writeLogByKey("============getMobileCreditList(51) response", res)
        val resultResponse = Gson().fromJson(res, MobileCreditListResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditOperations
    //product_id
    //loan_id
    fun getMobileCreditOperations(product_id: String, loan_id: String) {
        // Sends product_id and loan_id and forwards MobileCreditOperationsResult with its code and
        // message.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("product_id", product_id)
        jsonObjectsRequest.addProperty("loan_id", loan_id)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS
        logger.writeLogByKey("============getMobileCreditOperations(52) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============getMobileCreditOperations(52) response", pipeLineConnection.responseText.toString())
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, MobileCreditOperationsResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditOperHistories
    //loan_id
    //account_code
    fun getMobileCreditOperHistories(loan_id: String, account_code: String) {
        // Sends loan_id and account_code and forwards MobileCreditOperHistoriesResult.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("loan_id", loan_id)
        jsonObjectsRequest.addProperty("account_code", account_code)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES
        logger.writeLogByKey("============getMobileCreditOperHistories(53) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============getMobileCreditOperHistories(53) response", pipeLineConnection.responseText.toString())
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, MobileCreditOperHistoriesResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region executeMobileCreditOperations
    //loan_id
    //oper_id
    //amount
    //card_number
    fun executeMobileCreditOperations(loan_id: String, oper_id: String, amount: String, card_number: String) {
        // Sends loan_id, oper_id, amount and card_number, all as text, and reads the reply into
        // DefaulResult, the model takeMobileCredit also uses.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("loan_id", loan_id)
        jsonObjectsRequest.addProperty("oper_id", oper_id)
        jsonObjectsRequest.addProperty("amount", amount)
        jsonObjectsRequest.addProperty("card_number", card_number)

        pipeLineResponse.dbTypes = DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION
        logger.writeLogByKey("============executeMobileCreditOperations(54) request", jsonObjectsRequest.toString())
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {//Error Id from ErrorCodes
            if (pipeLineConnection.errorCodeId > 0) {//Error Id from ErrorCodes
                pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
            }//Error from ApiBank
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============executeMobileCreditOperations(54) response", pipeLineConnection.responseText.toString())
        // The model's result and msg become the shared code and message, and the model becomes
        // result.
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, DefaulResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

// Request methods that build a JSON request, send it through a PipeLineConnection,
// and post the parsed result back to the response handler.
    fun calculateMobileCredit(
        product_id: String,
        sum_all: String
    ) {

        // Product id and total sum go out as strings. CalculateMobileCreditResult is shared with
        // calculateMobileCreditManual.
        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("product_id", product_id)
        jsonObjectsRequest.addProperty("sum_all", sum_all)

        pipeLineResponse.dbTypes = DB_TYPES.CALC_MOBILE_CREDIT

        logger.writeLogByKey("============calculateMobileCredit(55) request", jsonObjectsRequest.toString())
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

        // The error path sends and returns, so the send after the if/else is reached only on
        // success and the handler is notified exactly once.
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        } else {
            logger.writeLogByKey("============calculateMobileCredit(55) response", connection.responseText.toString())
            val gson = Gson()

            val response: CalculateMobileCreditResult =
                gson.fromJson(connection.responseText, CalculateMobileCreditResult::class.java)

            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response

        }
        // This is the single success-path send.
        responseHandler.sendMessage(message!!)

    }

    /**
     * Calculates a schedule from values the caller gives instead of a product id. Each parameter
     * is sent as text under its own name.
     */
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

    /**
     * Changes a card's display name, picture and default flag. card_back is sent as image_name,
     * the key addCard also uses.
     */
    fun editCardInfo(
        card_number: String,
        card_name: String,
        card_back: String,
        is_default: String
    ) {

        jsonObjectsRequest = JsonObject()

        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("card_name", card_name)
        // The image_name key matches addCard, so one picture name works for both requests.
        jsonObjectsRequest.addProperty("image_name", card_back)
        jsonObjectsRequest.addProperty("is_default", is_default)

        pipeLineResponse.dbTypes = DB_TYPES.EDIT_CARD_INFO

        logger.writeLogByKey("============edit_card_info(57) request", jsonObjectsRequest.toString())
        val connection = PipeLineConnection(
            pipeLineResponse,
            jsonObjectsRequest.toString(), sessionId, key
        )
        message?.what = 1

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

            if (jsonElementResponse.isJsonObject) {
                jsonObjectResponse = jsonElementResponse.asJsonObject

                pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
        }
        // Reached on success only, because the error branch returned. Only result and msg from a
        // JSON object reply are copied.
        responseHandler.sendMessage(message!!)

    }

    /**
     * Sends loan_id alone and forwards DefaulResult with its result and msg.
     */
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

            // The reply model is the same DefaulResult as in executeMobileCreditOperations.
            val response: DefaulResult =
                gson.fromJson(connection.responseText, DefaulResult::class.java)

            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response

        }
        responseHandler.sendMessage(message!!)

    }

    /**
     * Debit history of one card filtered by service type. Dates go out as date_begin and date_end.
     * The reply uses the payment_history MonitoringResponse imported as DebitMonitoringResponse,
     * not the base MonitoringResponse.
     */
    fun getDebitHistories(cardNumber: String, serviceType: String, beginDate: String, endDate: String) {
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

            responseHandler.sendMessage(message!!)
            return
        }

        val responseText = pipeLineConnection.responseText
        logger.writeLogByKey("===GET_CARD_DEBIT_HISTORIES(60) Response", responseText!!)

        // The alias DebitMonitoringResponse keeps this model apart from the base
        // MonitoringResponse used in getMonitoringInfo.
        val kGson =
            Gson().fromJson(responseText, DebitMonitoringResponse::class.java)

        pipeLineResponse.resultCode = kGson.result
        pipeLineResponse.message = kGson.msg
        pipeLineResponse.result = kGson

        responseHandler.sendMessage(message!!)
    }

    /**
     * Credit history of one card. The same kind of dates are sent as start_date and end_date here,
     * unlike getDebitHistories, and the reply is read into DebitResponse.
     */
    fun getCreditHistories(cardNumber: String, beginDate: String, endDate: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("card_number", cardNumber)
        // The parameters named beginDate and endDate go out under the start_date and end_date
        // keys.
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

    /**
     * Submits a remittance built from a map passed as Any?. The cast fails with an exception
     * before anything is sent if objects is null or not a HashMap.
     */
    fun createBankTransfer(objects: Any?) {
        // The cast is unchecked for the type arguments, so a map holding non-String values passes
        // the cast and is read through toString below.
        val builder = (objects as HashMap<String, String>)

        val jsonObjects = JsonObject()

        // Each value goes through toString, and Kotlin's toString on null yields the text "null".
        // A missing key is therefore sent as the four-letter string "null", not as JSON null as in
        // the methods that pass lookups straight to addProperty.
        jsonObjects.addProperty("remittance_type_id", builder["remittance_type_id"].toString())
        // operation_id is the fixed number 2 for every call.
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

        // Only positive codes are recorded; -3 is not treated apart.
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

    /**
     * Lists submitted remittances. result is replaced only when the code is "0", so after a
     * failure it still refers to what an earlier call left, while message always takes msg.
     */
    fun getBackTransferList() {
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

        // The reply is parsed before it is logged, so an unparsable body throws before the log
        // line.
        val kGson =
            Gson().fromJson(responseText, RemmitanceListResponse::class.java)

        logger.writeLogByKey(
            "============get_bank_transfer_list(72) response",
            responseText.toString()
        )

        pipeLineResponse.resultCode = kGson.result.toString()
        // The code is compared as the text produced by toString. Only when that text is exactly
        // "0" is result set, and then to client_requests rather than to the whole model.
        if (pipeLineResponse.resultCode == "0")
            pipeLineResponse.result = kGson.client_requests
        pipeLineResponse.message = kGson.msg

        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches transfer parameters with an empty request. The model is stored only when the code is
     * "0", while msg is copied in every case.
     */
    fun getTransferParams() {
        val jsonObject = JsonObject()
        // setDbTypes is the private extension at the end of the class and simply assigns dbTypes.
        pipeLineResponse.setDbTypes(DB_TYPES.GET_TRANSFER_PARAMS)
        logger.writeLogByKey("============get_transfer_params(73) request", jsonObject.toString())
        val connect = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        message?.what = 1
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
        // The code is made text with toString before the "0" check that follows.
        pipeLineResponse.resultCode = jsonResponse.result.toString()
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }
    /**
     * Fetches the limits of one card and stores LimitListResponse as result only when the code is
     * "0".
     */
    fun getCardLimitList(card_number: String) {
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
        // Any other code leaves result as an earlier call set it, while message below is always
        // replaced.
        if (pipeLineResponse.resultCode == "0") {
            pipeLineResponse.result = jsonResponse
        }
        pipeLineResponse.message = jsonResponse.msg
        responseHandler.sendMessage(message!!)
    }

    /**
     * Sets a limit on card_number under main_card_number with an amount, cycle type, cycle length
     * and end date, all as strings. Only result and msg from the reply are forwarded.
     */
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
        // Keys are added in a different order than the parameters; JSON object key order has no
        // meaning for a receiver that looks fields up by name.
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
        // JsonParser().parse builds the same kind of tree as the static parseString used in the
        // other methods.
        val jsonElement: JsonElement = JsonParser().parse(connect.getResponseText())
        if (jsonElement.isJsonObject) {
            jsonObjectResponse = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches the available limit parameters with an empty request and stores LimitParamList only
     * when the code is "0".
     */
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

    /**
     * Removes limit_id from card_number under main_card_number and forwards only result and msg.
     */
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
        val jsonElement: JsonElement = JsonParser().parse(connect.getResponseText())
        if (jsonElement.isJsonObject) {
            jsonObjectResponse = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches the limit status of one card and stores LimitStatus only when the code is "0".
     */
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

    /**
     * Fetches the cards that belong to a main card and stores CardListLimitResponse only when the
     * code is "0".
     */
    fun getCardListByMainCard(card_number: String) {
        jsonObjectsRequest = JsonObject()
        // The parameter card_number is sent under the key main_card_number.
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

    /**
     * Fetches order prices. The body sent is an empty string, not {} as in the other requests
     * without arguments.
     */
    fun getOrderPrices() {
        pipeLineResponse.setDbTypes(DB_TYPES.GET_ORDER_PRICES)
        logger.writeLogByKey("============get_order_prices(95) request", "")
        // The empty string is passed directly, so no JsonObject is built or logged.
        val connect =
            PipeLineConnection(pipeLineResponse, "", sessionId, key)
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
        pipeLineResponse.result = jsonResponse
        responseHandler.sendMessage(message!!)
    }

    /**
     * Orders a new card. amount is parsed with toFloat before anything is sent, so text such as
     * "10,5" throws NumberFormatException and the handler is never notified.
     */
    fun orderNewCard(card_number: String, order_type: String, background: String,
                     amount: String, pay_purpose: String, contact: String) {
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("order_type", order_type)
        jsonObjectsRequest.addProperty("background", background)
        // A Float keeps about seven significant digits: "1500.5" is sent as 1500.5, but
        // "123456789" goes out as 1.23456792E8.
        jsonObjectsRequest.addProperty("amount", amount.toFloat())
        jsonObjectsRequest.addProperty("pay_purpose", pay_purpose)
        jsonObjectsRequest.addProperty("contact", contact)

        pipeLineResponse.dbTypes = DB_TYPES.SET_ORDER_NEW_CARD
        // maskedForLog replaces card_number in the logged copy; the other fields of this request
        // are logged as they are.
        logger.writeLogByKey("============order_new_card(96) request", maskedForLog(jsonObjectsRequest).toString())

        val connection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)

        message!!.what = 1

        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0)
                pipeLineResponse.message = connection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============order_new_card(96) response", connection.responseText.toString())

        val obj: JsonElement = JsonParser.parseString(connection.responseText)
        if (obj.isJsonObject) {
            jsonObjectResponse = obj.asJsonObject
            // result here is the contract_id text from the reply, and it is read before result and
            // msg. A reply without contract_id throws before the code is copied.
            pipeLineResponse.result = jsonObjectResponse.getAsJsonPrimitive("contract_id").asString
            pipeLineResponse.resultCode = jsonObjectResponse.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Asks for a sign-in SMS for a phone number and password. The logged copy hides phone_number
     * through maskedForLog and the password with an extra line, while the real request keeps both.
     */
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

        // The connection receives jsonObjectsRequest, not the masked copy, so masking never
        // changes what is sent.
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

    /**
     * Signs in with the device description supplied by the caller, adding phone, language, version
     * and flags to that same JsonObject. The CardResponse is forwarded only on result "0".
     */
    fun signIn(map: HashMap<String, String>, deviceInfoJson: JsonObject) {
        // This assigns a reference, not a copy. The properties added below change deviceInfoJson
        // in the caller as well.
        jsonObjectsRequest = deviceInfoJson
        jsonObjectsRequest.addProperty("phone_number", map["userPhone"])
        jsonObjectsRequest.addProperty("language_id", map["language_id"])
        jsonObjectsRequest.addProperty("version", map["version_id"])
        // version_app is always the text "1".
        jsonObjectsRequest.addProperty("version_app", "1")
        // A map without NEED_SMS_NOTIFICATION sends "N"; any value present is sent as it is.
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

        // A successful exchange with no text is reported as resultCode "-2", and message is left
        // as it was.
        if (connection.responseText == null) {
            pipeLineResponse.resultCode = "-2"
            responseHandler.sendMessage(message!!)
            return
        }

        logger.writeLogByKey("============sign_in(102) response", connection.responseText.toString())
        val cardResponse = Gson().fromJson(connection.responseText, CardResponse::class.java)
        pipeLineResponse.resultCode = cardResponse.result.toString()
        pipeLineResponse.message = cardResponse.msg
        // The card list is forwarded only when the code is "0". Other codes leave result as an
        // earlier call set it, and their msg still reaches the handler.
        if (pipeLineResponse.resultCode == "0") pipeLineResponse.result =
            cardResponse

        responseHandler.sendMessage(message!!)
    }

    /**
     * First registration step: sends phone, card number, expiry date and app key hash, and
     * forwards the server's result and msg.
     */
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
            // The parsed reply replaces jsonObjectsRequest, so after this call that field holds
            // the server's answer, not the request.
            jsonObjectsRequest = obj.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Completes registration on the caller's device object through the sub-protocol route.
     * subProtocol on the response is set as well as dbTypes, and CardResponse is forwarded only on
     * result "0".
     */
    fun finishRegistration(phone_number: String, card_number: String, date_expiry: String, password: String,
                           language_id: String, version: String, deviceInfoJson: JsonObject) {

        // As in signIn, the caller's deviceInfoJson itself receives all of these properties,
        // including the password.
        jsonObjectsRequest = deviceInfoJson
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("date_expiry", date_expiry)
        jsonObjectsRequest.addProperty("password", password)
        jsonObjectsRequest.addProperty("language_id", language_id)
        jsonObjectsRequest.addProperty("version", version)
        // sub_protocol_id carries the text form of SubProtocol.Finish_Registration_Test.
        jsonObjectsRequest.addProperty("sub_protocol_id", SubProtocol.Finish_Registration_Test.toString())

        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // Besides dbTypes, the response records which sub-protocol was used, since dbTypes alone
        // is SUB_PROTOCOL for every sub-protocol request.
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
        // The reply is read into the same CardResponse model that signIn uses.
        val cardResponse = Gson().fromJson(connection.responseText, CardResponse::class.java)
        pipeLineResponse.resultCode = cardResponse.result.toString()
        pipeLineResponse.message = cardResponse.msg
        if (pipeLineResponse.resultCode == "0") pipeLineResponse.result =
            cardResponse
        responseHandler.sendMessage(message!!)
    }

    /**
     * Starts PIN setup for a phone number using the caller's device object. The reply's result and
     * msg are forwarded, and the parsed reply replaces jsonObjectsRequest.
     */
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
            // After this line jsonObjectsRequest holds the reply, not the device object that was
            // sent.
            jsonObjectsRequest = obj.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Checks phone and card before a password reset. Every transport error ends with resultCode
     * "-1", and a positive code is read as a string resource.
     */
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
                // A positive code is treated as a resource id and resolved through getString.
                pipeLineResponse.message = App.context.getString(connection.errorCodeId)
            else if (connection.errorCodeId == -3) pipeLineResponse.resultCode = connection.errorCodeId.toString()
            // This runs after the branch above, so it replaces any "-3" just assigned. The handler
            // sees "-1" for every non-zero code.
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
        // On success result is the response object itself, as in checkCard.
        pipeLineResponse.result = pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    /**
     * Returns a deep copy in which card_number, date_expiry and phone_number are replaced by "***"
     * when present. The original is not changed, so callers log the copy and send the original.
     * Other keys, such as exp_date or password, pass through and are masked by the caller where
     * needed.
     */
    private fun maskedForLog(request: JsonObject): JsonObject {
        val copy = request.deepCopy()
        for (field in arrayOf("card_number", "date_expiry", "phone_number")) {
            // has() guards absent keys, so masking never adds a field the request did not carry.
            if (copy.has(field)) copy.addProperty(field, "***")
        }
        return copy
    }

    /**
     * Starts a session after a password reset. The SMS code itself is not in the body; its digest
     * is stored in Paper as userKey and is used as the connection key in place of this.key.
     * CardResponse is forwarded only on result "0".
     */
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
        // The digest is recomputed from the same SMS text rather than reused from the Paper write
        // above.
        val con = PipeLineConnection(
            this.pipeLineResponse,
            obj.toString(),
            this.sessionId,
            Digest.getDigest(sms.toByteArray(Charsets.UTF_8))
        )
        message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                // A positive code is resolved as a string resource, as in addCard and
                // checkForgotPass.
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
        // Gson reads the already-parsed tree directly into CardResponse, without a second text
        // parse.
        val response = Gson().fromJson(jsonElement, CardResponse::class.java)

        this.pipeLineResponse.resultCode = response.result.toString()
        this.pipeLineResponse.message = response.msg

        // As in signIn, result changes only on "0"; other codes keep the earlier result.
        if (pipeLineResponse.resultCode == "0")
            pipeLineResponse.result = response

        responseHandler.sendMessage(message!!)
    }

    /**
     * Sends a new password for the client of the first cached card, together with the caller's
     * device object. When the cache is empty no toast is shown, and client_id is sent as the empty
     * string.
     */
    fun changePassword(password: String, deviceInfoJson: JsonObject) {
        var clientId: String = ""

        val cardResponse = Paper.book().read<CardResponse>("client_info")
        if (cardResponse != null && cardResponse.cardList.isNotEmpty()) {
            // + "" only ensures a String; the value is not changed.
            clientId = cardResponse.cardList[0].clientId.toString() + ""
        }

        // As in signIn, the caller's deviceInfoJson receives client_id and password directly.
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
        // The null check is redundant in effect, since message is always set by the constructor.
        if (message != null) this.message!!.what = 1
        if (con.errorCodeId != 0) {
            if (con.errorCodeId > 0) {
                pipeLineResponse.message = App.context.getString(con.errorCodeId)
            } else {
                if (con.errorCodeId == -3) pipeLineResponse.resultCode =
                    con.errorCodeId.toString() + ""
            }
            // "-1" replaces any "-3" set above, so every error reaches the handler as "-1", as in
            // checkForgotPass.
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

        // On success result is the response object itself.
        this.pipeLineResponse.result = this.pipeLineResponse

        responseHandler.sendMessage(message!!)
    }

    /**
     * Saves filled-in payment fields as a named template. Each KeyValue becomes an object with
     * code, value and level_position inside the payment_details array, in list order. Unlike the
     * params object of preparePayment, repeated codes all stay.
     */
    fun savePaymentTemplate(
        contract_id: String,
        detail_code: String,
        name: String,
        keyValues: ArrayList<KeyValue>
    ) {
        // An empty cache shows a toast, and the request is still sent with client_id as the empty
        // string.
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

        // The array keeps every entry, so codes A and A give two objects rather than one.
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

        val responseString: String = con.responseText!!
        logger.writeLogByKey(
            "============save_payment_template(110) response",
            responseString
        )

        val response = Gson().fromJson(responseString, Response::class.java)

        // Only code and message are copied; the parsed Response is not stored as result.
        pipeLineResponse.resultCode = response.result
        pipeLineResponse.message = response.msg
        responseHandler.sendMessage(message!!)
    }

    /**
     * Lists the cached client's payment templates and forwards TemplateResponse. The body carries
     * only client_id.
     */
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

        val responseString: String = con.responseText!!

        logger.writeLogByKey(
            "============get_payment_template_list(111) response",
            responseString
        )

        val response = Gson().fromJson(responseString, TemplateResponse::class.java)

        // The model is stored whatever the code, and the code is made text with toString.
        pipeLineResponse.result = response
        pipeLineResponse.resultCode = response.result.toString()
        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches one template by temp_id and forwards TemplateDataResponse with its code as text.
     */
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

        val responseString: String = con.responseText!!
        logger.writeLogByKey(
            "============get_payment_template(112) response",
            responseString
        )

        // result is stored before resultCode and without a "0" check, as in
        // getPaymentTemplateList.
        val response = Gson().fromJson(responseString, TemplateDataResponse::class.java)

        pipeLineResponse.result = response
        pipeLineResponse.resultCode = response.result.toString()
        responseHandler.sendMessage(message!!)
    }

    /**
     * Deletes a template by temp_id. Only result and msg from the reply are copied, and result
     * becomes the response object itself.
     */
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

        val responseString: String = con.responseText!!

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

        // result points at pipeLineResponse itself, the same object the handler already receives
        // through msg.obj.
        this.pipeLineResponse.result = this.pipeLineResponse
        responseHandler.sendMessage(message!!)
    }

    /**
     * Changes the PIN using the caller's device object. The logged copy drops the pin field, and
     * the parsed reply replaces jsonObjectsRequest.
     */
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

        val responseString: String = con.responseText!!
        logger.writeLogByKey("============change_pin(117) response",
            responseString.toString()
        )

        val jsonElement: JsonElement = JsonParser.parseString(con.responseText)
        if (jsonElement.isJsonObject) {
            // After a JSON object reply, jsonObjectsRequest holds the server's answer instead of
            // the sent request.
            jsonObjectsRequest = jsonElement.asJsonObject
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("result").asString + ""
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString + ""
        }

        responseHandler.sendMessage(message!!)
    }

        /**
         * online kredit so`rovi yuborish
         */
        fun getOnlineCreditId(pass_serial: String, pass_number: String) {

            // Passport series and number are sent as text. The reply is read into
            // TakeCreditInfoResult with its result and msg.
            jsonObjectsRequest = JsonObject()
            jsonObjectsRequest.addProperty("passport_serial", pass_serial)
            jsonObjectsRequest.addProperty("passport_number", pass_number)


            pipeLineResponse.dbTypes = DB_TYPES.GET_ONLINE_CREDIT_ID
            logger.writeLogByKey("============getOnlineCreditId(121) request", jsonObjectsRequest.toString())
            val pipeLineConnection =  PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
            // message is set in the constructor, so this check always passes.
            if (message != null) {
                message!!.what = 1
            }
            if (pipeLineConnection.errorCodeId != 0) {
                if (pipeLineConnection.errorCodeId > 0)
                    pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============getOnlineCreditId(121) response", response!!.toString())
            // The model is passed to the extension setResult, which simply assigns result.
            val getInfoResult = Gson().fromJson(response, TakeCreditInfoResult::class.java)
            pipeLineResponse.resultCode = getInfoResult.result
            pipeLineResponse.message = getInfoResult.msg
            pipeLineResponse.setResult(getInfoResult)
            responseHandler.sendMessage(message!!)
        }
    /**
     * Sends the same request and reads the same reply model as getMonitoringInfo. The card list is
     * copied into an array before each entry is parsed as JSON.
     */
    fun getSvgateMonitoring(card_numbers: ArrayList<String>,
                            page_number: Int,
                            page_item_size: String,
                            start_date: String,
                            end_date: String) {

        val request = JsonObject()
        val array = JsonArray()
        // toTypedArray only copies the list. Each entry is still parsed as JSON, so "1234" enters
        // the array as a number.
        for (card_number in card_numbers.toTypedArray()) {
            array.add(Gson().fromJson(card_number, JsonElement::class.java))
        }
        request.add("card_numbers", array)
        request.addProperty("page_number", page_number)
        request.addProperty("page_item_size", page_item_size)
        request.addProperty("start_date", start_date)
        request.addProperty("end_date", end_date)
        logger.writeLogByKey("===GET_SVGATE_MONITORING", request.toString())
        pipeLineResponse.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES
        val pipeLineConnection: PipeLineConnection =
                PipeLineConnection(pipeLineResponse, request.toString(), sessionId, key)
        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse!!.message = pipeLineConnection.errorCodeId.toString()
            responseHandler.sendMessage(message!!)
            return
        }
        val response: String = pipeLineConnection.getResponseText()!!
        logger.writeLogByKey("===GET MY GET_SVGATE_MONITORING RESPONSE", response)
        val monitoringResponse: MonitoringResponse = Gson().fromJson(response, MonitoringResponse::class.java)
        pipeLineResponse!!.resultCode = monitoringResponse.result
        pipeLineResponse.message = monitoringResponse.msg
        pipeLineResponse.setResult(monitoringResponse)
        responseHandler.sendMessage(message!!)
    }
        /**
         * Sends stuff_id and stuff_name under the INVITE_CLIENT sub-protocol and forwards the
         * reply's result and msg.
         */
        fun inviteClient(stuff_id: String, stuff_name: String){
            jsonObjectsRequest = JsonObject()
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
                    // A positive error copies the connection's message text through the getMessage
                    // extension, not the numeric code.
                    pipeLineResponse.setMessage(pipeLineConnection.getMessage())
                responseHandler.sendMessage(message!!)
                return
            }
            val response = pipeLineConnection.responseText
            logger.writeLogByKey("============inviteClient(227) response", response!!.toString())
            val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
            if (element.isJsonObject) {
                jsonObjectsRequest = element.asJsonObject
                pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
            }
            responseHandler.sendMessage(message!!)

        }
        /**
         * First of two RESET_PIN requests: it sends the card and the send_sms value. resetPin2
         * uses the same sub-protocol id with sms_code instead of send_sms.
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
            // The parsed reply replaces jsonObjectsRequest, like the other sub-protocol methods
            // that copy only result and msg.
            val element = JsonParser.parseString(pipeLineConnection.getResponseText()) // response will be the json String
            if (element.isJsonObject) {
                jsonObjectsRequest = element.asJsonObject
                pipeLineResponse.setResultCode(jsonObjectsRequest.getAsJsonPrimitive("result").asString)
                pipeLineResponse.setMessage(jsonObjectsRequest.getAsJsonPrimitive("msg").asString)
            }
            responseHandler.sendMessage(message!!)

        }

    /**
     * Second RESET_PIN request: the card number goes with the SMS code. Only the logged copy hides
     * the code, while the sent request carries it.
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
         * Lists the devices or sessions through the Get_User_Devices sub-protocol and forwards
         * UserDevicesResponse. The log labels this request active_sessions.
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
            // Code, message and model all come from UserDevicesResponse.
            val userDevicesResponse: UserDevicesResponse = Gson().fromJson(response, UserDevicesResponse::class.java)
            pipeLineResponse.setResultCode(userDevicesResponse.result)
            pipeLineResponse.setMessage(userDevicesResponse.msg)
            pipeLineResponse.setResult(userDevicesResponse)
            responseHandler.sendMessage(message!!)

        }

    /**
     * Sends device_code, device_type and app_key_hash under Start_Delete_User_Device. The
     * four-argument overload below sends the same fields plus sms_code under
     * Finish_Delete_User_Device.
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
     * Overload that adds sms_code and switches the sub-protocol id to Finish_Delete_User_Device.
     * The log copy replaces the code with "***".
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

// Sends subprotocol requests (SMS notification, cheques, card activation) through a
// pipeline connection and passes the parsed replies back via a handler.
    fun connectSmsNotification(card_number: String, expire_date: String, phone_number: String) {
        // A local jsonObjectsRequest shadows the field, so this method leaves the shared field as
        // it was; saveCheque and deleteCheque do the same.
        val jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.CONNECT_SMS_NOTIFICATION_TO_CARD.toString()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", expire_date)
        jsonObjectsRequest.addProperty("phone_number", phone_number)
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // maskedForLogText keeps the last four card digits and hides exp_date; phone_number is
        // logged as it is.
        logger.writeLogByKey("============connectSmsNotification(232) request", maskedForLogText(jsonObjectsRequest))
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        // The success branch comes first here. Both branches end in one send, so the handler is
        // notified once per call.
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============connectSmsNotification(232) response", pipeLineConnection.responseText.toString())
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

    /**
     * Saves the receipt of payment_id under a name through Save_Cheque and forwards result and
     * msg.
     */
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

    /**
     * Deletes the saved receipt of payment_id through Delete_Cheque and forwards result and msg.
     */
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
        // Lists saved receipts through Get_Saved_Cheques_List and forwards SavedChequeResponse
        // with its code and message.
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Get_Saved_Cheques_List.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("============getSavedChequesList(269) request", jsonObjectsRequest.toString())
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============getSavedCheques(269) response", pipeLineConnection.responseText.toString())
            val response: SavedChequeResponse = Gson().fromJson(pipeLineConnection.responseText, SavedChequeResponse::class.java)
            pipeLineResponse.resultCode = response.result
            pipeLineResponse.message = response.msg
            pipeLineResponse.result = response
            responseHandler.sendMessage(message!!)
        } else {
            if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message = pipeLineConnection.message
            responseHandler.sendMessage(message!!)
        }
    }

    /**
     * Builds the receipt for payment_id through Build_Check_By_Contract_Id and forwards
     * BuildChequeResponse.
     */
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

    /**
     * Asks the server for an activation SMS for an added card. ActivateCardResponse is forwarded.
     * activateCard later sends control_data and sms_code with the same card fields.
     */
    fun activateCardSms(card_number: String, exp_date: String) {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Added_Card_Activate_Sms.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", exp_date)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        logger.writeLogByKey("===========activateCardSms(291)", maskedForLogText(jsonObjectsRequest))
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

    /**
     * Completes activation of an added card with control_data and the SMS code. Only the result
     * and msg of a JSON object reply are forwarded.
     */
    fun activateCard(card_number: String, date_expire: String, control_data: String, sms_code: String) {
        jsonObjectsRequest = JsonObject()
        val sub_protocol_id = SubProtocol.Added_Card_Activate_Action.toString()
        jsonObjectsRequest.addProperty("sub_protocol_id", sub_protocol_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("exp_date", date_expire)
        jsonObjectsRequest.addProperty("control_data", control_data)
        jsonObjectsRequest.addProperty("sms_code", sms_code)
        pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
        // additionalData carries the sub-protocol id as text, since dbTypes alone is SUB_PROTOCOL
        // for every sub-protocol request.
        pipeLineResponse.additionalData = SubProtocol.Added_Card_Activate_Action.toString()
        logger.writeLogByKey("===========activateCard(292)", maskedForLogText(jsonObjectsRequest))
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
        message?.what = 1
        if (pipeLineConnection.errorCodeId == 0) {
            logger.writeLogByKey("============activateCard(292) response", pipeLineConnection.responseText.toString())
            val element = JsonParser.parseString(pipeLineConnection.responseText)
            if (element.isJsonObject) {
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
     * Returns the masked request as text. The card number keeps its last four characters, and
     * exp_date and sms_code become "****". For card number 1234567890123456 the log shows
     * ****3456; a three-character value such as 123 shows as ****123.
     */
    private fun maskedForLogText(request: JsonObject): String {
        val copy = request.deepCopy()
        if (copy.has("card_number")) {
            val cardNumber = copy.get("card_number").asString
            // takeLast(4) returns the whole string when it is shorter than four characters, so
            // short values are shown in full after the stars.
            copy.addProperty("card_number", "****" + cardNumber.takeLast(4))
        }
        // The loop skips absent keys, so connectSmsNotification gets no sms_code field in its log.
        for (field in arrayOf("exp_date", "sms_code")) {
            if (copy.has(field)) copy.addProperty(field, "****")
        }
        return copy.toString()
    }

    /**
     * Starts identity checking for the cached client with a document series, number and birthday.
     * The reply's code, msg and unique_id are forwarded, with unique_id in additionalData and the
     * MyIdIdentification model as result.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getIdentification(series: String, number: String, birthday: String) {
        jsonObjectsRequest = JsonObject()
        val sub297 = SubProtocol.identification_profil.toString()

        // Here clientId is read from the CardResponse itself, not from its first card as in the
        // other client_info lookups.
        val infoCard: CardResponse = Paper.book().read("client_info")
        jsonObjectsRequest.addProperty(
            "client_id", infoCard.clientId
        )
        // algorithm, identity_proofing_type and used_place are fixed numbers, and device_type is
        // the fixed letter A, for every call.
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

            val resp: String = connection.responseText!!
            Log.d("TAG", "getIdentification: $resp")
            logger.writeLogByKey("============getIdentification(300) response", resp.toString())
            val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
            if (jsResp.isJsonObject) {
                // The reply is read twice: once into MyIdIdentification for result and once as a
                // tree for the separate fields.
                var myIdData = resp.let { Gson().fromJson(it, MyIdIdentification::class.java) }
                jsonObjectsRequest = jsResp.asJsonObject
                // The code is taken with toString, not asString, so it keeps its JSON form. A
                // numeric code 1 gives "1", but a string code would keep its quotation marks.
                pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("code").toString()
                pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
                pipeLineResponse.result = myIdData
                // The unique_id stored here is the same key getDocumentInfo sends as its first
                // argument.
                pipeLineResponse.additionalData =
                    jsonObjectsRequest.getAsJsonPrimitive("unique_id").asString


            }
            responseHandler.sendMessage(message!!)
    }

    /**
     * Requests document data for a unique_id with an identity processing code. The reply's code,
     * msg and client_type_id are forwarded, the last in additionalData.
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

        val resp: String = connection.responseText!!
        Log.d("TAG", "getIdentification: $resp")
        logger.writeLogByKey("============getinfo(301) response", resp.toString())
        val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
        if (jsResp.isJsonObject) {
            jsonObjectsRequest = jsResp.asJsonObject
            // The code is taken with toString, as in getIdentification, so a string value would
            // keep its quotes.
            pipeLineResponse.resultCode = jsonObjectsRequest.getAsJsonPrimitive("code").toString()
            pipeLineResponse.message = jsonObjectsRequest.getAsJsonPrimitive("msg").asString
            // client_type_id also keeps its JSON form: the number 2 becomes "2".
            pipeLineResponse.additionalData =
                jsonObjectsRequest.getAsJsonPrimitive("client_type_id").toString()
        }
        responseHandler.sendMessage(message!!)
    }

    /**
     * Requests the fiscal receipt for a transaction through FISCAL_CHECK. Unlike printCheck it
     * goes through the sub-protocol route, and it maps -3 to resultCode.
     */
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
        // This method never assigns what; it relies on the 1 set in the constructor.
        if (connection.errorCodeId != 0) {
            if (connection.errorCodeId > 0) {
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
        pipeLineResponse.resultCode = fiscalResult.result
        pipeLineResponse.message = fiscalResult.msg
        pipeLineResponse.result = fiscalResult

        responseHandler.sendMessage(message!!)
    }

    /**
     * Fetches one card's limits through GET_HUMO_LIMITS and forwards HumLimitResponse with its
     * code and message.
     */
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

    /**
     * Fetches limit parameters through GET_HUMO_LIMIT_PARAMS. The model is stored only when the
     * code is "0", and msg is always copied.
     */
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
        pipeLineResponse.resultCode = client.result.toString()
        // equals on the text works like == here; only the exact text "0" stores the model.
        if (pipeLineResponse.resultCode.equals("0")) pipeLineResponse.result = client
        pipeLineResponse.message = client.msg
        responseHandler.sendMessage(message!!)
    }

    /**
     * Sets a limit on a card through SET_HUMO_LIMITS and forwards only result and msg. start_date
     * and end_date are sent as date_from and date_to.
     */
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
        // The parameter names and the JSON keys differ: start_date is sent as date_from and
        // end_date as date_to.
        jsonObjectsRequest.addProperty("date_from", start_date)
        jsonObjectsRequest.addProperty("date_to", end_date)
        jsonObjectsRequest.addProperty("limit_type", limit_type)
        jsonObjectsRequest.addProperty("limit_name", limit_name)
            // The log label reads terminateSession although the request is SET_HUMO_LIMITS.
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

            val resp: String = connection.responseText!!
            logger.writeLogByKey("============terminateSession(245) response", resp.toString())
            val jsResp: JsonElement = JsonParser.parseString(connection.responseText)
            if (jsResp.isJsonObject) {
                jsonObjectResponse = jsResp.asJsonObject
                pipeLineResponse.resultCode =
                    jsonObjectResponse.getAsJsonPrimitive("result").asString
                pipeLineResponse.message = jsonObjectResponse.getAsJsonPrimitive("msg").asString
            }
            responseHandler.sendMessage(message!!)
    }

    /**
     * Removes the limit of limit_type from a card through DELETE_HUMO_LIMITS and forwards only
     * result and msg. The log label reads terminateSession here as well.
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

            val resp: String = connection.responseText!!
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

// Some request methods read the connection and fill the response through Java-style accessors.
private fun PipeLineConnection.getErrorCodeId() = errorCodeId
private fun PipeLineConnection.getResponseText() = responseText
private fun PipeLineConnection.getMessage() = message
/**
 * The setters assign the property directly, so setResult(x) and result = x have the same effect on
 * the shared response.
 */
private fun PipeLineResponse.setDbTypes(dbTypes: DB_TYPES?) { this.dbTypes = dbTypes }
private fun PipeLineResponse.setMessage(message: String?) { this.message = message }
private fun PipeLineResponse.setResultCode(resultCode: String?) { this.resultCode = resultCode }
private fun PipeLineResponse.setResult(result: Any?) { this.result = result }
