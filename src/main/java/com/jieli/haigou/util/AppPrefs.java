/*
 * Persists app settings and cached user data in SharedPreferences. Most values go through
 * saveObject and loadObject, which store each object as a Java-serialized, Base64-encoded string
 * under a key in the "xiaorong" file. Simple flags are plain booleans in their own small files
 * ("isOnle", "isSplash", "GESTURE_PSD" and others). Setters such as setUserPwd, setUserHeadUrl and
 * setToDate read the stored value, change it and save the whole value back. Every write uses
 * commit, so it finishes on the calling thread before the method returns.
 */
package com.jieli.haigou.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jieli.haigou.ui.bean.GProvinceData;
import com.jieli.haigou.ui.bean.IdCardData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.RenZhengData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

/**
 * 管理设置项
 */
public class AppPrefs {

    /**
     * The URL is kept as a serialized String, so it must be read back through getBaseUrl or
     * loadObject, not with a plain getString.
     */
    public static void setBaseUrl(Context context, String url) {
        saveObject(context, url, "baseUrl");
    }

    public static String getBaseUrl(Context context) {
        return (String) loadObject(context, "baseUrl");
    }

    public static void setUserAmount(Context context, String amount) {
        saveObject(context, amount, "userAmount");
    }

    public static String getUserAmount(Context context) {
        return (String) loadObject(context, "userAmount");
    }

    public static void setNonalMoney(Context context, String amount) {
        saveObject(context, AppUtils.formatDecimal((amount)), "nonalMoney");
    }

    public static String getNonalMoney(Context context) {
        return (String) loadObject(context, "nonalMoney");
    }

    /**
     * Flag lives in the "isOnle" file, apart from the serialized values; commit's success result
     * is ignored.
     */
    public static void setChangeOnline(Context context, boolean isClick) {
        SharedPreferences preferences = context.getSharedPreferences("isOnle", 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("changeOnline", isClick);

        editor.commit();
    }

    public static void setShowYanshiDialog(Context context, boolean isClick) {
        SharedPreferences preferences = context.getSharedPreferences("isOnle", 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("showyanshidialog", isClick);

        editor.commit();
    }

    public static boolean isShowYanshiDialog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isOnle", 0);
        return preferences.getBoolean("showyanshidialog", false);
    }


    /**
     * Defaults to true when never set, while isShowYanshiDialog defaults to false.
     */
    public static boolean isChangeOnline(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isOnle", 0);
        return preferences.getBoolean("changeOnline", true);
    }

    /**
     * Stores false, so isFirstLaunch returns false from then on.
     */
    public static void markSplashShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isSplash", 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("isSplash", false);

        editor.commit();
    }

