/*
 * Collects static Android helpers: number and amount formatting, phone and separator text
 * handling, screen-size math, package, process and network queries, request signing, HTML resizing
 * for web views, and the splash-ad flow on the welcome screen. The fee breakdown builds on
 * toIntegerString and formatDecimal, and the size helpers build on dp2px. The only shared mutable
 * state is lastClickTime, which only isNotDoubleClick reads and writes. Methods that call
 * BaseApplication.getInstance() need the application object to exist first.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyBannerWebView;
import com.jieli.haigou.ui.activity.WelcomeActivity;
import com.jieli.haigou.ui.bean.FwsHttpParames;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.view.SplashView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AppUtils {
    /**
     * Epoch milliseconds of the last isNotDoubleClick call, whether it was accepted or not. It
     * starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * Puts padding at each separator slot and removes it everywhere else, so input that is already
     * formatted is reformatted rather than doubled. Slots fall at startOffset and then every
     * intervalOffset characters after the previous separator: for "13812345678" with start 3,
     * interval 4 and a space, the slots are 3, 8 and 13, and the result is "138 1234 5678".
     */
    public static String insertSeparator(String origin, int startOffset, int intervalOffset, char padding) {
        StringBuilder sb = new StringBuilder(origin);
        for (int i = 0, j = 0; i < sb.length(); i++) {
            // Slot j sits at intervalOffset*j + startOffset + j, where the extra j counts the
            // separators already placed before it. On a match, j advances whether or not a
            // character is inserted.
            if (i == intervalOffset * j + startOffset + j) {
                j++;
                if (padding != sb.charAt(i)) {
                    sb.insert(i, padding);
                }
            } else {
                // A padding character in a non-slot position is deleted, and the scan restarts
                // from index 0 with j reset (i becomes 0 after the loop increment), because every
                // later slot has shifted.
                if (padding == sb.charAt(i)) {
                    sb.deleteCharAt(i);
                    i = -1;
                    j = 0;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context c, float dpValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The pattern allows zero digits, so an empty string counts as numeric; signs, decimal points
     * and spaces do not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Compares dotted versions number by number, e.g. "1.3.0" after "1.2.10"; a missing or empty
     * part counts as 0.
     */
    public static int compareVersion(String a, String b) {
        // Returns a negative, zero or positive value as a is lower than, equal to or higher than
        // b. A part that is not a plain number makes Long.parseLong throw NumberFormatException.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * Reads the versionName of this app's own package and returns an empty string if the package
     * lookup fails.
     */
    public static String getVersionName() {
        String versionName = "";
        try {

            PackageInfo pi = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the screen width in pixels minus minusDp, converted with dp2px. If reading the
     * metrics throws, the width falls back to 640 pixels before the same subtraction.
     */
    public static int getAvailableWidth(Context context, int minusDp) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            metrics = context.getApplicationContext().getResources().getDisplayMetrics();
            return metrics.widthPixels - dp2px(context, minusDp);
        } catch (Exception e) {
            e.printStackTrace();
            metrics.widthPixels = 640;
        }
        return metrics.widthPixels - dp2px(context, minusDp);
    }

    /**
     * Same as getAvailableWidth but for height, with 960 pixels as the fallback.
     */
    public static int getAvailableHeight(Context context, int minusDp) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            metrics = context.getApplicationContext().getResources().getDisplayMetrics();
            return metrics.heightPixels - dp2px(context, minusDp);
        } catch (Exception e) {
            e.printStackTrace();
            metrics.heightPixels = 960;
        }
        return metrics.heightPixels - dp2px(context, minusDp);
    }

    /**
     * Removes every space and hyphen, so "138-1234 5678" becomes "13812345678". When
     * NumberParser.isEmptyString reports the input empty, it returns "" instead.
     */
    public static String stripSpacesAndDashes(String number) {
        if (!NumberParser.isEmptyString(number)){
            number = number.replace(" ", "");
            number = number.replace("-", "");
        }else {
            return "";
        }

        return number;
    }

    /**
     * 手机号码
     * “^1(3|4|5|6|7|8|9)\d{9}$”
     */
    public static boolean isPhoneNumber(String mobile) {
        if (NumberParser.isEmptyString(mobile)) {
            return false;
        }

        // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9: "13812345678"
        // passes, while "12812345678" and "1381234567" fail.
        return Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$").matcher(mobile).matches();
    }

    /**
     * Builds the request signature from the sign key, then the timestamp, then each parameter as
     * its key immediately followed by its value. The whole string is hashed with MD5 twice, the
     * second hash taken over the lowercase hex text of the first. The result is 32 lowercase hex
     * characters.
     */
    public static String signRequest(FwsHttpParames params, String timeStamp) {
        String signKey = "YOUR_SIGN_KEY";
        StringBuilder paramStrBuilder = new StringBuilder(signKey);

        paramStrBuilder.append(timeStamp);
        // Entries with a null value are skipped together with their key. The digest depends on the
        // order in which params iterates its entries, so any other place computing this signature
        // needs the same order.
        if (params != null && !params.isEmpty()) {
            String key;
            Object value;
            for (Map.Entry<String, Object> param : params.entrySet()) {
                value = param.getValue();
                key = param.getKey();
                if (value != null) {
                    // The value becomes text through string concatenation, that is, through its
                    // toString().
                    paramStrBuilder.append(key + value);
                }
            }
        }
        byte[] digest = DigestUtils.md5(paramStrBuilder.toString());
        String firstDigestHex = new String(Hex.encodeHex(digest));

        return new String(Hex.encodeHex(DigestUtils.md5(firstDigestHex)));
    }

    /**
     * Shows the splash ad when a link has been saved and otherwise moves straight on. context must
     * be the WelcomeActivity, because it is cast to that type both for reportAdClick and for
     * goNext. The callback gets onSplashFinished(false) when the ad is clicked with a link and
     * onSplashFinished(true) when the splash is dismissed.
     */
    public static void showSplashAd(final Context context, final WelcomeActivity.SplashListener callback) {
        SharedPreferences prefs = context.getSharedPreferences("splash", Context.MODE_PRIVATE);
        // This stored value only decides whether the splash is shown; the link opened on click
        // comes from the onSplashClick arguments, which shadow it.
        String httpUrl = prefs.getString("splash_img_url", null);

        if (!TextUtils.isEmpty(httpUrl)) {
            SplashView.showSplash((Activity)context, 3, R.drawable.bg_welcome, new SplashView.OnSplashListener()
            {
                @Override
                public void onSplashClick(String imgUrl, String httpUrl, String title, String id)
                {
                    System.out.println("*************httpUrl***1**************" + httpUrl);
                    LogUtils2.error("====<ad id:" + id);
                    // A click on an ad with no link does nothing here.
                    if (!TextUtils.isEmpty(httpUrl)) {
                        callback.onSplashFinished(false);
                        // userId falls back to "" for a logged-out user, so the click can still be
                        // reported.
                        UserData user = AppPrefs.getUser(context);
                        String userId = user == null ? "" : user.getId();
                        ((WelcomeActivity) context).reportAdClick(id, userId);
                        // When the link contains "userId", the user's id is appended to the very
                        // end of it. Without a logged-in user, the login screen opens with "3"
                        // instead of the page.
                        if(httpUrl.contains("userId")){
                            if(user != null){
                                httpUrl = httpUrl+user.getId();
                                MyBannerWebView.start(context, httpUrl, title, imgUrl);
                            }else{
                                LoginActivity.start(context, "3");
                            }
                        }else{
                            MyBannerWebView.start(context, httpUrl, title, imgUrl);
                        }
                    }
                }

                @Override
                public void onSplashDismiss(boolean initiativeDismiss)
                {
                    Log.d("SplashView", "dismissed, initiativeDismiss: " + initiativeDismiss);
                    LogUtils2.error("====<ad dismiss");
                    callback.onSplashFinished(true);
                }
            });
        }
        else {
            ((WelcomeActivity)context).goNext();
        }
    }//end splashAD

    /**
     * Places the cursor after the last character; text that is not Spannable is left as it is.
     */
    public static void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        if ((text instanceof Spannable)) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 判断app是否安装
     *
     * @return true 为安装，false为未安装
     */
    public static boolean isAppInstalled(Context context, String pageName) {
        // Lists every installed package and checks for an exact package-name match; a null list
        // yields false.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                packageNames.add(packageName);
            }
        }
        return packageNames.contains(pageName);
    }

    /**
     * 判断当前网络是否可用；
     */
    public static boolean isNetworkAvailable(Context context) {
// 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when there is an active network that reports both isConnected() and state
            // CONNECTED; a missing ConnectivityManager gives false.
            if ((networkInfo != null) && (networkInfo.isConnected())) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    //最多保留两位小数
    public static String formatDecimal(String value) {
        // Formats to at most two decimals and drops a zero fraction: "3.14159" gives "3.14", "2.5"
        // stays "2.5", and "8.001" gives "8". Empty input returns "0", and non-numeric text throws
        // NumberFormatException from Float.valueOf.
        if (TextUtils.isEmpty(value)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("######.##");
        String formatted = decimalFormat.format(Float.valueOf(value));//format 返回的是字符串
        String result;
        if (!TextUtils.isEmpty(formatted)) {
            // The formatted text is parsed back. A whole number is printed through the int cast
            // (8.0 % 8 == 0 gives "8"), while a fraction such as 2.5 % 2 = 0.5 goes back through
            // the pattern.
            float number = Float.valueOf(formatted);
            //不等于0的时候获取小数点后面的数值，如果有小数就保留，如果没小数就直接去掉。
            result = (number == 0) ? "0" : (number % (int) number == 0) ? ((int) number) + "" : decimalFormat.format(number);
        } else {
            result = "0";
        }
        return result;
    }

    //保留两位小数
    public static String formatMoneyTwoDecimals(String value) {
        // Always gives two decimals: "8" becomes "8.00", "2.5" becomes "2.50" and "3.14159"
        // becomes "3.14". Empty input returns "0.00".
        if (TextUtils.isEmpty(value)) return "0.00";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formatted = decimalFormat.format(Float.valueOf(value));//format 返回的是字符串
        String result;
        if (!TextUtils.isEmpty(formatted)) {
            // Whole numbers are rebuilt as the int plus ".00", and others are reformatted with the
            // same pattern, so both paths end in two decimals.
            float number = Float.valueOf(formatted);
            //不等于0的时候获取小数点后面的数值，如果有小数就保留，如果没小数就直接去掉。
            result = (number == 0) ? "0.00" : (number % (int) number == 0) ? ((int) number) + ".00" : decimalFormat.format(number);
        } else {
            result = "0.00";
        }
        return result;
    }


    //直接取整
    public static String toIntegerString(String value) {
        String result;
        if (!TextUtils.isEmpty(value)) {
            // The int cast truncates toward zero: "9.99" gives "9" and "-1.5" gives "-1". Empty
            // input gives "0".
            float number = Float.valueOf(value);
            result = (number == 0) ? "0" : ((int) number) + "";
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * Splits an amount into eight formatted figures using rates from the cached UserStaticData.
     * Indices 0 to 5 are each rate times the amount, 6 is the amount minus the total fees, and 7
     * is the total fees minus the interest. With an amount of 1000, a total rate of 0.1 and an
     * interest rate of 0.02, [5] is "100", [6] is "900" and [7] is "80". A rate missing from the
     * cache, or no cached data at all, counts as 0.
     */
    public static String[] calculateFeeBreakdown(final String amount) {
        int integerAmount = 0;
        try {
            // The amount is first truncated to a whole number. Text that fails to parse leaves it
            // at 0, and then every figure becomes "0".
            integerAmount = Integer.valueOf(toIntegerString(amount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        float interestRate, platformServiceRate, infoAuthenticationRate, channelServiceRate, accountManagementRate, totalRate;
        interestRate = platformServiceRate = infoAuthenticationRate = channelServiceRate = accountManagementRate = totalRate = 0;
        UserStaticData userStaticData = AppPrefs.getUserStaticData(BaseApplication.getInstance());
        if (userStaticData != null) {
            interestRate = !TextUtils.isEmpty(userStaticData.getInterestRate())
                    ? Float.valueOf(userStaticData.getInterestRate()) : 0;
            platformServiceRate = !TextUtils.isEmpty(userStaticData.getPlatformServiceRate()) ?
                    Float.valueOf(userStaticData.getPlatformServiceRate()) : 0;
            infoAuthenticationRate = !TextUtils.isEmpty(userStaticData.getInformationAuthenticationRate()) ?
                    Float.valueOf(userStaticData.getInformationAuthenticationRate()) : 0;
            channelServiceRate = !TextUtils.isEmpty(userStaticData.getChannelServiceRate()) ?
                    Float.valueOf(userStaticData.getChannelServiceRate()) : 0;
            accountManagementRate = !TextUtils.isEmpty(userStaticData.getAccountManagementRate()) ?
                    Float.valueOf(userStaticData.getAccountManagementRate()) : 0;
            totalRate = !TextUtils.isEmpty(userStaticData.getTotalRate()) ?
                    Float.valueOf(userStaticData.getTotalRate()) : 0;
        }

        String[] breakdownCache = new String[8];
        breakdownCache[0] = formatDecimal(interestRate * integerAmount + ""); //利息
        breakdownCache[1] = formatDecimal(platformServiceRate * integerAmount + ""); //平台服务费
        breakdownCache[2] = formatDecimal(infoAuthenticationRate * integerAmount + ""); //信息认证
        breakdownCache[3] = formatDecimal(channelServiceRate * integerAmount + ""); //渠道服务费
        breakdownCache[4] = formatDecimal(accountManagementRate * integerAmount + "");//账户管理费
        breakdownCache[5] = formatDecimal(totalRate * integerAmount + "");//总费用
        //商家实际收到的金额
        breakdownCache[6] = formatDecimal(integerAmount - integerAmount * totalRate + "");
        //用户实际借款金额
        breakdownCache[7] = formatDecimal(integerAmount * totalRate - integerAmount * interestRate + "");

        return breakdownCache;
    }

    /**
     * Finds this process among the running app processes by pid and returns its name. Returns ""
     * when the list is null or has no match.
     */
    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (Object object : processes) {
                ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) object;
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * Returns false when less than 1000 ms have passed since the previous call. The timestamp is
     * updated on rejected calls too, so calls at 0, 800 and 1600 ms give true, false, false,
     * because each call restarts the window.
     */
    public static boolean isNotDoubleClick() {
        long ts = System.currentTimeMillis();
        if (ts - lastClickTime < 1000) {
            lastClickTime = ts;
            return false;
        }
        lastClickTime = ts;
        return true;
    }

    /**
     * Parses the fragment into a full document and stretches every image to the container width
     * with proportional height. It also sets each paragraph's style to a 30px font, replacing any
     * style the paragraph had. Returns the whole HTML including the html, head and body wrappers
     * Jsoup adds; empty input returns "".
     */
    public static String adaptHtmlContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Document document = Jsoup.parse(content);
        for (Element image : document.getElementsByTag("img")) {
            image.attr("width", "100%").attr("height", "auto");
        }
        for (Element paragraph : document.getElementsByTag("p")) {
            paragraph.attr("style", "font-size:30px;");
        }
        return document.toString();
    }


    /**
     * Reads a string meta-data value from this app's manifest. Returns null for a null context, an
     * empty key, a missing key, a failed lookup, or a value that is not a String.
     */
    public static String getMetaData(Context context, String key) {
        String res = null;
        if (context == null || TextUtils.isEmpty(key)) {
            return res;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null) {
                    res = ai.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }
}
