/*
 * Shows a list of strings as text rows and maps a tap on a row to a screen by the row's index, not
 * its text. setData replaces the rows and refreshes. getView reuses recycled rows through a
 * ViewHolder kept as the view's tag, sets the row text, then attaches a click listener that
 * switches on the captured position.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.HighCertifiedActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;

import java.util.ArrayList;
import java.util.List;

public class CertificationAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = new ArrayList<>();

    public CertificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current rows but still triggers a refresh; a non-null list, even an
     * empty one, replaces them all.
     */
    public void setData(List<String> mData) {
        if (mData != null) {
            items.clear();
            items.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row layout only when no recycled view is offered; a recycled view already
        // carries its ViewHolder as its tag, so the findViewById lookups run once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_houmen, null);
            holder.tvYemian = convertView.findViewById(R.id.tv_yemian);
            holder.lyContent = convertView.findViewById(R.id.ly_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String yemian = items.get(position);
        holder.tvYemian.setText(yemian);

        // A new listener replaces the old one on each bind, so a recycled row opens the screen for
        // its current position.
        holder.lyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target depends only on the index, so the order of strings given to setData
                // must match this table; positions 5 to 7, 9 and any above 12 match no case, and a
                // tap on them does nothing.
                switch (position) {
                    case 0:
                        YiTuShenfenzhengActivity.start(context, "2");
                        break;
                    case 1:
                        LinkLivenessActivity.startLiveness(context, "2");
                        break;
                    case 2:
                        Certified2Activity.start(context, "2");
                        break;
                    case 3:
                        CertifiedZhimaActivity.start(context, "2");
                        break;
                    case 4:
                        Certified3Activity.start(context);
                        break;

                    case 8:
                        Certified1Activity.start(context, "2");
                        break;
                    case 10:
                        BankCardActivity.start(context);
                        break;
                    case 11:
                        HighCertifiedActivity.start(context);
                        break;
                    case 12:
                        // Opens the system screen where the user can let this app change system
                        // settings; the package: URI points it at this app, and
                        // FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an
                        // Activity.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView tvYemian;
        LinearLayout lyContent;
    }
}