    /**
     * Reads the "isSplash" key from the "is_frist_home" file, which is a different file from the
     * one markSplashShown writes, so the result stays true until false is stored in that file.
     */
    public static boolean isFirstHome(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("is_frist_home", 0);
        return preferences.getBoolean("isSplash", true);
    }

    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isSplash", 0);
        return preferences.getBoolean("isSplash", true);
    }

    /**
     * Defaults to true until false is stored under "isHigh" in the "ISFIRST_HIGH" file.
     */
    public static boolean isHighFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ISFIRST_HIGH", 0);
        return preferences.getBoolean("isHigh", true);
    }

    public static String getPackageType(Context context) {
        return (String) loadObject(context, "packageType");
    }

    public static void setPackageType(Context context, String type) {
        saveObject(context, type, "packageType");
    }

    /**
     * UserData must be Serializable; otherwise saveObject swallows the exception and the previous
     * stored user stays.
     */
    public static void setUser(Context context, UserData user) {
        saveObject(context, user, "User");
    }

    /**
     * Appends to the stored text rather than replacing it: with "a" stored, passing "b" saves
     * "ab". Passing null saves a serialized null, which reads back as null and so clears the
     * value.
     */
    public static void setToDate(Context context, String date) {
        String toDate = getToDate(context);
        if (date != null) {
            toDate = toDate == null ? date : toDate + date;
        } else {
            toDate = date;
        }
        saveObject(context, toDate, "to_date");
    }

    /**
     * Does nothing when no user is stored; otherwise it changes the loaded copy and rewrites the
     * whole User entry.
     */
    public static void setUserPwd(Context context, String pwd) {
        UserData user = getUser(context);
        if (user != null) {
            user.setPwd(pwd);
            setUser(context, user);
        }
    }

    public static void setUserHeadUrl(Context context, String headUrl) {
        UserData user = getUser(context);
        if (user != null) {
            user.setHeadUrl(headUrl);
            setUser(context, user);
        }
    }

    public static UserData getUser(Context context) {
        return (UserData) loadObject(context, "User");
    }

    public static void setGoodPayType(Context context, String type) {
        saveObject(context, type, "good_pay_type");
    }

    public static String getToDate(Context context) {
        return (String) loadObject(context, "to_date");
    }

    /**
     * Kept in the "GESTURE_PSD" file, defaulting to false in isReference.
     */
    public static void setReference(Context context, boolean isReference) {
        SharedPreferences preferences = context.getSharedPreferences("GESTURE_PSD", 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("isReference", isReference);

        editor.commit();
    }

    public static boolean isReference(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("GESTURE_PSD", 0);
        return preferences.getBoolean("isReference", false);
    }

    /**
     * 用户身份证信息
     */
    public static void setIdCardData(Context context, IdCardData idCardData) {
        saveObject(context, idCardData, "IdCardData");
    }

    /**
     * A null argument is ignored and the old value stays; clearKey("UserStaticData", ...) is the
     * way to remove it.
     */
    public static void setUserStaticData(Context context, UserStaticData userStaticData) {
        if (userStaticData != null) {
            saveObject(context, userStaticData, "UserStaticData");
        }
    }

    public static UserStaticData getUserStaticData(Context context) {
        return (UserStaticData) loadObject(context, "UserStaticData");
    }

    public static void setUserRenzheng(Context context, RenZhengData data) {
        if (data != null) {
            saveObject(context, data, "UserRenzhengData");
        }
    }

    public static RenZhengData getUserRenzheng(Context context) {
        return (RenZhengData) loadObject(context, "UserRenzhengData");
    }


    /**
     * The list and its elements must be serializable; a null list is saved as a serialized null
     * and reads back as null.
     */
    public static void setProvinceList(Context context, List<GProvinceData> list) {
        saveObject(context, list, "GProvinceData");
    }

    /**
     * The cast is unchecked, so a wrong element type only fails with ClassCastException when an
     * element is used.
     */
    public static List<GProvinceData> getProvinceList(Context context) {
        return (List<GProvinceData>) loadObject(context, "GProvinceData");
    }

    /**
     * The first argument is a key name, cleared together with a fixed set of keys in "xiaorong";
     * the User entry and the boolean flag files are left as they are.
     */
    public static void clearUserData(String date, Context context) {
        clearKey(date, context);
        clearKey("fixedVoucherId", context);
        clearKey("tempVoucherId", context);
        clearKey("couponId", context);
        clearKey("UserStaticData", context);
        clearKey("UserRenzhengData", context);
    }

    /**
     * Writes "" instead of removing the key; loadObject treats an empty string as absent and
     * returns null.
     */
    public static void clearKey(String date, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("xiaorong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(date, "");
        editor.commit();
    }

    /**
     * Returns null unless a DataType was saved under "dataType".
     */
    public static DataType getDataType(Context context) {
        return (DataType) loadObject(context, "dataType");
    }

    /**
     * 读取数据
     *
     * @param context
     * @param key     记录标记
     */
    public static Object loadObject(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("xiaorong", Context.MODE_PRIVATE);
        // The "" default makes a missing key and a cleared key behave the same: both skip decoding
        // and return null.
        String object = preferences.getString(key, "");
        if (!TextUtils.isEmpty(object)) {
            // Reverses saveObject by Base64-decoding first and then deserializing; a
            // ClassNotFoundException, a corrupt stream or another IOException is printed and the
            // method falls through to null.
            byte[] base64 = Base64.decodeBase64(object.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                try {
                    // The object is returned untyped, and each getter casts it, so a value stored
                    // under the same key with a different type fails there with
                    // ClassCastException.
                    return ois.readObject();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 保存数据
     *
     * @param context
     * @param t       泛型对象
     * @param key     记录标记
     */
    public static <T> void saveObject(Context context, T t, String key) {
        SharedPreferences preferences = context.getSharedPreferences("xiaorong", Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // A new ObjectOutputStream per call writes its own stream header, so each stored value
            // can be decoded on its own by loadObject.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(t);
            // Base64 output is plain ASCII, so turning it into a String with the default charset
            // does not change it.
            String base64New = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, base64New);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
