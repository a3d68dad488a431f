/*
 * A plain holder grouping client_id, fio, need_update and a list of AccountInfo; every property is
 * nullable and starts as null.
 */
package uz.universalbank.universalmobileuz.base.models

import java.util.ArrayList

class ClientAccount {
    var client_id: String? = null
    var fio: String? = null
    var need_update: String? = null
    var accountArrayList: ArrayList<AccountInfo>? = null
}
