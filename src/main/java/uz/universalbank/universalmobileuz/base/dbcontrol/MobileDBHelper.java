/*
 * Keeps a local SQLite copy of a payment catalogue (service groups, services, payment detail
 * fields and reference lists) plus a stored version value, and turns rows back into model objects
 * in the user's selected language. Both constructors run createTables, which opens the writable
 * database into the shared database field. The query methods read through that field, while the
 * insert and clear methods call getWritableDatabase on each call. A refresh has to drop a table
 * with a clear method, rebuild it with createTables, then refill it with the matching insert
 * method, because an insert into a dropped table fails and is only logged. getGroupList calls
 * getServiceList once per group and keeps only the groups that have services.
 */
package uz.universalbank.universalmobileuz.base.dbcontrol;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import uz.universalbank.universalmobileuz.app.App;
import uz.universalbank.universalmobileuz.base.models.payment.CheckDBModel;
import uz.universalbank.universalmobileuz.base.models.payment.Group;
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup;
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams;
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService;
import uz.universalbank.universalmobileuz.base.models.payment.RefParam;
import uz.universalbank.universalmobileuz.base.models.payment.Service;
import uz.universalbank.universalmobileuz.utils.app.AppPreferences;
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper;
import uz.universalbank.universalmobileuz.utils.ui.Logger;

/**
 * All schema work happens in createTables, not in the empty onCreate and onUpgrade callbacks, so
 * raising DB_VERSION on its own would not change any table.
 */
public class MobileDBHelper extends SQLiteOpenHelper {

    //  DB atributes
    public static String  DB_NAME = "universal_mobile.db";
    public static int  DB_VERSION = 1;
    /**
     * Shared instance created lazily by getInstance; the constructors are public too, so other
     * code can still build separate helpers over the same file.
     */
    public static MobileDBHelper mInstance;
    /**
     * Used only by clearVersionID to record that the version table was dropped.
     */
    private Logger logger = new Logger();
    /**
     * Set by createTables, which both constructors call, and used directly by close and by every
     * query method, so those methods depend on that call having run.
     */
    private SQLiteDatabase database;



