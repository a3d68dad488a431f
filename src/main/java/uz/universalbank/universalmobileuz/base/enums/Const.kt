/*
 * Gathers shared constants: string keys for intent extras and stored values, negative action and
 * error codes, small numeric type selectors, card-type codes, and a server address and port. Every
 * member is a compile-time constant except NEED_SMS_NOTIFICATION, which is a mutable global shared
 * by every reader.
 */
package uz.universalbank.universalmobileuz.base.enums

object Const {
    const val EXTRA_PAYMENT_SERVICE = "payment_service"
    const val EXTRA_PAYMENT_PARAMS = "extra_payment_params"
    const val KEY_OPERATION_ID = "oper_id"
    const val KEY_VERSION_ID = "version_id"
    const val EXTRA_PIN_TYPE = "ppin_type"
    const val EXTRA_REQUIRE_PIN = "require_pin"
    const val EXTRA_REQUIRE_PIN_VAL = 1

    const val KEY_USER_PHONE = "userPhone"
    const val KEY_USER_PIN = "userPin"
    const val KEY_USER_KEY = "userKey"
    const val KEY_VERSION = "db_version"
    const val SET_NEW_PIN = "SET_NEW_PIN"
    const val PRIMARY_CARD_NUMBER = "primary_card"
    const val MAIN_PIN = "MAIN_PIN"
    const val KEY_USER_PASSWORD = "userPassword"
    const val KEY_SESSION_ID = "sessionId"
    /**
     * Action codes run from -100 to -102, so they never overlap the 0 to 2 values used by the
     * TYPE_ and PIN_ constants.
     */
    const val ACTION_MAIN_PIN = -101
    const val ACTION_GOTO_MAIN = -100
    const val ACTION_GOTO_SIGN_IN = -102
    const val KEY_DATE = "date"
    /**
     * VISA and MASTER share the code "TET", so matching on that code cannot tell them apart;
     * UZCARD and HUMO each have their own code.
     */
    const val CARD_TYPE_VISA = "TET"
    const val CARD_TYPE_UZCARD = "SV"
    const val CARD_TYPE_MASTER = "TET"
    const val CARD_TYPE_HUMO = "GL"
    const val SUGG_TEXT = "suggestion_text"
    const val CONFIRM_SMS = "confirm_sms"
    const val ACTIVATE_CARD = "activate_card"
    const val IS_DEFAULT = "is_default"
    const val TEMP_DATA = "temp_data"
    const val EXTRA_CARD = "extra_card"
    const val CARD_NAME = "card_name"
    const val CLIENT_TYPE_ID = "client_type_id"
    /**
     * Same value as KEY_CARD_NUMBER, so either name reads and writes the same extra.
     */
    const val CARD_NUMBER = "card_number"
    const val CONFIRM_FORGOT_PASSWORD = "forgot_password"
    /**
     * Both address constants hold the same host name, so code using either one reaches the same
     * host.
     */
    const val SERVER_ADDRESS_HOST = "mobile-gateway.example"
    const val SERVER_ADDRESS_IP = "mobile-gateway.example"
    const val SERVER_PORT = 9080
    const val KEY_TRANSFER_AMOUNT = "key_transfer_amount"

    const val KEY_CARD_NUMBER = "card_number"
    const val EXPIRE_DATE = "expire_date"
    const val USER_NAME = "user_name"
    const val EMAIL = "email"
    const val CONFIRM_SIGN_IN = "confirm_sign_in"
    const val TERMINATE_DEVICE = "terminate_device"
    const val CONFIRM_SIGN_UP = "confirm_sign_up"
    const val RESET_PIN = "reset_pin"
    const val TERM = "term"
    const val TRANSFER = "transfer"
    const val CONFIRM_ADD_CARD = "confirm_add_card"
    const val BACKGROUND = "background"
    const val DEPOSIT_KEY = "deposit_key"
    const val EXTRA_RATES_LIST = "RATES_LIST"
    const val EXTRA_RATES_DATE = "RATES_DATE"
    const val CONVERSION_CURRENCY = "currency_code"
    /**
     * Same value as KEY_AMOUNT, so in one Bundle these two keys overwrite each other.
     */
    const val CONVERSION_AMOUNT = "amount"
    const val SUCCESS_AMOUNT = "success_amount"
    const val SUCCESS_CURRENCY = "success_currency"
    const val SUCCESS_HEADER = "success_header"
    const val SUCCESS_TRANSACT_ID = "success_transact_id"
    const val KEY_AMOUNT = "amount"
    const val KEY_SUM = "sum"
    const val KEY_REASON = "reason"
    const val HAS_PAYMENTS = "HAS_PAYMENTS"
    const val KEY_SENDER_CARD = "sender_card"
    const val KEY_SENDER_CARD_NUMB = "sender_card_number"
    const val KEY_CLIENT_ID = "client_id"
    const val KEY_LOGIN = "login"
    const val KEY_DEPOSIT_ID = "deposit_id"
    const val KEY_CLIENT_INFO = "client_info"
    const val KEY_DEPO_PAGE_NUMBER = "deposits_page_number"
    const val KEY_DEPO_TYPE = "deposit_type"
    const val KEY_RECEIVER_CARD = "receiver_card"
    const val KEY_RECEIVER_CARD_NUMB = "receiver_card_number"
    const val EXTRA_CREDIT = "extra_credit"
    const val EXTRA_DEPOSIT = "extra_deposit"
    const val EXTRA_MY_DEPOSIT = "my_deposit"
    const val TEMP_ID = "TEMP_ID"
    const val PERCENTAGE = "PERCENTAGE"
    const val NEWPASSWORD = "NEW PASSWORD"
    const val DEPOSIT_AMOUNT = "DEPOSIT_AMOUNT"
    const val KEY_MINIMUM_AMOUNT = "minimum_p2p"
    const val KEY_MAXIMUM_AMOUNT = "maximum_p2p"
    const val KEY_PAYMENT_HEADER = "key_payment-header"
    const val CONVERSION_FIRST_CARD = "from_card"
    const val CONVERSION_SECOND_CARD = "to_card"
    const val KEY_LANGUAGE_ID = "language_id"
    /**
     * -3 does not clash with the -100 to -102 action codes.
     */
    const val ERROR_NETWORK = -3
    /**
     * Rate types run from 0 to 2: CBU, purchasing, selling.
     */
    const val TYPE_CBU = 0
    const val TYPE_PURCHASING = 1
    const val TYPE_SELLING = 2
    const val PIN_LOCK = 1
    const val PIN_CONFIRM_SMS = 2
    /**
     * Starts as "N" and can be reassigned at run time; because it is a var on an object, every
     * reader sees the latest value.
     */
    var NEED_SMS_NOTIFICATION = "N"
}
