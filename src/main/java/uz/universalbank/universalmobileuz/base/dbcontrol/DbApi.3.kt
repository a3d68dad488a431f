package uz.universalbank.universalmobileuz.base.dbcontrol

import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.models.BanksResponse
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.CourseItemHeader
import uz.universalbank.universalmobileuz.base.models.MonitoringResponse
import uz.universalbank.universalmobileuz.base.models.NewsResponse
import uz.universalbank.universalmobileuz.base.models.P2PHistoryResponse
import uz.universalbank.universalmobileuz.base.models.SuggestionResponse
import uz.universalbank.universalmobileuz.base.models.payment.CheckResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.PipeLineConnection
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoResult
import uz.universalbank.universalmobileuz.utils.ui.Logger

// Builds JSON requests, sends them through a pipeline connection and posts the
// parsed results to the response handler.
class DbApi(
  private var responseHandler: Handler,
  private var message: Message?,
  private val requestJSON: String,
  private val authId: String,
  private val secretType: Int,
  private val secret: String,
  private val sessionId: String,
  private val key: ByteArray?
) {
  /**
   * One response object serves every call on this instance. Each method overwrites dbTypes and the
   * result fields, so values from an earlier call stay unless the new call replaces them.
   */
  private var pipeLineResponse: PipeLineResponse =
    PipeLineResponse(responseHandler, message)
  private val logger: Logger = Logger()

  fun printMonitoring(utrnno: String) {
    jsonObjectsRequest = JsonObject()
    // toLong() throws NumberFormatException for a non-numeric utrnno, before anything is sent. The
    // id goes out as a JSON number, not a string.
    jsonObjectsRequest.addProperty("payment_unic_id", utrnno.toLong())
    // dbTypes must be set before the connection is built, because the connection is handed this
    // same pipeLineResponse.
    pipeLineResponse.dbTypes = DB_TYPES.PRINT_MONITORING
    logger.writeLogByKey("============print_monitoring(16) request", jsonObjectsRequest.toString())
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
    // The message must be non-null: it is sent with message!! in both branches, so a null message
    // throws instead of reaching the handler.
    message?.what = 1
    // A nonzero errorCodeId means failure. A positive code is passed on as the message text, and a
    // negative code leaves the fields untouched. The handler is notified either way.
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============print_monitoring(16) response", responseText.toString())
      val gson = Gson()
      val response = gson.fromJson(responseText, CheckResponse::class.java)
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.message = response.msg
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  fun getAvailableBanks() {
    val `object` = JsonObject()
    pipeLineResponse.dbTypes = DB_TYPES.GET_P2P_AVAILABLE_BANKS
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    logger.writeLogByKey("============getAvailableBanks(17) request", `object`.toString())
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      // Here -3 is also copied into resultCode. Other negative codes still leave it as it was.
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.errorCodeId.toString() else if (pipeLineConnection.errorCodeId == -3) pipeLineResponse.resultCode =
        pipeLineConnection.errorCodeId.toString()
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============getAvailableBanks(17) response", responseText.toString())
      val gson = Gson()
      val response = gson.fromJson(responseText, BanksResponse::class.java)
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  fun getHumoMonitoring(card_number: String, date_begin: String, date_end: String) {
    jsonObjectsRequest = JsonObject()
    jsonObjectsRequest.addProperty("card_number", card_number)
    jsonObjectsRequest.addProperty("date_begin", date_begin)
    jsonObjectsRequest.addProperty("date_end", date_end)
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
      pipeLineResponse.result = result
      pipeLineResponse.resultCode = result.result
      responseHandler.sendMessage(message!!)
    }
  }

  fun getP2pHistory() {
    var clientId: String?
    val response = Paper.book().read<CardResponse>("client_info")
    // When no client info or cards are stored, a toast is shown and the request still goes out
    // with an empty client_id. The first card's clientId is the one used.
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
    val `object` = JsonObject()
    `object`.addProperty("client_id", clientId)
    pipeLineResponse.dbTypes = DB_TYPES.GET_P2P_HISTORY
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    logger.writeLogByKey("============get_p2p_history(23) request", `object`.toString())
    // Unlike the other calls, this one dereferences the message before sending, so a null message
    // throws before any request is made.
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
      // resultCode is the text form of the response's res field.
      pipeLineResponse.resultCode = response1.res.toString()
      pipeLineResponse.result = response1
      responseHandler.sendMessage(message!!)
    }
  }

  fun getNewsList(lang: String) {
    val `object` = JsonObject()
    `object`.addProperty("language", lang)
    pipeLineResponse.dbTypes = DB_TYPES.GET_NEWS_LIST
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    logger.writeLogByKey("============getNewsList(24) request", `object`.toString())
    // what is never set here, so the handler receives whatever value the message already carried.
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

  fun getCourseListRates() {
    jsonObjectsRequest = JsonObject()
    jsonObjectsRequest.addProperty("sub_protocol_id", SubProtocol.GET_COURSE_LIST.toString())
    pipeLineResponse.dbTypes = DB_TYPES.SUB_PROTOCOL
    logger.writeLogByKey("============active_sessions(305) request", jsonObjectsRequest.toString())
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, jsonObjectsRequest.toString(), sessionId, key)
    message?.what = 1
    if (pipeLineConnection.errorCodeId != 0) {
      // A positive error puts the connection's own message text into message, not the numeric
      // code.
      if (pipeLineConnection.errorCodeId > 0) pipeLineResponse.message =
        pipeLineConnection.message
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      logger.writeLogByKey("============course list(305) response", responseText.toString())
      val header = Gson().fromJson(responseText, CourseItemHeader::class.java)
      // CourseItemHeader carries no result field that is read here, so success is always reported
      // as "0".
      pipeLineResponse.resultCode = "0"
      pipeLineResponse.result = header
      responseHandler.sendMessage(message!!)
    }
  }

  fun getMonitoringInfo(
    card_numbers: ArrayList<String>,
    page_number: Int,
    page_item_size: String,
    start_date: String,
    end_date: String
  ) {
    val `object` = JsonObject()
    val array = JsonArray()
    // Each card number is parsed as JSON, not added as text. A digits-only entry such as "12345"
    // becomes the number 12345, while a quoted entry stays a string.
    for (cardNumber in card_numbers) array.add(
      Gson().fromJson(
        cardNumber,
        JsonElement::class.java
      )
    )
    `object`.add("card_numbers", array)
    // page_number is sent as a JSON number, but page_item_size is sent as a string.
    `object`.addProperty("page_number", page_number)
    `object`.addProperty("page_item_size", page_item_size)
    `object`.addProperty("start_date", start_date)
    `object`.addProperty("end_date", end_date)
    logger.writeLogByKey("===GET_MONITORING_INFO",`object`.toString())
    pipeLineResponse.dbTypes = DB_TYPES.GET_SV_GATE_HISTORIES
    val pipeLineConnection =
      PipeLineConnection(pipeLineResponse, `object`.toString(), sessionId, key)
    if (pipeLineConnection.errorCodeId != 0) {
      if (pipeLineConnection.errorCodeId > 0) {
        pipeLineResponse.message = pipeLineConnection.errorCodeId.toString()
      }
      responseHandler.sendMessage(message!!)
    } else {
      val responseText = pipeLineConnection.responseText
      // On success, responseText must be non-null. The !! throws before parsing if it is null.
      logger.writeLogByKey("===GET MY GET_MONITORING_INFO RESPONSE", responseText!!)
      val gson = Gson()
      val response =
        gson.fromJson(responseText, MonitoringResponse::class.java)
      pipeLineResponse.resultCode = response.result
      pipeLineResponse.message = response.msg
      pipeLineResponse.result = response
      responseHandler.sendMessage(message!!)
    }
  }

  fun getSuggestionsList() {
    var clientId: String
    val response = Paper.book().read<CardResponse>("client_info")
    // This uses the same stored lookup and empty-id fallback as getP2pHistory.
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
      // resultCode is the text form of the parsed result field.
      pipeLineResponse.resultCode = response1.result.toString()
      responseHandler.sendMessage(message!!)
    }
  }
}