    /**
     * Opens the database file (creating it on first use) and makes sure every table exists before
     * the object is returned, so queries can run at once.
     */
    public MobileDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        createTables();
    }

    /**
     * Same work as the Context constructor, but the Activity itself is handed to the base helper,
     * whereas getInstance passes the application context.
     */
    public MobileDBHelper(Activity activity) {
        super(activity, DB_NAME, null, DB_VERSION);
        createTables();
    }

    public  void createTables() {

        // The handle is cached in database for the read methods; the insert and clear methods
        // fetch their own through getWritableDatabase.
        database = this.getWritableDatabase();

        // Each statement uses IF NOT EXISTS, so running createTables again only recreates tables
        // dropped by the clear methods and leaves existing tables, their columns and their rows as
        // they are.
        database.execSQL("CREATE TABLE IF NOT EXISTS version_code(" +
                "`version` TEXT)");

        database.execSQL("CREATE TABLE IF NOT EXISTS UsedServices(" +
                "contract_id  TEXT," +
                "icon_name   TEXT, " +
                "name  TEXT, payment_detail_code " +
                " TEXT, payment_type   TEXT, " +
                "iconStatus  TEXT)");

        // Every column here, ord included, is TEXT, so getRefParamList casts ord to integer to
        // sort numerically.
        database.execSQL("CREATE TABLE IF NOT EXISTS references_list(" +
                "ref_code TEXT, " +
                "code TEXT," +
                "name_ru TEXT," +
                "name_en TEXT," +
                "name_uzc TEXT," +
                "name_uzl TEXT, " +
                "ord TEXT)");

        // Every column is TEXT; insertPaymentDetailsList fills all 22 by position and
        // getPaymentDetails reads them back by column name.
        database.execSQL("CREATE TABLE IF NOT EXISTS payment_details(" +
                "payment_detail_code TEXT, " +
                "name_ru TEXT," +
                "hint_uzc TEXT," +
                "is_visible TEXT," +
                "param_type TEXT," +
                "name_uzl TEXT, " +
                "ord TEXT," +
                "param_length TEXT," +
                "is_need_send TEXT," +
                "hint_uzl TEXT," +
                "name_en TEXT, " +
                "hint_ru TEXT," +
                "is_read_only TEXT," +
                "hint_en TEXT," +
                "code TEXT, " +
                "mondatory TEXT," +
                "name_uzc TEXT," +
                "group_ord  TEXT," +
                "def_value  TEXT," +
                "icon_name  TEXT," +
                "level_position  TEXT," +
                "ref_code  TEXT)");

        // ord has INTEGER affinity, so the numeric text written by insertGroupsList, such as "10",
        // is stored as the number 10, and order by ord sorts 2 before 10 without a cast.
        database.execSQL("CREATE TABLE IF NOT EXISTS service_groups(" +
                "icon_name  TEXT," +
                "name_ru  TEXT," +
                "name_uzl  TEXT," +
                "service_group_code  TEXT," +
                "name_en  TEXT," +
                "name_uzc  TEXT," +
                "ord  INTEGER)");

        // ord is INTEGER here too, so getServiceList gets numeric ordering of services without a
        // cast.
        database.execSQL("CREATE TABLE IF NOT EXISTS service_types(" +
                "icon_name  TEXT," +
                "name_ru  TEXT," +
                "name_uzl  TEXT," +
                "service_group_code  TEXT," +
                "name_en  TEXT," +
                "contract_id  TEXT," +
                "payment_detail_code  TEXT," +
                "payment_type  TEXT," +
                "name_uzc  TEXT," +
                "ord  INTEGER)");

        database.execSQL("CREATE TABLE IF NOT EXISTS service_types(" +
                "icon_name  TEXT," +
                "name_ru  TEXT," +
                "name_uzl  TEXT," +
                "service_group_code  TEXT," +
                "name_en  TEXT," +
                "contract_id  TEXT," +
                "payment_detail_code  TEXT," +
                "payment_type  TEXT," +
                "name_uzc  TEXT," +
                "ord  INTEGER," +
                "min_amount  TEXT," +
                "max_amount  TEXT," +
                "info TEXT)");

    }


    /**
     * Closes the handle kept in database, then lets SQLiteOpenHelper release the one it holds.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }


    /**
     * Builds the shared helper on the first call from the activity's application context, so the
     * helper does not keep the activity alive; synchronized so that two simultaneous first calls
     * still create a single instance.
     */
    public static synchronized MobileDBHelper getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new MobileDBHelper(activity.getApplicationContext());
        }

        return mInstance;
    }





    /**
     * Tables are created by createTables from the constructors, not here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }





    /*  geting list of groups   */
    public ArrayList<PaymentGroup> getGroupList() throws SQLException {
        // distinct collapses exact duplicate rows, which repeated inserts without a drop leave
        // behind, and ord is INTEGER, so groups come back in numeric order.
        Cursor c = database.rawQuery("select distinct name_ru, name_uzc, name_uzl, name_en, service_group_code, icon_name, ord from service_groups order by ord", null);
        ArrayList<PaymentGroup> resultList = new ArrayList<>();
        ArrayList<PaymentGroup> nonEmptyServices = new ArrayList<>();
        int locale = LocaleHelper.getSelectedLang(App.context);


        // An empty table skips all the work, closes the cursor and returns an empty list.
        if ((c != null) && (c.getCount() > 0)) {
            if (c.moveToFirst()) {

                int service_group_code = c.getColumnIndex("service_group_code");
                int icon_name = c.getColumnIndex("icon_name");
                int ORD = c.getColumnIndex("ord");
                int names = 0;
                // Picks the name column by language: Russian, Uzbek Cyrillic or Uzbek Latin when
                // the code matches, and English for any other value.
                if (locale == AppPreferences.Companion.getLANG_RU()) names = c.getColumnIndex("name_ru");
                else if (locale == AppPreferences.Companion.getLANG_UC()) names = c.getColumnIndex("name_uzc");
                else if (locale == AppPreferences.Companion.getLANG_UL()) names = c.getColumnIndex("name_uzl");
                else names = c.getColumnIndex("name_en");


                do {
                    PaymentGroup group = new PaymentGroup(c.getString(service_group_code), c.getString(names), c.getString(icon_name), c.getString(ORD));
                    // An empty translated name is replaced with the Russian name from the same
                    // row.
                    if (group.name.isEmpty()) {
                        group.name = c.getString(c.getColumnIndex("name_ru"));
                    }
                    resultList.add(group);
                } while (c.moveToNext());


                // Runs one getServiceList query per group, so with 12 groups this method makes 13
                // queries in all.
                for (int i=0; i < resultList.size(); i++) {
                    resultList.get(i).setService_list(getServiceList(resultList.get(i).getGroup_code()));
                }


                // Keeps only groups that have at least one service: with groups A and B where only
                // A has rows in service_types, the result is [A].
                for (int i=0; i < resultList.size(); i++) {
                    if (resultList.get(i).getService_list().size() > 0) {
                        nonEmptyServices.add(resultList.get(i));
                    }
                }
            }
        }
        if (c != null) {
            c.close();
        }

        return nonEmptyServices;
    }



    /**
     * Reads each transaction id with its service name and logo; distinct collapses exact
     * duplicates, and an empty result returns an empty list.
     */
    public List<CheckDBModel> getChecks() throws SQLException {
        Cursor cursor = database.rawQuery("select distinct transact_id, service_name, service_logo from checks", null);
        List<CheckDBModel> checkDBModelList = new ArrayList<>();

        if (cursor.moveToFirst()) {

            do {
                CheckDBModel checkDBModel = new CheckDBModel();
                // Columns are read by position, so indexes 0, 1 and 2 must keep matching the
                // select list order.
                checkDBModel.setTransact_id(cursor.getString(0));
                checkDBModel.setService_name(cursor.getString(1));
                checkDBModel.setService_logo(cursor.getString(2));
                checkDBModelList.add(checkDBModel);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return checkDBModelList;
    }



    /**
     * Drops the whole table instead of deleting its rows, so createTables must run before
     * insertGroupsList. Only this clear method catches and logs errors; the other clear methods
     * let them reach the caller.
     */
    public void clearGroupListTable(){
        try {
        	getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'service_groups'");
        }catch (Exception e){
            Log.d("=====delete",e.getMessage());
        }
    }


    public void clearServiceListTable(){
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'service_types'");
    }

    public void clearPaymentDetailTable(){
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'payment_details'");
    }

    public void clearRefParamTable(){
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'references_list'");
    }



    /**
     * Each item is a separate statement on getWritableDatabase with no surrounding transaction, so
     * rows commit one by one, and a failing row is logged and skipped while the later rows still
     * go in.
     */
    public void insertGroupsList(List<Group> groupList){
        for (int i =0; i<groupList.size(); i++){

            try {
                // service_groups has no key or unique constraint, so OR REPLACE never finds a
                // conflict and each call appends rows. String.valueOf turns a null field into the
                // text "null", and missing translations fall back to name_ru through
                // checkLanguage.
                getWritableDatabase().execSQL("INSERT or replace INTO service_groups " +
                        "(icon_name,name_ru,name_uzl,service_group_code,name_en,name_uzc,ord) "+

                        "VALUES(?,?,?,?,?,?,?);",
                        new Object[]{String.valueOf(groupList.get(i).getIcon_name()), String.valueOf(groupList.get(i).getName_ru()),
                        String.valueOf(checkLanguage(groupList.get(i).getName_uzl(), groupList.get(i).getName_ru())), String.valueOf(groupList.get(i).getService_group_code()),
                        String.valueOf(checkLanguage(groupList.get(i).getName_en(), groupList.get(i).getName_ru())),
                        String.valueOf(checkLanguage(groupList.get(i).getName_uzc(), groupList.get(i).getName_ru())), String.valueOf(groupList.get(i).getOrder())});


            }catch (Exception e){
                Log.d("EXX",e.getMessage());
            }

        }

    }


    /**
     * min_amount, max_amount and info are not written here. Any row that fails is logged and
     * dropped.
     */
    public void insertServiceList(List<Service> serviceList){
        // Same row-by-row pattern as insertGroupsList; service_types also has no unique
        // constraint, so OR REPLACE appends as well.
        for (int i =0; i<serviceList.size(); i++){
            try {
                // name_ru is stored as given, while the English and both Uzbek names fall back to
                // it when they are null or empty.
                getWritableDatabase().execSQL("INSERT or replace INTO service_types " +
                        "(icon_name,name_ru,name_uzl,service_group_code,name_en,contract_id," +
                        "payment_detail_code,payment_type,name_uzc,ord)" +
                        "VALUES(?,?,?,?,?,?,?,?,?,?);",
                        new Object[]{String.valueOf(serviceList.get(i).getIcon_name()),
                        String.valueOf(serviceList.get(i).getName_ru()),
                        String.valueOf(checkLanguage(serviceList.get(i).getName_uzl(), serviceList.get(i).getName_ru())), String.valueOf(serviceList.get(i).getService_group_code()),
                        String.valueOf(checkLanguage(serviceList.get(i).getName_en(), serviceList.get(i).getName_ru())),
                        String.valueOf(serviceList.get(i).getContract_id()),
                        String.valueOf(serviceList.get(i).getPayment_detail_code()),
                        String.valueOf(serviceList.get(i).getPayment_type()),
                        String.valueOf(checkLanguage(serviceList.get(i).getName_uzc(), serviceList.get(i).getName_ru())),
                        String.valueOf(serviceList.get(i).getOrder())});
            }catch (Exception e){
                Log.d("EXX", "insertServiceList", e);
            }
        }

    }


    /**
     * Uses plain INSERT, so loading the same list twice without clearPaymentDetailTable and
     * createTables in between stores every field twice, and getPaymentDetails then returns both
     * copies.
     */
    public void insertPaymentDetailsList(List<PaymentParams> paymentDetailsList ){
        for (int i =0; i<paymentDetailsList.size(); i++){
            try{
                // The 22 columns and 22 values are matched by position: param_length takes
                // getParam_lenght and is_need_send takes getIs_required. Each hint falls back to
                // hint_ru and each name falls back to name_ru.
                getWritableDatabase().execSQL("INSERT INTO payment_details "
                        + "(payment_detail_code,name_ru,hint_uzc,"
                        +"is_visible,param_type,name_uzl,"
                        +"ord,param_length,is_need_send"
                        +",hint_uzl,name_en,hint_ru,"
                        +"is_read_only,hint_en,"
                        +"code, mondatory,name_uzc,"
                        +"group_ord,def_value,icon_name,"
                        +"level_position,ref_code)"


                        +"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                        new Object[]{String.valueOf(paymentDetailsList.get(i).getPayment_detail_code()),
                        String.valueOf(paymentDetailsList.get(i).name_ru),
                        String.valueOf(checkLanguage(paymentDetailsList.get(i).hint_uzc, paymentDetailsList.get(i).hint_ru)),

                        String.valueOf(paymentDetailsList.get(i).getIs_visible()),
                        String.valueOf(paymentDetailsList.get(i).getParam_type()),
                        String.valueOf(checkLanguage(paymentDetailsList.get(i).name_uzl, paymentDetailsList.get(i).name_ru)),

                        String.valueOf(paymentDetailsList.get(i).getOrd()),
                        String.valueOf(paymentDetailsList.get(i).getParam_lenght()),
                        String.valueOf(paymentDetailsList.get(i).getIs_required()),

                        String.valueOf(checkLanguage(paymentDetailsList.get(i).hint_uzl, paymentDetailsList.get(i).hint_ru)),
                        String.valueOf(checkLanguage(paymentDetailsList.get(i).name_en, paymentDetailsList.get(i).name_ru)),
                        String.valueOf(paymentDetailsList.get(i).hint_ru),

                        String.valueOf(paymentDetailsList.get(i).getIs_read_only()),
                        String.valueOf(checkLanguage(paymentDetailsList.get(i).hint_en, paymentDetailsList.get(i).hint_ru)),
                        String.valueOf(paymentDetailsList.get(i).getCode()),

                        String.valueOf(paymentDetailsList.get(i).getMondatory()),
                        String.valueOf(checkLanguage(paymentDetailsList.get(i).name_uzc, paymentDetailsList.get(i).name_ru)),
                        String.valueOf(paymentDetailsList.get(i).getGroup_ord()),

                        String.valueOf(paymentDetailsList.get(i).getDef_value()),
                        String.valueOf(paymentDetailsList.get(i).getIcon_name()),
                        String.valueOf(paymentDetailsList.get(i).getLevel_position()),

                        String.valueOf(paymentDetailsList.get(i).getRef_code())}
                        );

            }catch (Exception e ){
                Log.d("EXX", "insertPaymentDetailsList", e);
            }

        }
    }



    /**
     * Returns the services of one group in INTEGER ord order, without distinct, so duplicate rows
     * in service_types are returned twice. getGroupList calls this once for each group.
     */
    public ArrayList<PaymentService> getServiceList(String group_code) throws SQLException{
        String sql = "select * from service_types where service_group_code = ? order by ord";
        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(group_code)});

        ArrayList<PaymentService> resultList = new ArrayList<>();
        int locale = LocaleHelper.getSelectedLang(App.context);

        if ((c != null) && (c.getCount() > 0)) {
            if (c.moveToFirst()) {
                int icon_name = c.getColumnIndex("icon_name");
                int contract_id = c.getColumnIndex("contract_id");
                int payment_detail_code = c.getColumnIndex("payment_detail_code");
                int payment_type = c.getColumnIndex("payment_type");
                int ORD = c.getColumnIndex("ord");
                int nameIndex = 0;
                if(locale == AppPreferences.Companion.getLANG_RU()) nameIndex = c.getColumnIndex("name_ru");
                else if(locale == AppPreferences.Companion.getLANG_UC()) nameIndex = c.getColumnIndex("name_uzc");
                else if(locale == AppPreferences.Companion.getLANG_UL()) nameIndex = c.getColumnIndex("name_uzl");
                else nameIndex = c.getColumnIndex("name_en");
                do {

                    // contract_id is a TEXT column read with getInt, so a stored "1201" becomes
                    // 1201.
                    PaymentService group = new PaymentService(c.getString(icon_name),
                            c.getInt(contract_id), c.getString(payment_detail_code),
                            c.getString(payment_type), c.getString(ORD), c.getString(nameIndex));

                    // An empty translated name falls back to name_ru from the same row, as in
                    // getGroupList.
                    if(group.nameIndex.isEmpty()) {
                        group.setNameIndex(c.getString(c.getColumnIndex("name_ru")));
                    }

                    resultList.add(group);

                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }

        return resultList;
    }


    /**
     * The argument is bound as text and compared with the TEXT column, so "0012" does not match a
     * stored "12". Returns null when no row matches.
     */
    public PaymentService getServiceByContract_id(String contract_id){
        String sql = "select * from service_types where contract_id= ? ";
        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(contract_id)});
        PaymentService group = null;
        int locale = LocaleHelper.getSelectedLang(App.context);

        if ((c != null) && (c.getCount() > 0)) {
            if (c.moveToFirst()) {
                int icon_name = c.getColumnIndex("icon_name");
                int contract_id_ = c.getColumnIndex("contract_id");
                int payment_detail_code = c.getColumnIndex("payment_detail_code");
                int payment_type = c.getColumnIndex("payment_type");
                int ORD = c.getColumnIndex("ord");
                int max_amount = c.getColumnIndex("max_amount");
                int min_amount = c.getColumnIndex("min_amount");

                int nameIndex = 0;
                if(locale == AppPreferences.Companion.getLANG_RU()) nameIndex = c.getColumnIndex("name_ru");
                else if(locale == AppPreferences.Companion.getLANG_UC()) nameIndex = c.getColumnIndex("name_uzc");
                else if(locale == AppPreferences.Companion.getLANG_UL()) nameIndex = c.getColumnIndex("name_uzl");
                else nameIndex = c.getColumnIndex("name_en");
                // When several rows share the contract_id, each pass replaces group, so the last
                // row the query returns wins.
                do {
                    group = new PaymentService(c.getString(icon_name),
                            c.getInt(contract_id_),
                            c.getString(payment_detail_code),
                            c.getString(payment_type), c.getString(ORD),
                            c.getString(nameIndex));
                    if(group.nameIndex.isEmpty()) {
                        group.setNameIndex(c.getString(c.getColumnIndex("name_ru")));
                    }
                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }

        return group;
    }



    /**
     * Returns the input fields of one payment_detail_code; an unknown code gives an empty list.
     */
    public ArrayList<PaymentParams> getPaymentDetails(String code) throws SQLException{
        // ord is a TEXT column here, so it is cast to sort numerically: "2" comes before "10".
        String sql = "select * from payment_details where payment_detail_code = ? order by cast(ord as integer) ";
        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(code)});
        ArrayList<PaymentParams> resultList = new ArrayList<>();
        int locale = LocaleHelper.getSelectedLang(App.context);

        if ((c != null) && (c.getCount() > 0)) {
            if (c.moveToFirst()) {
                int payment_detail_code = c.getColumnIndex("payment_detail_code");
                int is_visible = c.getColumnIndex("is_visible");
                int param_type = c.getColumnIndex("param_type");
                int ord = c.getColumnIndex("ord");
                int param_length = c.getColumnIndex("param_length");
                int is_need_send = c.getColumnIndex("is_need_send");
                int is_read_only = c.getColumnIndex("is_read_only");
                int code_ = c.getColumnIndex("code");
                int mondatory = c.getColumnIndex("mondatory");
                int group_ord = c.getColumnIndex("group_ord");
                int def_value = c.getColumnIndex("def_value");
                int icon_name = c.getColumnIndex("icon_name");
                int level_position = c.getColumnIndex("level_position");
                int nameIndex = 0, hintIndex = 0;
                int ref_code = c.getColumnIndex("ref_code");
                // The language order differs from the other readers here: any value other than
                // Russian, Uzbek Latin or English selects the Uzbek Cyrillic name and hint
                // columns.
                if(locale == AppPreferences.Companion.getLANG_RU()) nameIndex = c.getColumnIndex("name_ru");
                else if(locale == AppPreferences.Companion.getLANG_UL()) nameIndex = c.getColumnIndex("name_uzl");
                else if(locale == AppPreferences.Companion.getLANG_EN()) nameIndex = c.getColumnIndex("name_en");
                else nameIndex = c.getColumnIndex("name_uzc");

                if(locale == AppPreferences.Companion.getLANG_RU()) hintIndex = c.getColumnIndex("hint_ru");
                else if(locale == AppPreferences.Companion.getLANG_UL()) hintIndex = c.getColumnIndex("hint_uzl");
                else if(locale == AppPreferences.Companion.getLANG_EN()) hintIndex = c.getColumnIndex("hint_en");
                else hintIndex = c.getColumnIndex("hint_uzc");

                do {

                    // Names and hints are not replaced here when empty; the insert already stored
                    // Russian text in place of empty translations.
                    PaymentParams group = new PaymentParams(c.getString(payment_detail_code),
                            c.getString(is_visible),  c.getString(param_type), c.getString(ord),
                            c.getString(param_length),  c.getString(is_need_send), c.getString(is_read_only),
                            c.getString(code_) , c.getString(mondatory), c.getString(group_ord),
                            c.getString(def_value), c.getString(icon_name), c.getString(level_position),
                            c.getString(nameIndex), c.getString(hintIndex), c.getString(ref_code));
                    resultList.add(group);

                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }



        return resultList;
    }


    /**
     * Plain INSERT with one statement per item and no transaction; a failing item is logged and
     * the remaining items still go in.
     */
    public void insertRefParamList(List<RefParam> list){
        for(int i = 0; i < list.size(); i++) {

            try{
                getWritableDatabase().execSQL("INSERT INTO references_list " +
                        "(ref_code, code, name_ru, name_en, name_uzc, name_uzl, ord)" +
                        "VALUES(?,?,?,?,?,?,?);",
                        new Object[]{String.valueOf(list.get(i).getRef_code()), String.valueOf(list.get(i).getCode()), String.valueOf(list.get(i).getName_ru()),
                        String.valueOf(checkLanguage(list.get(i).getName_en(), list.get(i).getName_ru())),
                        String.valueOf(checkLanguage(list.get(i).getName_uzc(), list.get(i).getName_ru())),
                        String.valueOf(checkLanguage(list.get(i).getName_uzl(), list.get(i).getName_ru())),

                        String.valueOf(list.get(i).getOrder())});

            }catch (Exception e){
                Log.d("EXX", "insertRefParamList", e);
            }
        }


    }


    public ArrayList<RefParam> getRefParamList(String ref_code, String filter){
        String sql;
        String[] args;
        // A null filter returns every entry of ref_code; otherwise only codes that start with
        // filter are returned.
        if (filter == null) {
            sql = "select * from references_list t where t.ref_code = ? " +
                    " order by cast(t.ord as integer) ";
            args = new String[]{String.valueOf(ref_code)};
        } else {
            // references_list.ord is TEXT as well, so it is cast to sort numerically.
            sql = "select * from references_list t where t.ref_code = ? " +
                    "and t.code like ? " +
                    " order by cast(t.ord as integer) ";
            // Prefix match: filter "12" becomes "12%" and matches "12" and "125" but not "312".
            // LIKE also treats % and _ inside filter as wildcards and ignores ASCII letter case.
            args = new String[]{String.valueOf(ref_code), filter + "%"};
        }
        Cursor c = database.rawQuery(sql, args);
        ArrayList<RefParam> resultList = new ArrayList<>();
        int locale = LocaleHelper.getSelectedLang(App.context);


        if ((c != null) && (c.getCount() > 0)) {
            if (c.moveToFirst()) {
                int ref_code_ = c.getColumnIndex("ref_code");
                int code = c.getColumnIndex("code");
                int order = c.getColumnIndex("ord");
                int nameIndex = 0;
                // Unknown language values fall to name_en, and empty names are not replaced in
                // this method.
                if(locale == AppPreferences.Companion.getLANG_RU()) nameIndex = c.getColumnIndex("name_ru");
                else if(locale == AppPreferences.Companion.getLANG_UC()) nameIndex = c.getColumnIndex("name_uzc");
                else if(locale == AppPreferences.Companion.getLANG_UL()) nameIndex = c.getColumnIndex("name_uzl");
                else  nameIndex = c.getColumnIndex("name_en");

                do {
                    RefParam group = new RefParam(c.getString(ref_code_),
                            c.getString(code),  c.getString(order ), c.getString(nameIndex));
                    resultList.add(group);

                } while (c.moveToNext());
            }
        }

        if (c != null) {
            c.close();
        }





        return resultList;
    }





    /*   version id table operations  */

    public Integer getVersionId() {
        // Any failure returns 0, such as a version_code table dropped by clearVersionID or an
        // empty one.
        Cursor cursor = null;
        Integer version = 0;


        try {
            cursor = database.rawQuery("SELECT version FROM version_code", null);
            // The result of moveToFirst is ignored: on an empty table getInt has no current row
            // and throws, and the catch turns that into 0.
            cursor.moveToFirst();
            // The TEXT value is read as an int, so a stored "57" gives 57. With several rows, the
            // first row SQLite returns is used.
            version = cursor.getInt(0);
            cursor.close();

        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
        return version;
    }

    /**
     * Appends a row and never replaces one, so keeping a single version means clearVersionID, then
     * createTables, then this insert. Without createTables the insert fails and is only logged.
     */
    public void insertVersionID(String verison) {

        try{
            getWritableDatabase().execSQL("INSERT INTO version_code " +
                    "(version)" +
                    "VALUES(?);", new Object[]{String.valueOf(verison)});
        }catch (Exception e ){
            Log.d("EXX", "insertVersionID", e);
        }
    }

    /**
     * Drops the table, so getVersionId returns 0 until createTables and insertVersionID run again;
     * exceptions here are not caught.
     */
    public void clearVersionID(){
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'version_code'");
        logger.writeLog("data deleted from version table---------------------------------------");
    }


    /**
     * Returns standart when lang is null or empty, otherwise lang with every apostrophe changed to
     * a backtick: "it's" becomes "it`s". The fallback is returned unchanged, so a Russian fallback
     * keeps its apostrophes, and a null standart stays null.
     */
    public String checkLanguage(String lang, String standart) {
        String res;
        if (lang == null || lang.isEmpty()) {
            res = standart;
        }
        else {
            res = lang.replaceAll("'", "`");
        }
        return res;
    }


}
