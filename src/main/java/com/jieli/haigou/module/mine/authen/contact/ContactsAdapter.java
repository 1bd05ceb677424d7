/*
 * Thin wrapper over ContactAdapter that gives its data setter and click-listener setter new names;
 * all grouping and display stay in the base class.
 */
package com.jieli.haigou.module.mine.authen.contact;

import android.content.Context;

import com.jieli.haigou.ui.adapter.ContactAdapter;
import com.jieli.haigou.ui.bean.MyContact;

import java.util.List;

/**
 * 通讯录列表（同 ContactAdapter）：按首字母分组，每组第一行显示字母；点一行交给监听者。
 * 联系人须已按首字母排好序。
 */
public class ContactsAdapter extends ContactAdapter {

    public interface OnContactSelectedListener {
        void onContactSelected(MyContact myContact, int position);
    }

    public ContactsAdapter(Context context) {
        super(context);
    }

    public void setContacts(List<MyContact> contacts) {
        setData(contacts);
    }

    public void setOnContactSelectedListener(OnContactSelectedListener listener) {
        // A null listener throws NullPointerException as soon as the method reference is created,
        // before the base setter is reached.
        setOnContactClickListener(listener::onContactSelected);
    }
}
