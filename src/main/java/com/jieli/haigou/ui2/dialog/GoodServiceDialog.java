/*
 * Shows a dialog listing service entries supplied by the caller; each row has an icon marking
 * whether the entry is supported, a title and an explanation. The constructor inflates and binds
 * the layout and attaches the adapter, then swaps in the caller's list and notifies the adapter.
 * The adapter reads the dialog's services field directly, so that field is the data source.
 * Clicking the view with id plugin_call_back closes the dialog.
 */
package com.jieli.haigou.ui2.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.ui2.bean.ServiceInfoListInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodServiceDialog extends BaseDialog{

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ServiceInfoAdapter adapter;

    /**
     * Starts as an empty list and is replaced by the constructor argument. A null argument makes
     * getItemCount throw once the list is laid out.
     */
    private List<ServiceInfoListInfo> services = new ArrayList<>();


    public GoodServiceDialog(Context context, List<ServiceInfoListInfo> services) {
        super(context, R.style.GoodDialog);
        setWidthPercent(100);
        setMaxHeightPercent(100);
        setOutsideCancelable(true);
        setWindowHeight(-2);
        View inflate = LayoutInflater.from(context).inflate(R.layout.good_service_info, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        recycle.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter = new ServiceInfoAdapter();
        recycle.setAdapter(adapter);
        // Assigned after the adapter is attached. The notify call that follows makes the adapter
        // reread the item count from this new list.
        this.services = services;
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.plugin_call_back)
    public void onViewClicked() {
        GoodServiceDialog.this.dismiss();
    }

    class ServiceInfoAdapter extends RecyclerView.Adapter<ServiceInfoAdapter.ServiceInfoViewHoler> {

        @Override
        public ServiceInfoViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_service_info, null);
            return new ServiceInfoViewHoler(itemView);
        }

        @Override
        public void onBindViewHolder(ServiceInfoViewHoler holder, int position) {
            ServiceInfoListInfo serviceInfoListInfo = services.get(position);
            // An id of "2" shows the unsupported icon and any other id shows the supported one.
            // getId must not return null, since equals is called on it.
            holder.ivSupport.setImageResource(serviceInfoListInfo.getId().equals("2")?R.drawable.unsupport_img:R.drawable.support_img);
            holder.tvTitle.setText(serviceInfoListInfo.getTitle());
            holder.tvSubTitle.setText(serviceInfoListInfo.getExplanation());
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        class ServiceInfoViewHoler extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_support)
            ImageView ivSupport;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_sub_title)
            TextView tvSubTitle;
            public ServiceInfoViewHoler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
