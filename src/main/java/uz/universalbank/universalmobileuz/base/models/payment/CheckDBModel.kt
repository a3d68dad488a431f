package uz.universalbank.universalmobileuz.base.models.payment

/**
 * A row of the local checks table.
 */
class CheckDBModel {
    var transact_id: String? = null
    var service_name: String? = null
    var service_logo: String? = null
}
