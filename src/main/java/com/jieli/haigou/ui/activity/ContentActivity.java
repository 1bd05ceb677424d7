/*
 * Shows a contact list to pick from. The list is filled from a MyContactBean passed in the start
 * intent or, when none is passed, from the device's phone contacts. refreshContacts sorts the list
 * with ContactComparator, which also stores each contact's sort letters, then hands it to the side
 * bar and the adapter. Touching a letter on the side bar scrolls to that letter's first entry.
 * Picking a contact posts a MyContactEvent carrying the start intent's type value and closes the
 * screen.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.adapter.ContactAdapter;
import com.jieli.haigou.ui.bean.MyContact;
import com.jieli.haigou.ui.bean.MyContactBean;
import com.jieli.haigou.ui.bean.support.MyContactEvent;
import com.jieli.haigou.util.CharacterParser;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.SideBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContentActivity extends BaseActivity implements ContactAdapter.OnContactClickListener{
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle)
    ListView recycle;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tv_sidebar)
    TextView tvSidebar;

    private ContactAdapter adapter;
    private List<MyContact> contacts;
    private MyContactBean contactBean;
    /**
     * Copied into every MyContactEvent. It is TypeDefault when the intent has no type extra.
     */
    private int type;

    /**
     * readPhoneContacts reads columns by index, so the first two entries must stay display name,
     * then number.
     */
    private final String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, //联系人
            ContactsContract.CommonDataKinds.Phone.NUMBER, //电话号码
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    private CharacterParser characterParser = new CharacterParser();
    private ContactComparator comparator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("通讯录");
        // Null when the caller passed no bean, and initData then falls back to the device
        // contacts.
        contactBean = (MyContactBean) getIntent().getSerializableExtra("content");
        type = getIntent().getIntExtra("type",TypeDefault);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ContactAdapter(this);
        adapter.setOnContactClickListener(this);
        recycle.setAdapter(adapter);
        sideBar.setTextView(tvSidebar);
    }

    @Override
    public void initData() {
        showProgress("正在加载中...");
        // Handler() binds to the calling thread's looper. Called on the UI thread, the task runs
        // there 500 ms later, after the progress indicator is shown, so the contact read and the
        // sort also run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (contactBean != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = contactBean.getList();
                            refreshContacts();
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contacts = readPhoneContacts();
                            refreshContacts();
                        }
                    });
                }
            }
        },500);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // getPositionForSection gives -1 when no contact has that letter, which leaves the
                // list where it is. Exceptions, such as one from an empty letter, are swallowed.
                try{
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        recycle.setSelection(position);
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * An empty list only shows a toast. In both cases the progress indicator from initData is
     * hidden.
     */
    private void refreshContacts() {
        if (contacts.size() > 0) {
            comparator = new ContactComparator();
            // The property asks for the legacy merge sort and applies to the whole process, not
            // only to this call.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(contacts, comparator);
            sideBar.setContacts(contacts);
            adapter.setData(contacts);
        }else{
            ToastUtils.getInstance().showToast(this,"您的通讯录没有好友信息");
        }
        hideProgress();
    }

    /**
     * comparator for comparing contact property，set sort key
     */
    public class ContactComparator implements Comparator {
        /**
         * Ordering rules, traced on sort letters: "@" sorts before every other letter and "#"
         * after every other letter. Two "@" or two "#" compare equal, and other letters compare as
         * strings. Within one letter the arguments are swapped, so names run in reverse order and
         * Bob comes before Amy.
         */
        @Override
        public int compare(Object f1, Object f2) {
            MyContact c1 = (MyContact) f1;
            MyContact c2 = (MyContact) f2;
            return compareSortKeys(c1, c2);
        }

        public int compareSortKeys(MyContact c1, MyContact c2) {
            // Sort letters are assigned only here, during sorting. A one-contact list is never
            // compared and keeps whatever sort letters it already had.
            c1.setSortLetters(characterParser.getSortLetters(c1.getUserName()));
            c2.setSortLetters(characterParser.getSortLetters(c2.getUserName()));
            if (("@".equals(c1.getSortLetters()) || "#".equals(c1.getSortLetters()))
                    && TextUtils.equals(c1.getSortLetters(), c2.getSortLetters())) {
                return 0;
            } else if ("@".equals(c1.getSortLetters()) || "#".equals(c2.getSortLetters())) {
                return -1;
            } else if ("#".equals(c1.getSortLetters()) || "@".equals(c2.getSortLetters())) {
                return 1;
            } else {
                if (c1.getSortLetters().equals(c2.getSortLetters())) {
                    return c2.getUserName().compareTo(c1.getUserName());
                }
                return c1.getSortLetters().compareTo(c2.getSortLetters());
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void onContactClick(MyContact contacts,int position) {
        EventBus.getDefault().post(new MyContactEvent(contacts,type));
        finish();
    }

    @OnClick({R.id.left_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    // 读取通讯录的全部的联系人
    public ArrayList<MyContact> readPhoneContacts() {
        // Builds MyContact entries from the phone data table, one per number row, so a person with
        // two numbers appears twice.
        ArrayList<MyContact> myContacts = new ArrayList<>();
        try {
            Cursor cursor = ContentActivity.this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, // WHERE clause
                    null, // 给占位符
                    null);
            // Query可能返回null
            if (cursor != null) {
                String phoneNumber;
                String username;
                while (cursor.moveToNext()) {
                    phoneNumber = cursor.getString(1);
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }
                    username = cursor.getString(0);
                    MyContact contact = new MyContact();
                    contact.setUserName(username);
                    // Example: "+86 138-0000-0000" becomes "13800000000". Only hyphens, spaces and
                    // any "+86" are removed.
                    phoneNumber = phoneNumber.replace("-","").replace("+86","").replace(" ","");
                    contact.setPhone(phoneNumber);
                    myContacts.add(contact);
                }
                // 关闭cursor
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception or error, such as a denied contacts permission, ends reading early.
            // The method then returns whatever was collected, possibly an empty list.
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return myContacts;
    }


    /**
     * Default for the type extra read in initViews.
     */
    private final int TypeDefault = 0;
    private final int TypeContacts = 1;
    public static void start(Context context, MyContactBean bean ,int type) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("content", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
