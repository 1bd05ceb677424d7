package com.jieli.haigou.module.mine.authen.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.MyContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表（ListView）：按首字母分组，每组第一行显示字母；点一行交给监听者。
 * 联系人须已按首字母排好序。
 */
public class ContactsAdapter extends BaseAdapter {

    private Context context;
    private List<MyContact> contacts = new ArrayList<>();
    private OnContactSelectedListener listener;

    public interface OnContactSelectedListener {
        void onContactSelected(MyContact myContact, int position);
    }

    public ContactsAdapter(Context context) {
        this.context = context;
    }

    public void setContacts(List<MyContact> contacts) {
        this.contacts.clear();
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    public void setOnContactSelectedListener(OnContactSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bycontact, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvTel = convertView.findViewById(R.id.tv_tel);
        final MyContact contact = contacts.get(position);
        String letter = contact.getSortLetters();
        // 与上一行首字母不同时才显示分组标题
        boolean first = position == 0 || letter == null
                || !letter.equals(contacts.get(position - 1).getSortLetters());
        tvTitle.setVisibility(first && letter != null ? View.VISIBLE : View.GONE);
        tvTitle.setText(letter);
        tvName.setText(contact.getUserName());
        tvTel.setText(contact.getPhone());
        convertView.findViewById(R.id.ly_content).setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactSelected(contact, position);
            }
        });
        return convertView;
    }
}
