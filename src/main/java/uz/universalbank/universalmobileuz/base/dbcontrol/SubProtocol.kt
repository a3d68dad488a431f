/*
 * Lists numbered sub-protocol operations; each entry stores its code as a decimal string, and
 * toString returns that code instead of the entry name.
 */
package uz.universalbank.universalmobileuz.base.dbcontrol

enum class SubProtocol(id: Int) {
    GET_PURSE_LIST(200),
    SAVE_PURSE(201),
    RENAME_PURSE(202),
    PURSE_SET_STATE(203),
    Get_Full_Info_By_Passport(204),
    Get_Account_Report_Request_List(205),
    Add_Account_Report_Request(206),
    Get_Account_List(207),
    Add_credit_by_loan_UID(221),
    Get_local_monitoring(222),
    GET_NPS_LIST(209),
    GET_NPS_DETAILS(210),
    RESET_PIN(220),
    INVITE_CLIENT(227),
    CONNECT_SMS_NOTIFICATION_TO_CARD(232),
    GET_HUMO_LIMITS(246),
    SET_HUMO_LIMITS(245),
    DELETE_HUMO_LIMITS(251),
    GET_HUMO_LIMIT_PARAMS(248),
    Get_User_Devices(264),
    Start_Delete_User_Device(265),
    Finish_Delete_User_Device(266),
    Save_Cheque(267),
    Delete_Cheque(268),
    Get_Saved_Cheques_List(269),
    Build_Check_By_Contract_Id(270),
    Added_Card_Activate_Sms(291),
    identification_profil(300),
    get_document_info(301),
    Finish_Registration_Test(293),
    FISCAL_CHECK(304),
    Added_Card_Activate_Action(292),
    GET_COURSE_LIST(305);

    /**
     * Codes are not in declaration order and no two entries share one. For example,
     * RESET_PIN.toString() gives "220" and GET_NPS_LIST gives "209", while name still returns the
     * identifier.
     */
    private var id: String
    override fun toString(): String {
        return id.toString()
    }

    init {
        this.id = id.toString()
    }
}
