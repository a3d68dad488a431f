/*
 * Mutable holder of thirteen nullable string fields, each null until set; MonitoringResponse
 * carries a list of these as its entries.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.model

class MonitoringAllModel{
    var transact_id:String? = null
    var date_time:String? = null
    /**
     * Amounts are strings here, so any arithmetic must parse them and handle null first.
     */
    var amount:String? = null
    var provider_amount:String? = null
    var commission_amount:String? = null
    var currency_code:String? = null
    var service_type:String? = null
    var service_type_name:String? = null
    var provider_name:String? = null
    var date_birth:String? = null
    var card_number:String? = null
    var icon_name:String? = null
    var contract_id:String? = null
}
