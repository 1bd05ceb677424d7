/*
 * Walks the certification steps after the identity: work info, two contacts from a faked address
 * book, the credit-score page and the carrier page. setUp logs in user 1 and marks identity and
 * liveness done on the live user map. Each test sets the earlier step flags itself, starts the
 * step's screen, drives it, and checks the stored fields and the step's flag. overviewShowsDone
 * then checks that the overview labels the step done. The web steps post their page's form with
 * CertFlow.submitPage and call the screen's JS bridge as the answer page would.
 */
package com.jieli.haigou.cert;

import static com.jieli.haigou.cert.CertFlow.app;
import static com.jieli.haigou.cert.CertFlow.idle;
import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.cert.CertFlow.next;
import static com.jieli.haigou.cert.CertFlow.start;
import static com.jieli.haigou.cert.CertFlow.tap;
import static com.jieli.haigou.cert.CertFlow.started;
import static com.jieli.haigou.cert.CertFlow.submitPage;
import static com.jieli.haigou.cert.CertFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified1EditActivity;
import com.jieli.haigou.ui.activity.Certified1EditNameActivity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.ContentActivity;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The certification steps after the identity: work info, two contacts, the credit score and the
 * carrier, each saved on the stand-in and shown done on the certification overview (MyCertified).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStepsTest {
    /**
     * The user record the server answers from. Puts here change what it answers, and its writes
     * show up here.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        user = login("1");
        // the identity and liveness steps are done
        user.put("name", "赵磊");
        user.put("idCard", "320106199208152011");
        user.put("autonymStatus", 1);
        user.put("ocrStatus", 1);
    }

    /**
     * Reads a step flag through Number, whatever numeric type the server stored.
     */
    private int state(String step) {
        return ((Number) user.get(step)).intValue();
    }

    /** The certification overview comes to show the step's row done (its rows start "未认证"). */
    private static void overviewShowsDone(int row) {
        // A new overview each time, so it loads the states after the step saved them.
        MyCertifiedActivity overview = Robolectric.buildActivity(MyCertifiedActivity.class).setup().get();
        TestShop.waitUntil(() -> "已认证".equals(text(overview, row)));
    }

    @Test
    public void workInfoIsSavedAndAnEmptyFieldRefused() {
        Certified1Activity info = start(Certified1Activity.class, "2");
        // Next with nothing chosen is refused at the first empty field, education.
        tap(info, R.id.tv_next);
        assertEquals("请填写学历水平", ShadowToast.getTextOfLatestToast());
        // Each row opens a choice list. Clicking the parent of the matching text picks it and
        // closes the list.
        int[] rows = {R.id.ly_xueli, R.id.ly_hunyin, R.id.ly_zhiye, R.id.ly_year};
        String[] picks = {"本科", "已婚有子女", "工程师", "5-10年"};
        for (int i = 0; i < rows.length; i++) {
            tap(info, rows[i]);
            Certified1EditActivity choices = next(Certified1EditActivity.class);
            ((View) TestShop.findText(choices.findViewById(R.id.recycleview), picks[i]).getParent()).performClick();
            assertTrue(choices.isFinishing());
        }
        // The company is typed on its own screen and saved with the title bar's right button.
        tap(info, R.id.ly_gongsi);
        Certified1EditNameActivity company = next(Certified1EditNameActivity.class);
        ((EditText) company.findViewById(R.id.et_name)).setText("南京星辰科技有限公司");
        tap(company, R.id.right_text);
        // The picked job shown back on the info screen proves the choice list's result was
        // received.
        assertEquals("工程师", text(info, R.id.tv_zhiye));
        tap(info, R.id.tv_next);
        // A complete form saves the info and opens the contacts step.
        next(Certified2Activity.class);
        assertEquals("5-10年", user.get("workExperience"));
        assertEquals("南京星辰科技有限公司", user.get("company"));
        assertEquals(1, state("userStatus"));
        // The overview reports work info on its tv_shiming row.
        overviewShowsDone(R.id.tv_shiming);
    }

    @Test
    public void twoContactsPickedFromTheAddressBookAreSaved() {
        user.put("userStatus", 1);
        // Rows in the columns the contacts picker reads. The second number has a country code and
        // spaces to be cleaned.
        MatrixCursor book = new MatrixCursor(new String[]{"display_name", "data1", "photo_id", "contact_id"});
        book.addRow(new Object[]{"王芳", "139-0000-0021", 0, 1});
        book.addRow(new Object[]{"刘洋", "+86 139 0000 0022", 0, 2});
        // Registering under the contacts authority routes the picker's queries to AddressBook.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new AddressBook(book));
        // The picker reads the address book only after this permission is granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Certified2Activity contacts = start(Certified2Activity.class, "2");
        String[] names = {"王芳", "刘洋"};
        int[] books = {R.id.tv_book1, R.id.tv_book2};
        for (int i = 0; i < 2; i++) {
            tap(contacts, books[i]);
            ContentActivity picker = next(ContentActivity.class);
            // Lets the picker's delayed loading run before its rows are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((View) TestShop.findText(picker.findViewById(R.id.recycle), names[i]).getParent()).performClick();
            assertTrue(picker.isFinishing());
        }
        // Cleaning drops the +86 prefix and separators, so +86 139 0000 0022 becomes 13900000022.
        assertEquals("13900000022", text(contacts, R.id.et_phone2));
        ((EditText) contacts.findViewById(R.id.et_relation1)).setText("配偶");
        ((EditText) contacts.findViewById(R.id.et_relation2)).setText("同事");
        tap(contacts, R.id.tv_next);
        next(CertifiedZhimaActivity.class);
        assertEquals("{\"relation\":\"配偶\",\"name\":\"王芳\",\"phone\":\"13900000021\"}", user.get("contacts"));
        // Saving the contacts sets kinsfolkStatus, and the overview's tv_qinshu row then shows
        // done.
        assertEquals(1, state("kinsfolkStatus"));
        overviewShowsDone(R.id.tv_qinshu);
    }

    @Test
    public void creditScoreIsAuthorisedOnItsPage() throws Exception {
        user.put("userStatus", 1);
        user.put("kinsfolkStatus", 1);
        CertifiedZhimaActivity credit = start(CertifiedZhimaActivity.class, "2");
        WebView page = credit.findViewById(R.id.webview);
        // The page loads after the screen starts, so the test polls the shadow's last loaded URL.
        TestShop.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // the page's form sent as its browser would; its answer calls the app back, as done here
        String answer = submitPage(shadowOf(page).getLastLoadedUrl(), "agree=1");
        // The answer page reports authorisation with the string the bridge is called with next.
        assertTrue(answer.contains("wx.actionFromJs('authorized')"));
        credit.actionFromJs("authorized");
        // Idling runs the bridge's work on the main thread, which starts the carrier step.
        idle();
        started(Certified3Activity.class);
        assertEquals(1, state("zmStatus"));
        overviewShowsDone(R.id.tv_zhima);
    }

    @Test
    public void carrierIsVerifiedOnItsPageThenTheBankCardIsNext() throws Exception {
        for (String step : new String[]{"userStatus", "kinsfolkStatus", "zmStatus"}) {
            user.put(step, 1);
        }
        // The carrier screen reads this stored data when verification ends. With it, the bank card
        // step comes next.
        AppPrefs.setUserStaticData(app(), new UserStaticData()); // as the main screen stores it
        Certified3Activity carrier = Robolectric.buildActivity(Certified3Activity.class).setup().get();
        // The webview id names a container. The WebView itself is its first child.
        WebView page = (WebView) ((ViewGroup) carrier.findViewById(R.id.webview)).getChildAt(0);
        TestShop.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // Posts the carrier login form. The answer calls the bridge with 1.
        String answer = submitPage(shadowOf(page).getLastLoadedUrl(), "mobile=13800000001&password=246810");
        assertTrue(answer.contains("wx.actionFromJs(1)"));
        carrier.actionFromJs(1);
        idle();
        // With stored user data, adding a bank card is started and the carrier page closes.
        started(BankCardAddActivity.class);
        assertTrue(carrier.isFinishing());
        assertEquals(1, state("operatorStatus"));
        overviewShowsDone(R.id.tv_yys);
    }

    @Test
    public void carrierVerifiedBeforeTheMainScreenStoredItsDataClosesThePage() throws Exception {
        for (String step : new String[]{"userStatus", "kinsfolkStatus", "zmStatus"}) {
            user.put(step, 1);
        }
        // No user data is stored here. Verification still saves operatorStatus, and the page
        // finishes.
        Certified3Activity carrier = Robolectric.buildActivity(Certified3Activity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) carrier.findViewById(R.id.webview)).getChildAt(0);
        TestShop.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        submitPage(shadowOf(page).getLastLoadedUrl(), "mobile=13800000001&password=246810");
        carrier.actionFromJs(1);
        idle();
        assertTrue(carrier.isFinishing());
        assertEquals(1, state("operatorStatus"));
    }

    /** The phone's address book: the contacts' provider answering with the given rows. */
    private static class AddressBook extends ContentProvider {
        /**
         * One cursor serves every query. It is rewound before each return so the reader starts at
         * its first row.
         */
        private final MatrixCursor rows;

        AddressBook(MatrixCursor rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            rows.moveToPosition(-1);
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready.
            return true;
        }

        /**
         * The write and type calls change nothing: no type, no inserted URI, zero rows affected.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
