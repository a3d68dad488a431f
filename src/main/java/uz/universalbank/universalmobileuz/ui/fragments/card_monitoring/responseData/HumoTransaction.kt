package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData

/**
 * One Humo operation under the processing's own field names. TRAN_DATE_TIME is
 * "dd.MM.yyyy HH:mm:ss"; amounts are in hundredths. credit and viewType are set by the screens.
 */
data class HumoTransaction(
    var TRAN_TYPE: String? = null,
    var AMOUNT_NET: String? = null,
    var TRAN_AMT: String? = null,
    var TRAN_DATE_TIME: String? = null,
    var TRAN_CCY: String? = null,
    var ABVR_NAME: String? = null,
    var ADD_INFO: String? = null,
    var INTERNAL_NO: String? = null,
    var CARD: String? = null,
    var MERCHANT: String? = null,
    var CITY: String? = null
) {
    @Transient
    var credit: Boolean = false

    @Transient
    var viewType: Int? = null
}
