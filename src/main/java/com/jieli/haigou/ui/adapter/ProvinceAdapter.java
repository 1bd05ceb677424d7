/*
 * Shows province names as selectable text rows and reports taps to an optional listener, along
 * with the level fixed at construction. Selection lives in checkedStates, keyed by index: setData
 * resets every index to false, setSelectedPosition marks exactly one, and clearSelection unmarks
 * all. getView reads the map to set each row's selected state. A tap does not change the selection
 * itself, so the listener must call setSelectedPosition to highlight a row.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.GProvinceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceAdapter extends BaseAdapter {

    private Context context;
    private List<GProvinceData> provinces = new ArrayList<>();
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private OnProvinceClickListener listener;
    /**
     * Level passed back to the click listener.
     */
    private int level;


    public ProvinceAdapter(Context context,int level) {
        this.context = context;
        this.level=level;
    }

    /**
     * Unlike the other setData methods here, a null list leaves everything unchanged and skips the
     * refresh. Resetting the states gives every shown index a map entry, which getView's unboxing
     * of checkedStates.get relies on.
     */
    public void setData(List<GProvinceData> mData) {
        if (mData != null) {
            provinces.clear();
            provinces.addAll(mData);
            resetCheckedStates();
            notifyDataSetChanged();
        }
    }

    private void resetCheckedStates() {
        for (int i = 0; i < provinces.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < provinces.size(); i++) {
            checkedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * An index outside the list marks nothing, which has the same effect as clearSelection; for
     * example, with three rows, 1 gives false, true, false.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < provinces.size(); i++) {
            if (position == i) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shengshi, null);
            holder.tvItem = convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GProvinceData province = provinces.get(position);
        holder.tvItem.setText(province.getProvince());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProvinceClick(province,level, position);
                }
            }
        });
        // Applied on every bind, so a recycled row drops the previous row's highlight.
        holder.tvItem.setSelected(checkedStates.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tvItem;
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceClickListener {
        void onProvinceClick(GProvinceData data,int level, int position);
    }
}
