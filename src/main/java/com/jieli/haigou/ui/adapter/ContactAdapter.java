/*
 * Lists contacts with name and phone, and shows a letter header above the first row of each group
 * that shares an initial. On every bind, getView derives sort letters from the contact's user name
 * and stores them on the contact. It then compares the row's position with the first position
 * whose sort letters start with the same character, a lookup the SectionIndexer methods perform.
 * Taps go to an optional listener set through setOnContactClickListener.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.MyContact;
import com.jieli.haigou.util.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<MyContact> contacts = new ArrayList<>();
    private CharacterParser characterParser = new CharacterParser();
    private OnContactClickListener listener;

    public interface OnContactClickListener{
        void onContactClick(MyContact contact, int position);
    }

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current rows but still refreshes; headers group correctly only when
     * the list is already ordered by sort letters, because each header is placed at the first
     * match in list order.
     */
    public void setData(List<MyContact> mData) {
        if (mData != null) {
            contacts.clear();
            contacts.addAll(mData);
        }
        notifyDataSetChanged();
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bycontact, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvTel = convertView.findViewById(R.id.tv_tel);
            holder.lyContent = convertView.findViewById(R.id.ly_content);
            holder.vEnd = convertView.findViewById(R.id.v_end);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyContact contact = contacts.get(position);
        // Sort letters are recomputed and written back on every bind, so displaying a row also
        // changes the contact object.
        String pinyin = characterParser.toSortLetters(contact.getUserName());
        contact.setSortLetters(pinyin);
        // Example: with sort letters A, A, B, position 1 gives section 65 ('A') and
        // getPositionForSection(65) returns 0, so the header is hidden; position 2 gives 66, which
        // returns 2, so header B is shown.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(contact.getSortLetters());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        String name = contact.getUserName();
        final String tel = contact.getPhone();
        holder.tvName.setText(name);
        holder.tvTel.setText(tel);

        holder.lyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onContactClick(contact, position);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTel;
        LinearLayout lyContent;
        View vEnd;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the code of the first character, so the sort letters must be non-empty.
        return contacts.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the start, so each call costs up to the list length and returns the
        // earliest match; it returns -1 when no contact's uppercased first character equals
        // section.
        for (int i = 0; i < contacts.size(); i++) {
            String sortStr = contacts.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
