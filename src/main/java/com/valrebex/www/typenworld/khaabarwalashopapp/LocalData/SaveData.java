/*
 * Stores and reads the app's string settings (a service id, a shop id, a battery check count and a
 * permission id) in one private SharedPreferences file. Each save/get pair passes its own fixed
 * key to insertStringData or retrieveStringData, and both of those open the same file through
 * getPrefs. A value saved under one key is read back only by the matching getter.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp.LocalData;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveData {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("khaabarwala_shop_app_data", Context.MODE_PRIVATE);
    }

    public static void save_service_id(Context context, String id){
        insertStringData(context, "khaabarwala_shop_app_service_id", id);
    }

    public static String get_service_id(Context context){
        return retrieveStringData(context, "khaabarwala_shop_app_service_id");
    }

    public static void save_shop_id(Context context, String id){
        insertStringData(context, "khaabarwala_shop_app_shop_id", id);
    }

    public static String get_shop_id(Context context){
        return retrieveStringData(context, "khaabarwala_shop_app_shop_id");
    }

    public static void save_batter_checking_count(Context context, String count){
        insertStringData(context, "khaabarwala_shop_app_battery_count", count);
    }

    public static String get_batter_checking_count(Context context){
        return retrieveStringData(context, "khaabarwala_shop_app_battery_count");
    }

    public static void save_permission_id(Context context, String id){
        insertStringData(context, "khaabarwala_shop_app_permission_id", id);
    }

    public static String get_permission_id(Context context){
        return retrieveStringData(context, "khaabarwala_shop_app_permission_id");
    }


    public static void insertStringData(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a save already sees the new value.
        editor.apply(); 
    }

    public static String retrieveStringData(Context context, String key) {
        // A key never saved, or saved as null (which removes it), reads back as an empty string,
        // so these getters do not return null for a missing value.
        return getPrefs(context).getString(key, "");
    }
    
}
