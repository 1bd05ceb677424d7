/*
 * Shows a contact list in a ListView and returns the tapped contact to whatever is listening on
 * the default EventBus. launch passes an optional list in a MyContactBean and an int type.
 * initData waits 500 ms, then uses that list or, when none was passed, reads the device's phone
 * contacts. sortAndShow gives each contact its sort letters, orders the list with
 * ContactComparator and hands it to ContactsAdapter, while a progress indicator covers the load.
 * Choosing a contact posts a MyContactEvent carrying the type from launch and closes the screen.
 */
package com.jieli.haigou.module.mine.authen.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.support.MyContactEvent;
import com.jieli.haigou.module.mine.authen.contact.ContactsAdapter;
import com.jieli.haigou.ui.bean.MyContact;
import com.jieli.haigou.network.bean.MyContactBean;
import com.jieli.haigou.util.CharacterParser;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @des 通讯录列表
 */
public class ContactsListActivity extends BaseActivity implements ContactsAdapter.OnContactSelectedListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle)
    ListView recycle;
    @BindView(R.id.tv_sidebar)
    TextView tvSidebar;

    private ContactsAdapter adapter;
    /**
     * Column order matters: readPhoneContacts reads index 0 as the name and index 1 as the number,
     * so reordering this array swaps them.
     */
    private final String[] phoneProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    /**
     * Assigned on the UI thread in initData just before sortAndShow reads it.
     */
    private List<MyContact> contacts;
    private MyContactBean contactBean;
    private ContactComparator comparator;
    /**
     * Passed unchanged into MyContactEvent; it is 0 when the extra is missing.
     */
    private int type;
    private final int enabledFlag = 1;
    private final int disabledFlag = 0;

    @Override
    public void attachPresenter() {
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("通讯录");
        contactBean = (MyContactBean) getIntent().getSerializableExtra("content");
        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ContactsAdapter(this);
        adapter.setOnContactSelectedListener(this);
        // The adapter starts empty; rows appear only after sortAndShow calls setContacts.
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgress("正在加载中...");
        // Both branches go through runOnUiThread, so the list is assigned and the adapter updated
        // on the UI thread, whichever thread the Handler runs on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contactBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = contactBean.getList();
                            sortAndShow();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = readPhoneContacts();
                            sortAndShow();
                        }
                    });
                }
            }
        }, 500);

    }

    private void sortAndShow() {
        // An empty list only shows a toast; the progress indicator is hidden on both paths.
        if (contacts.size() > 0) {
            comparator = new ContactComparator();
            // 排序、分组用姓名的拼音首字母
            for (MyContact contact : contacts) {
                // Sort letters are set before sorting because compareContacts reads them; a new
                // CharacterParser is made for each contact.
                contact.setSortLetters(new CharacterParser().toSortLetters(contact.getUserName()));
            }
            // Requests the legacy merge sort instead of TimSort for the sort below. TimSort can
            // reject comparators whose results are not consistent.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(contacts, comparator);
            adapter.setContacts(contacts);
        } else {
            ToastUtils.getInstance().show(this, "您的通讯录没有好友信息");
        }
        hideProgress();
    }

    /**
     * A raw Comparator, so compare casts each argument; anything other than a MyContact in the
     * list throws ClassCastException.
     */
    public class ContactComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareContacts((MyContact) o1, (MyContact) o2);
        }

        /**
         * "@" sorts first and "#" last, and two "@" or two "#" entries compare equal. Other letters sort ascending, and equal letters fall back
         * to user names in descending order. Sort letters must be non-null unless the pair
         * involves "@" or "#".
         */
        public int compareContacts(MyContact contact1, MyContact contact2) {
            if (("@".equals(contact1.getSortLetters()) && "@".equals(contact2.getSortLetters()))
                    || ("#".equals(contact1.getSortLetters()) && "#".equals(contact2.getSortLetters()))) {
                return 0;
            } else if ("@".equals(contact1.getSortLetters()) || "#".equals(contact2.getSortLetters())) {
                return -1;
            } else if ("#".equals(contact1.getSortLetters()) || "@".equals(contact2.getSortLetters())) {
                return 1;
            } else if (contact1.getSortLetters().equals(contact2.getSortLetters())) {
                return contact2.getUserName().compareTo(contact1.getUserName());
            } else {
                return contact1.getSortLetters().compareTo(contact2.getSortLetters());
            }

        }
    }

    @Override
    public void onContactSelected(MyContact myContact, int position) {
        // The event carries the contact and the type from launch; position is not included.
        EventBus.getDefault().post(new MyContactEvent(myContact, type));
        finish();
    }

    @OnClick(R.id.left_image)
    public void onClick(View view) {
        if (!ClickUtils.isValidClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    /**
     * Returns an empty list, never null, when the query fails, yields no cursor or has no rows
     * with a number; a failure is reported to the crash reporter and not rethrown.
     */
    public ArrayList<MyContact> readPhoneContacts() {
        ArrayList<MyContact> contacts = new ArrayList<>();
        // 得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 取得电话本中开始一项的光标
        try {
            // Queries phone-number rows, so a contact with several numbers yields one MyContact
            // per number.
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null,
                    null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 取得电话号码
                    String phoneNumberString = cursor.getString(1);
                    // Rows without a number are skipped, but the name read next may still be null.
                    if (TextUtils.isEmpty(phoneNumberString) == false) {
                        // 取得联系人名字
                        String userNameString = cursor.getString(0);
                        MyContact myContact = new MyContact();
                        myContact.setUserName(userNameString);
                        // Strips dashes, every "+86" and spaces: "+86 123-4567" becomes "1234567".
                        myContact.setPhone(phoneNumberString.replace("-", "").replace("+86", "").replace(" ", ""));
                        contacts.add(myContact);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return contacts;
    }

    /**
     * The "content" and "type" keys must match those read in initViews.
     */
    public static void launch(Context context, MyContactBean content, int type) {
        Intent intent = new Intent(context, ContactsListActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_list;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }


}
