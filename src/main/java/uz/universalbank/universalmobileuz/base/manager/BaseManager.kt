/*
 * Turns app requests into calls on DbApi. It picks the call and its arguments from a DB_TYPES
 * value, the caller's objects argument and values stored earlier in the Paper book. Each
 * sendRequest builds a CustomAsyncTask whose callback constructs a DbApi with a Handler. The
 * two-argument overload passes the handler set through setHandler, or initPinHandler for
 * DECIDE_ACTIVTY. The three-argument overload passes handler2, whose handleMessage forwards
 * PipeLineResponse objects to the BaseInterface it was given. The hashMap field carries values
 * from one request to the next, and the companion customAsyncTask is replaced by every request and
 * read by handler2.
 */
package uz.universalbank.universalmobileuz.base.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import io.paperdb.Paper
import java.util.Date
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.DbApi
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.network.StartAppHandler
import uz.universalbank.universalmobileuz.utils.app.AppSignatureHelper
import uz.universalbank.universalmobileuz.utils.app.GetDeviceInfo
import uz.universalbank.universalmobileuz.utils.app.TopLevelAsyncTask.CustomAsyncTask

/**
 * Constructing an instance also creates handler2 with the no-argument Handler constructor. That
 * constructor binds to the Looper of the constructing thread, so the instance must be created on a
 * thread that has one, such as the main thread.
 */
class BaseManager(val ctx: Context) {

    companion object {
        /**
         * Lives in the companion, so one task slot is shared by every BaseManager instance. Each
         * sendRequest overwrites it, and handler2 checks the cancellation of whichever task was
         * started last, not necessarily the one that produced the message.
         */
        var customAsyncTask: CustomAsyncTask? = null
    }

