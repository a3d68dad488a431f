package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonObject
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.BranchesResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.AvailableAmountResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreatedMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditMobileTypesResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.DefaulResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditGraphResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditListResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperHistoriesResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperationsResult
import uz.universalbank.universalmobileuz.utils.ui.Logger

/**
 * Each method sets dbTypes, runs one PipeLineConnection with sessionId and key, stores the outcome
 * in the shared pipeLineResponse and posts the same message to responseHandler. Nothing is
 * returned, and a second call overwrites pipeLineResponse before the handler may have read the
 * first result.
 */
class DbApi {
    private lateinit var key: ByteArray
    private lateinit var sessionId: String

    private lateinit var pipeLineResponse: PipeLineResponse
    private lateinit var responseHandler: Handler
    /**
     * Every method ends with message!!, so message must be set before any call or it throws a
     * NullPointerException.
     */
    private var message: Message? = null

    private lateinit var logger: Logger

    //region GET_BRANCHES_LIST
    fun getBranchesList(lang: String) {
        val jsonObject = JsonObject()
        val branchesList: MutableList<Any> = ArrayList()
        var pipe_line_result: String

        jsonObject.addProperty("language", lang)

        // pipeLineResponse is passed into the PipeLineConnection constructor, so dbTypes must hold
        // this request's type before construction.
        pipeLineResponse.dbTypes = DB_TYPES.GET_FILIAL_LIST
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)
        logger.writeLogByKey("============get_branches_list(44) request", jsonObject.toString())
        // The empty list goes in before the error check, so a failed call delivers an empty result
        // instead of whatever the previous call left.
        pipeLineResponse.result = branchesList
        // errorCodeId is read right after construction, so the exchange has finished when the
        // constructor returns. Only 0 leads on to reading responseText.
        if (pipeLineConnection.errorCodeId != 0) {
            when {
                // A positive code is a string resource id and is turned into text here. Only -3 is
                // copied into resultCode, as "-3"; other negative codes change neither field.
                pipeLineConnection.errorCodeId > 0 -> pipeLineResponse.message = App.context.getString(pipeLineConnection.errorCodeId)
                pipeLineConnection.errorCodeId == -3 -> pipeLineResponse.resultCode = pipeLineConnection.errorCodeId.toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        pipe_line_result = pipeLineConnection.responseText.toString()
        // The reply is logged before parsing, so a reply that fails to parse still shows up in the
        // log.
        logger.writeLogByKey("============get_branches_list(44) response", pipe_line_result)
        val branchesResponse = Gson().fromJson(pipe_line_result, BranchesResponse::class.java)
        pipeLineResponse.result = branchesResponse
        // resultCode carries the server's result as text, e.g. a result of 0 becomes "0".
        pipeLineResponse.resultCode = branchesResponse.result.toString()
        responseHandler.sendMessage(message!!)
    }

    /**
     * This request takes no parameters, so the body sent is the empty object "{}".
     */
    fun getMobileCreditTypes() {
        val jsonObject = JsonObject()
        logger.writeLogByKey("============getMobileCreditTypes(47) request", "")
        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_TYPES
        //PipeLine
        val pipeLineConnection = PipeLineConnection(pipeLineResponse, jsonObject.toString(), sessionId, key)

        // what is set to 1 for every loan request. getBranchesList never sets it, so there it
        // keeps its earlier value.
        message?.what = 1
        if (pipeLineConnection.errorCodeId != 0) {
            if (pipeLineConnection.errorCodeId > 0) {
                // Unlike getBranchesList, the code is stored as its decimal text and not resolved
                // to a resource string, e.g. 7 becomes "7". For negative codes, message keeps its
                // earlier value.
                pipeLineResponse.message = (pipeLineConnection.errorCodeId).toString()
            }
            responseHandler.sendMessage(message!!)
            return
        }

        val result = pipeLineConnection.responseText.toString()
        logger.writeLogByKey("============getMobileCreditTypes(47) response", result)
        val resultResponse = Gson().fromJson(result, CreditMobileTypesResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        // result holds the whole parsed object, while resultCode and msg are also copied out on
        // their own.
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

    //region getMobileCreditGraph
    //loan_id
    fun getMobileCreditGraph(loan_id: String) {
        // A new object is built on each call, so keys from an earlier request never carry into
        // this one.
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("loan_id", loan_id)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_GRAPH
        logger.writeLogByKey("============getMobileCreditGraph(48) request", jsonObjectsRequest.toString())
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
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("product_id", product_id)
        jsonObjectsRequest.addProperty("card_number", card_number)
        // addProperty with a String writes amount as a JSON string, e.g. "amount":"1500000", not
        // as a number.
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
        jsonObjectsRequest = JsonObject()
        jsonObjectsRequest.addProperty("card_number", card_number)
        jsonObjectsRequest.addProperty("product_id", product_id)

        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT
        // The log key says creditAvailableAmount, not the method name, so search the log under
        // that key.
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
        // Like getMobileCreditTypes, this request takes no parameters and sends "{}".
        val jsonObject = JsonObject()
        pipeLineResponse.dbTypes = DB_TYPES.GET_MOBILE_CREDIT_LIST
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
        // All four values go out as JSON strings, so amount is sent as text here too.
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
        val resultResponse = Gson().fromJson(pipeLineConnection.responseText, DefaulResult::class.java)

        pipeLineResponse.resultCode = resultResponse.result
        pipeLineResponse.message = resultResponse.msg
        pipeLineResponse.result = resultResponse

        responseHandler.sendMessage(message!!)
    }
    //endregion

}