    /**
     * Holds the last object delivered to handler2 with what == 1. Every such message overwrites
     * it, and a message with a null obj sets it back to null without calling baseInterface.
     */
    var pipeLineResponse: PipeLineResponse? = null
    /**
     * Assigned only in the three-argument sendRequest. handler2 reads it, so a what == 1 message
     * reaching handler2 before that overload has run throws UninitializedPropertyAccessException.
     */
    private lateinit var baseInterface: BaseInterface
    private var handler: Handler? = null
    private var initPinHandler: Handler? = null
    /**
     * Shared between requests. START_REGISTRATION stores the caller's map here, and
     * FINISH_REGISTRATION later reads card_number, date and language_id from it, so registration
     * must start on this same instance before it finishes. Several other branches also replace
     * this map, which discards those registration values.
     */
    var hashMap = HashMap<String, String>()
    /**
     * Sent as the version argument by FINISH_REGISTRATION and START_WITH_FORGOT_PASSWORD.
     */
    val version = "0"
    /**
     * Builds a one-off identifier from the current time and a device id and hands it, with
     * listener, to StartAppHandler. It does not use handler, handler2 or customAsyncTask.
     */
    fun executeStartApp(listener: BaseInterface) {
        val date = Date().time
        val strDate = "" + date
        var deviceId: String? = null
        // Reading the telephony device id can throw, for example a SecurityException without the
        // phone permission. The exception is only printed, deviceId stays null, and the fallback
        // below applies.
        try {
            val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = telephonyManager.deviceId
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val id: String
        // A null or empty telephony id falls back to the ANDROID_ID returned by the uuid getter.
        id = if (deviceId == null || deviceId.isEmpty()) uuid else deviceId
        // Plain concatenation with no separator: a time of 123 ms and an id of "abc" give
        // "123abc".
        val uniqueIdentifier = strDate + id
        val startAppHandler = StartAppHandler(80, uniqueIdentifier, listener)
        startAppHandler.execute()
    }

    /**
     * Receives the messages for DbApi instances built by the three-argument sendRequest. Only what
     * == 1 is acted on, and its obj is cast to PipeLineResponse, so any other object type in such
     * a message throws ClassCastException.
     */
    private var handler2: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // customAsyncTask must already have been set by a sendRequest, or the !! throws. Once
            // the most recent task is cancelled, every message is dropped, including late ones
            // from earlier tasks.
            if (!customAsyncTask!!.isCancelled)
                when (msg.what) {
                    1 -> {
                        // The response is kept in pipeLineResponse before the listener is called,
                        // so the listener can also read it through that field.
                        pipeLineResponse = msg.obj as PipeLineResponse?
                        if (pipeLineResponse != null)
                            baseInterface.responseMessage(pipeLineResponse!!)
                    }
                    else -> {
                    }
                }
        }
    }

    fun getHandler2(): Handler {
        return handler2
    }

    /**
     * Each request reads this field when its callback runs, so a replacement affects only DbApi
     * instances built afterwards. A replacement handler also skips the forwarding to
     * baseInterface.
     */
    fun setHandler2(handler2: Handler) {
        this.handler2 = handler2
    }

    fun getHandler(): Handler? {
        return handler
    }

    /**
     * Must be set to a non-null handler before the two-argument sendRequest runs. Its callback
     * builds a DbApi with handler!! before choosing a branch, even for DECIDE_ACTIVTY, which then
     * uses initPinHandler instead.
     */
    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    fun getInitPinHandler(): Handler? {
        return initPinHandler
    }

    /**
     * Used only by DECIDE_ACTIVTY; while it is null, that branch sends nothing.
     */
    fun setInitPinHandler(initPinHandler: Handler?) {
        this.initPinHandler = initPinHandler
    }

    /**
     * CHECK_CARD and ADD_CARD do not write this field, because the local cardNumber declared
     * inside the request callback shadows it.
     */
    var cardNumber = ""

    /**
     * Maps db_types to one DbApi call, casting objects per branch. Its runtime type must match
     * what that branch expects: a HashMap for most, a String for codes and ids, or an Activity for
     * DOWNLOAD_PAYMENTS. Otherwise the cast throws inside the task. Types without a branch send
     * nothing.
     */
    fun sendRequest(objects: Any?, db_types: DB_TYPES) {
        customAsyncTask = CustomAsyncTask(object : CustomAsyncTask.CallbackFunctionListener {
            override fun AsyncCallFunction() {
                // Built before any branch is chosen, with userKey read from the Paper book when
                // the task runs; Paper returns null if that key was never stored.
                val dbApi =
                    DbApi(
                        handler!!,
                        "",
                        Paper.book().read("userKey")
                    )
                // Declared without a value and assigned once in CHECK_CARD or ADD_CARD. Kotlin's
                // definite-assignment check allows this because each branch that reads them
                // assigns them first.
                val expDate: String
                val cardNumber: String
                when (db_types) {
                    DB_TYPES.START_REGISTRATION -> {
                        // The cast checks only that objects is a HashMap, not its key and value
                        // types, so a non-String value fails later where it is read. Missing keys
                        // become "", and the map stays in the field for FINISH_REGISTRATION.
                        hashMap = objects as HashMap<String, String>
                        val login = hashMap.get("login") ?: ""
                        val card_number = hashMap.get("card_number") ?: ""
                        val date = hashMap.get("date") ?: ""
                        val appSignatureHelper = AppSignatureHelper(App.context)
                        dbApi.startRegistration(login, card_number, date, appSignatureHelper.appKeyHash)
                    }
                    DB_TYPES.FINISH_REGISTRATION -> {
                        // "login" must already be in the Paper book; assigning a missing value to
                        // this non-null String throws NullPointerException.
                        val login: String = Paper.book().read("login")
                        // userPassword is stored as Base64 without line wraps and decoded back to
                        // UTF-8 text here. A malformed stored value makes Base64.decode throw
                        // IllegalArgumentException.
                        val password =
                            String(
                                Base64.decode(Paper.book().read<String>("userPassword"), Base64.NO_WRAP),
                                Charsets.UTF_8
                            )
                        val phone = GetDeviceInfo(App.context).deviceInfoJson
                        // Read from the map kept by an earlier START_REGISTRATION, not from
                        // objects, which this branch ignores.
                        val card_number = hashMap.get("card_number") ?: ""
                        val date = hashMap.get("date") ?: ""
                        // Unlike card_number and date, a missing language_id throws
                        // NullPointerException instead of defaulting to "".
                        val language_id = hashMap.get("language_id")!!
                        dbApi.finishRegistration(login, card_number, date, password, language_id, version, phone)
                    }
                    DB_TYPES.CHECK_FORGOT_PASSWORD -> {
                        hashMap = objects as HashMap<String, String>
                        // userPhone is dereferenced with !! at the call below, so both keys are
                        // required.
                        val userPhone = hashMap.get("userPhone")
                        val card_number = hashMap.get("card_number")!!
                        dbApi.checkForgotPass(userPhone!!, card_number)
                    }
                    DB_TYPES.START_WITH_FORGOT_PASSWORD -> {
                        // All three values must already be in the Paper book; only the confirm
                        // code comes from objects, as a String.
                        val userPhone: String = Paper.book().read("userPhone")
                        val card_number: String = Paper.book().read("card_number")
                        val confirm_sms: String = Paper.book().read("confirm_sms")
                        val confirm_code = objects as String
                        dbApi.startWithForgotPass(
                            userPhone,
                            card_number,
                            confirm_code,
                            confirm_sms,
                            version
                        )
                    }
                    DB_TYPES.SIGN_IN -> {
                        hashMap = objects as HashMap<String, String>
                        // The whole caller map is passed on, together with the device info JSON.
                        dbApi.signIn(hashMap, GetDeviceInfo(App.context).deviceInfoJson)
                    }
                    DB_TYPES.DOWNLOAD_PAYMENTS -> {
                        // objects must be an Activity here; any other type throws
                        // ClassCastException.
                        dbApi.downloadPayments(objects as Activity)
                    }
                    DB_TYPES.CHECK_CARD -> {
                        // Assigns the local declared above, so the field of the same name stays
                        // unchanged. card_number and expire_date must already be stored.
                        cardNumber = Paper.book().read("card_number")
                        expDate = Paper.book().read("expire_date")
                        val appSignatureHelper = AppSignatureHelper(App.context)
                        dbApi.checkCard(cardNumber, expDate, appSignatureHelper.appKeyHash)
                    }
                    DB_TYPES.GET_PAYMENT_TEMPLATE_LIST -> {
                        // Passes the literal text "type" as the template list type.
                        val type = "type"
                        dbApi.getPaymentTemplateList(type)
                    }
                    DB_TYPES.ADD_CARD -> {
                        cardNumber = Paper.book().read("card_number")
                        expDate = Paper.book().read("expire_date")
                        val code = objects as String
                        val background: String = Paper.book().read("background")
                        // Every card added here is sent with "N". EDIT_CARD_INFO instead passes
                        // the stored is_default value.
                        val isDefault = "N"
                        val cardName: String = Paper.book().read("card_name")
                        dbApi.addCard(expDate, cardNumber, code, background, isDefault, cardName)
                    }
                    DB_TYPES.GET_SIGN_IN_SMS -> {
                        val password =
                            String(
                                Base64.decode(Paper.book().read<String>("userPassword"), Base64.NO_WRAP),
                                Charsets.UTF_8
                            )
                        val userPhone: String = Paper.book().read("userPhone")
                        val appSignatureHelper = AppSignatureHelper(App.context)
                        dbApi.getSignInSms(userPhone, password, appSignatureHelper.appKeyHash)
                    }
                    DB_TYPES.DELETE_CARD -> {
                        dbApi.deleteCard(objects as String)
                    }
                    DB_TYPES.GET_CARD_LIST -> {
                        dbApi.getCardsList()
                    }
                    DB_TYPES.GET_SV_GATE_HISTORIES -> {
                        // card_numbers must be stored as an ArrayList; a missing key or another
                        // list type throws at this cast.
                        val map = objects as HashMap<String, Any>
                        val listCards = map.get("card_numbers") as ArrayList<String>
                        // page must be stored as an Int; a missing key or another numeric type
                        // such as Long throws. The remaining values go through toString, so a
                        // missing key becomes the text "null" instead of failing.
                        val pageNumber = map.get("page") as Int
                        dbApi.getSvgateMonitoring(
                            listCards,
                            pageNumber,
                            map.get("page_item_size").toString(),
                            map.get("start_date").toString(),
                            map.get("end_date").toString()
                        )
                    }
                    DB_TYPES.GET_CARD_CREDIT_HISTORIES -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.getCreditHistories(
                            map.get("card_number").toString(),
                            map.get("start_date").toString(),
                            map.get("end_date").toString()
                        )
                    }
                    DB_TYPES.EDIT_CARD_INFO -> {
                        // Declares a new local that shadows both the field and the outer local, so
                        // this branch never assigns the outer one.
                        val cardNumber: String = Paper.book().read("card_number")
                        val cardName: String = Paper.book().read("card_name")
                        val cardBg: String = Paper.book().read("background")
                        // Stored as a Char. toString gives its one-character text, or "null" when
                        // nothing is stored.
                        val is_default: Char? = Paper.book().read("is_default")
                        dbApi.editCardInfo(cardNumber, cardName, cardBg, is_default.toString())
                    }
                    DB_TYPES.GET_CARD_DEBIT_HISTORIES -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.getDebitHistories(
                            map.get("card_number").toString(),
                            map.get("service_type").toString(),
                            map.get("date_begin").toString(),
                            map.get("date_end").toString()
                        )
                    }
                    DB_TYPES.GET_NEWS_LIST -> {
                        // Is null when no language_id was stored; it is passed on unchanged.
                        val language_id = Paper.book().read<String>("language_id")
                        dbApi.getNewsList(language_id)
                    }
                    DB_TYPES.GET_FILIAL_LIST -> {
                        val bank_id = "1"
                        dbApi.getBranchesList(bank_id)
                    }
                    DB_TYPES.GET_ONLINE_APPLICATION_LIST -> {
                        dbApi.getSuggestionsList()
                    }
                    DB_TYPES.CREATE_ONLINE_APPLICATION -> {
                        val name: String = Paper.book().read("user_name")
                        val email: String = Paper.book().read("email")
                        val text: String = Paper.book().read("suggestion_text")
                        val phone: String = Paper.book().read("userPhone")
                        dbApi.createNewSuggestion(name, text, email, phone)
                    }
                    DB_TYPES.GET_DEPOSIT_TYPES -> {
                        // Accepts any objects value through toString: null becomes "null" and 5
                        // becomes "5".
                        val type = "" + objects.toString()
                        dbApi.getDepositTypes(type)
                    }
                    DB_TYPES.CALC_DEPOSITE_MANUAL -> {
                        val term: String = Paper.book().read("term")
                        val PERCENTAGE: String = Paper.book().read("PERCENTAGE")
                        val DEPOSIT_AMOUNT: String = Paper.book().read("DEPOSIT_AMOUNT")
                        // Always sends an empty deposit type id; the other three values must be in
                        // the Paper book.
                        val DEPOSIT_TYPE_ID = ""
                        dbApi.calculateDepositManual(term, PERCENTAGE, DEPOSIT_AMOUNT, DEPOSIT_TYPE_ID)
                    }
                    DB_TYPES.CREATE_DEPOSIT -> {
                        val map = objects as HashMap<String, String>
                        dbApi.createDeposit(map)
                    }
                    DB_TYPES.GET_DEPOSITS_LIST -> {
                        hashMap = objects as HashMap<String, String>
                        dbApi.getMyDeposits(hashMap)
                    }
                    DB_TYPES.CREATE_PAYMENT -> {
                        hashMap = objects as HashMap<String, String>
                        // Uses the createPayment overload that takes a contract id and the whole
                        // map, with -1 as the contract id. CREATE_GENERAL_PAYMENT instead uses the
                        // overload taking the map's contract id, the key-value list and an amount.
                        dbApi.createPayment(-1, hashMap)
                    }
                    DB_TYPES.CREATE_GENERAL_PAYMENT -> {
                        val map = objects as HashMap<String, Any>
                        // contract_id must be boxed as an Int here, while PREPARE_PAYMENT expects
                        // it as a String and parses it.
                        val contractId = map.get("contract_id") as Int
                        val list = map.get("key_value") as List<KeyValue>
                        var summa = ""
                        // Scans every entry and keeps the last AMOUNT value. [AMOUNT=100, FEE=2,
                        // AMOUNT=150] gives "150", and with no AMOUNT entry summa stays "".
                        for (k in list) {
                            if (k.code == "AMOUNT") {
                                summa = k.value
                            }
                        }
                        dbApi.createPayment(contractId, list, summa)
                    }
                    DB_TYPES.PREPARE_PAYMENT -> {
                        val mapCompPhone = objects as HashMap<String, Any>
                        // Each value is cast to a non-null type, so a missing key throws.
                        // contract_id must be a String of digits.
                        val levelPosition = mapCompPhone.get("level_position") as String
                        val contractId = mapCompPhone.get("contract_id") as String
                        val detailCode = mapCompPhone.get("detail_code") as String
                        val keyValueList = mapCompPhone.get("keyValueList") as ArrayList<KeyValue>
                        // Integer.valueOf turns "42" into 42 and throws NumberFormatException for
                        // text such as "" or "4a".
                        dbApi.preparePayment(
                            levelPosition,
                            Integer.valueOf(contractId),
                            detailCode,
                            keyValueList,
                            AppSignatureHelper(App.context).appKeyHash
                        )
                    }
                    DB_TYPES.GET_OPERATION_INFO -> {
                        hashMap = objects as HashMap<String, String>
                        // Both card numbers are required; the operation type sent is always
                        // CARD_TO_CARD.
                        val receiver_card = hashMap.get("receiver_card")!!
                        val sender_card = hashMap.get("sender_card")!!
                        dbApi.getOperationInfo("CARD_TO_CARD", receiver_card, sender_card)
                    }
                    DB_TYPES.EXECUTE_CONVERSION -> {
                        hashMap = objects as HashMap<String, String>
                        dbApi.executeConversion(hashMap)
                    }
                    DB_TYPES.BLOCK_CARD -> {
                        hashMap = objects as HashMap<String, String>
                        dbApi.blockCard(hashMap)
                    }
                    DB_TYPES.GET_HUMO_MONITORING -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.getHumoMonitoring(
                            map.get("card_number").toString(),
                            map.get("date_begin").toString(),
                            map.get("date_end").toString()
                        )
                    }
                    DB_TYPES.GET_PAYMENT_TEMPLATE -> {
                        val tempId = objects as String
                        dbApi.getPaymentTemplate(tempId)
                    }
                    DB_TYPES.DELETE_PAYMENT_TEMPLATE -> {
                        // The template id comes from the Paper book here, while
                        // GET_PAYMENT_TEMPLATE takes it straight from objects as a String.
                        val tempId: String = Paper.book().read("TEMP_ID")
                        dbApi.deletePaymentTemplate(tempId)
                    }
                    DB_TYPES.SAVE_PAYMENT_TEMPLATE -> {
                        val map = objects as HashMap<String, Any>
                        val contractID = map.get("contract_id").toString()
                        val detailCode = map.get("detail_code").toString()
                        val name = map.get("name").toString()
                        // keyValues must be an ArrayList of KeyValue; the other values go through
                        // toString, so missing ones are sent as "null".
                        val keyValueList = map.get("keyValues") as ArrayList<KeyValue>
                        dbApi.savePaymentTemplate(contractID, detailCode, name, keyValueList)
                    }
                    DB_TYPES.CHANGE_PIN -> {
                        // objects is turned into text with toString, so any type is accepted and
                        // null becomes "null".
                        dbApi.changePin(objects.toString(), GetDeviceInfo(App.context).deviceInfoJson)
                    }
                    DB_TYPES.GET_P2P_HISTORY -> dbApi.getP2pHistory()
                    DB_TYPES.GET_MOBILE_CREDIT_TYPES -> {
                        dbApi.getMobileCreditTypes()
                    }
                    DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.createMobileCreditApplication(
                            map.get("product_id").toString(),
                            map.get("card_number").toString(),
                            map.get("amount").toString()
                        )
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_LIST -> {
                        dbApi.getMobileCreditList()
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_GRAPH -> {
                        dbApi.getMobileCreditGraph((objects as HashMap<String, Any>).get("loan_id").toString())
                    }
                    DB_TYPES.CALC_MOBILE_CREDIT -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.calculateMobileCredit(
                            map.get("product_id").toString(),
                            map.get("sum_all").toString()
                        )
                    }
                    DB_TYPES.CALC_MOBILE_CREDIT_MANUAL -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.calculateMobileCreditManual(
                            map.get("sum_all").toString(),
                            map.get("perc_rate").toString(),
                            map.get("initial_percent").toString(),
                            map.get("term_month").toString(),
                            map.get("grace_period").toString(),
                            map.get("start_date").toString()
                        )
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS -> {
                        val map = objects as HashMap<String, Any>
                        val productId = map.get("product_id").toString()
                        val loanId = map.get("loan_id").toString()
                        dbApi.getMobileCreditOperations(productId, loanId)
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT -> {
                        val map = objects as HashMap<String, Any>
                        val cardNumber = map.get("card_number").toString()
                        val product_id = map.get("product_id").toString()
                        dbApi.getMobileCreditAvailableAmount(cardNumber, product_id)
                    }
                    DB_TYPES.PRINT_CHECK -> {
                        dbApi.printCheck(objects as String)
                    }
                    DB_TYPES.TAKE_MOBILE_CREDIT -> {
                        dbApi.takeMobileCredit(objects.toString())
                    }
                    DB_TYPES.CHANGE_PASSWORD -> {
                        val deviceInfoJson = GetDeviceInfo(App.context).deviceInfoJson
                        // The key contains a space, so the new password must be stored under
                        // exactly "NEW PASSWORD".
                        val passwordNew: String = Paper.book().read("NEW PASSWORD")
                        dbApi.changePassword(passwordNew, deviceInfoJson)
                    }
                    DB_TYPES.GET_BANK_TRANSFER_LIST -> {
                        dbApi.getBackTransferList()
                    }
                    DB_TYPES.GET_TRANSFER_PARAMS -> {
                        dbApi.getTransferParams()
                    }
                    DB_TYPES.CREATE_BANK_TRANSFER -> {
                        // objects is passed on without a cast, including when it is null.
                        dbApi.createBankTransfer(objects)
                    }
                    DB_TYPES.GET_ORDER_PRICES -> {
                        dbApi.getOrderPrices()
                    }
                    DB_TYPES.SET_ORDER_NEW_CARD -> {
                        // Declares a local map that shadows the hashMap field, so this branch
                        // leaves the field unchanged. Missing keys are sent as "null".
                        val hashMap = objects as HashMap<String, Any>
                        dbApi.orderNewCard(
                            hashMap["card_number"].toString(),
                            hashMap["order_type"].toString(),
                            hashMap["background"].toString(),
                            hashMap["amount"].toString(),
                            hashMap["pay_purpose"].toString(),
                            hashMap["contact"].toString()
                        )
                    }
                    DB_TYPES.GET_DEPOSIT_OPERATIONS -> {
                        hashMap = objects as HashMap<String, String>
                        // deposit_id and client_id must both be present, or !! throws.
                        val deposit_id = hashMap.get("deposit_id")!!
                        val client_id = hashMap.get("client_id")!!
                        dbApi.getDepositOperations(deposit_id, client_id)
                    }
                    DB_TYPES.EXECUTE_DEPOSIT_OPERATION -> {
                        hashMap = objects as HashMap<String, String>
                        dbApi.executeDepositOperation(hashMap)
                    }
                    DB_TYPES.GET_P2P_AVAILABLE_BANKS -> {
                        dbApi.getAvailableBanks()
                    }
                    DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD -> {
                        dbApi.getCardListByMainCard((objects as HashMap<String, Any>).get("main_card_number").toString())
                    }
                    DB_TYPES.GET_CARD_LIMIT_STATUS -> {
                        dbApi.getCardLimitStatus((objects as HashMap<String, Any>).get("card_number").toString())
                    }
                    DB_TYPES.GET_CARD_SV_GATE_LIMITS -> {
                        dbApi.getCardLimitList((objects as HashMap<String, Any>).get("card_number").toString())
                    }
                    DB_TYPES.GET_SV_GATE_LIMIT_PARAMS -> {
                        dbApi.getLimitParams()
                    }
                    DB_TYPES.DELETE_CARD_LIMIT -> {
                        val hashMap = objects as HashMap<String, Any>
                        dbApi.deleteCardLimit(
                            hashMap["main_card_number"].toString(),
                            hashMap["card_number"].toString(),
                            hashMap["limit_id"].toString()
                        )
                    }
                    DB_TYPES.SET_SV_GATE_LIMIT -> {
                        val hashMap = objects as HashMap<String, Any>
                        dbApi.createLimit(
                            hashMap["main_card_number"].toString(),
                            hashMap["card_number"].toString(),
                            hashMap["limit_id"].toString(),
                            hashMap["limit_amount"].toString(),
                            hashMap["cycle_type"].toString(),
                            hashMap["cycle_length"].toString(),
                            hashMap["end_date"].toString()
                        )
                    }
                    DB_TYPES.SUB_PROTOCOL -> {

                        val hashMap = objects as HashMap<String, Any>
                        // Matching is done on text: the map value's toString is compared with each
                        // SubProtocol constant's toString. The caller may therefore store either
                        // the constant or its text, and a value that matches no case sends
                        // nothing.
                        val sub_proto = hashMap["sub_protocol"].toString()

                        when {
                            sub_proto == SubProtocol.INVITE_CLIENT.toString() -> {
                                dbApi.inviteClient(hashMap["stuff_id"].toString(), hashMap["stuff_name"].toString())
                            }
                            sub_proto == SubProtocol.CONNECT_SMS_NOTIFICATION_TO_CARD.toString() -> {
                                dbApi.connectSmsNotification(
                                    hashMap["card_number"].toString(),
                                    hashMap["exp_date"].toString(),
                                    hashMap["phone_number"].toString()
                                )
                            }
                            sub_proto == SubProtocol.RESET_PIN.toString() -> {
                                // type is compared with equals against the Strings "1" and "2", so
                                // an Int 1 or 2 matches neither and no call is made. "1" sends
                                // send_sms and "2" sends sms_code.
                                if (hashMap["type"] == "1")
                                    dbApi.resetPin(hashMap["card_number"].toString(), hashMap["send_sms"].toString())
                                else if (hashMap["type"] == "2")
                                    dbApi.resetPin2(hashMap["card_number"].toString(), hashMap["sms_code"].toString())
                            }
                            sub_proto == SubProtocol.GET_HUMO_LIMITS.toString() -> {
                                dbApi.getHumLimits(hashMap["card_number"].toString())
                            }
                            sub_proto == SubProtocol.FISCAL_CHECK.toString() -> {
                                dbApi.printFiscalCheck(hashMap["transaction_id"].toString())
                            }
                            sub_proto == SubProtocol.Get_User_Devices.toString() -> {
                                dbApi.getUserDevices()
                            }
                            // Start and finish of device deletion both call terminateSession. The
                            // finish step below adds sms_code as a fourth argument.
                            sub_proto == SubProtocol.Start_Delete_User_Device.toString() -> {
                                val device_type = hashMap["device_type"].toString()
                                val device_code = hashMap["device_code"].toString()
                                val appSignatureHelper = AppSignatureHelper(App.context)

                                dbApi.terminateSession(device_code, device_type, appSignatureHelper.appKeyHash)
                            }
                            sub_proto == SubProtocol.Finish_Delete_User_Device.toString() -> {
                                val device_code = hashMap["device_code"].toString()
                                val device_type = hashMap["device_type"].toString()
                                val appSignatureHelper = AppSignatureHelper(App.context)
                                dbApi.terminateSession(
                                    device_code,
                                    device_type,
                                    appSignatureHelper.appKeyHash,
                                    hashMap["sms_code"].toString()
                                )
                            }
                            sub_proto == SubProtocol.Save_Cheque.toString() -> {
                                dbApi.saveCheque(hashMap["payment_id"].toString(), hashMap["name"].toString())
                            }
                            sub_proto == SubProtocol.Get_Saved_Cheques_List.toString() -> {
                                dbApi.getSavedChequesList()
                            }
                            sub_proto == SubProtocol.Build_Check_By_Contract_Id.toString() -> {
                                dbApi.buildCheque(hashMap["payment_id"].toString())
                            }
                            sub_proto == SubProtocol.Delete_Cheque.toString() -> {
                                dbApi.deleteCheque(hashMap["payment_id"].toString())
                            }
                            sub_proto == SubProtocol.Added_Card_Activate_Sms.toString() -> {
                                dbApi.activateCardSms(hashMap["card_number"].toString(), hashMap["exp_date"].toString())
                            }
                            sub_proto == SubProtocol.Added_Card_Activate_Action.toString() -> {
                                dbApi.activateCard(
                                    hashMap["card_number"].toString(), hashMap["exp_date"].toString(),
                                    hashMap["control_data"].toString(), hashMap["sms_code"].toString()
                                )
                            }
                            sub_proto == SubProtocol.identification_profil.toString() -> {
                                dbApi.getIdentification(
                                    hashMap["document_seria"].toString(),
                                    hashMap["document_number"].toString(),
                                    hashMap["birthday"].toString()
                                )
                            }
                            sub_proto == SubProtocol.get_document_info.toString() -> {
                                dbApi.getDocumentInfo(
                                    hashMap["unique_id"].toString(),
                                    hashMap["identity_processing_code"].toString()
                                )
                            }
                            sub_proto == SubProtocol.GET_COURSE_LIST.toString() -> {
                                dbApi.getCourseListRates()
                            }
                            sub_proto == SubProtocol.GET_HUMO_LIMIT_PARAMS.toString() -> {
                                dbApi.getHumLimitParams()
                            }
                            sub_proto == SubProtocol.SET_HUMO_LIMITS.toString() -> {
                                dbApi.setHumLimits(
                                    hashMap["card_number"].toString(),
                                    hashMap["limit_amount"].toString(),
                                    hashMap["start_date"].toString(),
                                    hashMap["end_date"].toString(),
                                    hashMap["limit_type"].toString(),
                                    hashMap["limit_name"].toString()
                                )
                            }
                            sub_proto == SubProtocol.DELETE_HUMO_LIMITS.toString() -> {
                                dbApi.deleteHumLimit(hashMap["card_number"].toString(), hashMap["limit_type"].toString())
                            }
                        }
                    }
                    DB_TYPES.DECIDE_ACTIVTY -> {
                        // This return leaves only AsyncCallFunction, so the task completes without
                        // sending anything.
                        if (initPinHandler == null) return
                        val userPin = Paper.book().read<String>("userPin")
                        // A missing or empty stored PIN is reported to initPinHandler as a message
                        // with what -102, and no request is made.
                        if (userPin == null || userPin.isEmpty()) {
                            val msg = Message()
                            msg.what = -102
                            if (initPinHandler != null) initPinHandler!!.sendMessage(msg)
                            return
                        }
                        val reqUuid = "" + uuid
                        // Uses a second DbApi bound to initPinHandler and built without the
                        // userKey argument. The DbApi built at the top with handler is not used by
                        // this branch.
                        val dbApi =
                            DbApi(
                                initPinHandler!!,
                                ""
                            )
                        val deviceInfoJson = GetDeviceInfo(App.context).deviceInfoJson

                        val userPhone = Paper.book().read<String>("userPhone")
                        dbApi.initPin(userPhone, deviceInfoJson)
                    }
                    else -> {
                    }
                }
            }
        })
        // customAsyncTask was just assigned, so the !! holds. Starting this task replaces any
        // earlier one in the shared slot; nothing here cancels the earlier task.
        customAsyncTask!!.execute()
    }

    /**
     * Handles only mobile credit requests and routes their replies through handler2 to the given
     * baseInterface. Any other DB_TYPES value reaches the empty else, and no request is sent.
     */
    fun sendRequest(
        objects: Any?,
        db_types: DB_TYPES,
        baseInterface: BaseInterface
    ) {
        // Assigned before the task starts so handler2 has a target. Because there is a single
        // field, a later call replaces the listener for replies still pending from earlier calls.
        this.baseInterface = baseInterface
        customAsyncTask = CustomAsyncTask(object : CustomAsyncTask.CallbackFunctionListener {
            override fun AsyncCallFunction() {
                // handler2 is read when the callback runs, so a setHandler2 call made before then
                // takes effect for this request.
                val dbApi =
                    DbApi(
                        handler2,
                        "",
                        Paper.book().read("userKey")
                    )
                when (db_types) {
                    DB_TYPES.GET_MOBILE_CREDIT_TYPES -> {
                        dbApi.getMobileCreditTypes()
                    }
                    DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.createMobileCreditApplication(
                            map.get("product_id").toString(),
                            map.get("card_number").toString(),
                            map.get("amount").toString()
                        )
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_LIST -> {
                        dbApi.getMobileCreditList()
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_GRAPH -> {
                        dbApi.getMobileCreditGraph((objects as HashMap<String, Any>).get("loan_id").toString())
                    }
                    DB_TYPES.CALC_MOBILE_CREDIT_MANUAL -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.calculateMobileCreditManual(
                            map.get("sum_all").toString(),
                            map.get("perc_rate").toString(),
                            map.get("initial_percent").toString(),
                            map.get("term_month").toString(),
                            map.get("grace_period").toString(),
                            map.get("start_date").toString()
                        )
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS -> {
                        val map = objects as HashMap<String, Any>
                        val productId = map.get("product_id").toString()
                        val loanId = map.get("loan_id").toString()
                        dbApi.getMobileCreditOperations(productId, loanId)
                    }
                    DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT -> {
                        val map = objects as HashMap<String, Any>
                        val cardNumber = map.get("card_number").toString()
                        val product_id = map.get("product_id").toString()
                        dbApi.getMobileCreditAvailableAmount(cardNumber, product_id)
                    }
                    // GET_MOBILE_CREDIT_OPER_HISTORIES and EXECUTE_MOBILE_CREDIT_OPERATION exist
                    // only in this overload. The two-argument sendRequest, in turn, is the only
                    // one handling CALC_MOBILE_CREDIT.
                    DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES -> {
                        val map = objects as HashMap<String, Any>
                        val loanId = map.get("loan_id").toString()
                        val accountCode = map.get("account_code").toString()
                        dbApi.getMobileCreditOperHistories(loanId, accountCode)
                    }
                    DB_TYPES.TAKE_MOBILE_CREDIT -> {
                        dbApi.takeMobileCredit(objects.toString())
                    }
                    DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION -> {
                        val map = objects as HashMap<String, Any>
                        dbApi.executeMobileCreditOperations(
                            map.get("loan_id").toString(),
                            map.get("oper_id").toString(),
                            map.get("amount").toString(),
                            map.get("card_number").toString()
                        )
                    }
                    else -> {
                    }
                }
            }
        })
        // Uses the same shared slot as the other overload, so handler2's cancellation check
        // follows this task until another request starts.
        customAsyncTask!!.execute()
    }

    /**
     * Queried anew on every access, returning the Settings.Secure ANDROID_ID. It is used by
     * executeStartApp when no telephony id is available.
     */
    private val uuid: String
        private get() {
            val id: String = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
            return id
        }
}
