/*
 * Runs a four-level region pick: a list of options for the current level below a row of tabs, one
 * tab per level already picked plus one for the current level. start() loads provinces, and each
 * pick through onItemPicked drops the deeper picks and asks AddressPickerCallback for the next
 * level by the picked code. The answer is parsed in parseItems and stored per level in levelItems,
 * and showLevel copies the stored items into the list the adapter displays. A pick at the last
 * level, or an empty answer for it, ends in finishPick, which reports all four levels to
 * AddressPickerListener.
 */
package com.jieli.haigou.view.address.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.bean.QueryLinkedAddressInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区（县）、街道四级联动选择
 * 上方的页签显示已选的各级名称，点页签可回到那一级重选；下方列表显示当前这一级的选项。
 * 每一级的数据都通过 AddressPickerCallback 按上一级的编码加载。
 */
public class AddressSelector extends LinearLayout {

    private static final int LEVEL_COUNT = 4;
    private static final int COLOR_SELECTED = 0xFFF23A3A;
    private static final int COLOR_NORMAL = 0xFF333333;

    /**
     * 加载数据：parentCode 为空时加载省份，否则加载该编码下一级的地区，
     * 结果（接口返回的 JSON 串）交给 callback。
     */
    public interface AddressPickerCallback {
        void requestData(String parentCode, StringCallback callback);
    }

    /**
     * Index is the level: 0 province, 1 city, 2 county, 3 street; selected holds the pick per
     * level, and levelItems holds the loaded options per level.
     */
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final QueryLinkedAddressInfo[] selected = new QueryLinkedAddressInfo[LEVEL_COUNT];
    private final List<List<QueryLinkedAddressInfo>> levelItems = new ArrayList<>();
    /**
     * The adapter is bound to this list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<QueryLinkedAddressInfo> shownItems = new ArrayList<>();
    private ArrayAdapter<QueryLinkedAddressInfo> adapter;
    private TextView emptyView;
    private int currentLevel;
    /**
     * Raised on each request; an answer whose number is not the latest is dropped.
     */
    private int requestSeq;
    private AddressPickerCallback pickerCallback;
    private AddressPickerListener pickerListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(COLOR_NORMAL);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Copied into a final local so each tab's click handler keeps its own level.
            final int level = i;
            TextView tab = new TextView(context);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            int pad = (int) (10 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> showLevel(level));
            tabLayout.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (40 * density)));
            tabs[i] = tab;
            // One empty list per level, so levelItems.get(level) is valid for every level 0 to 3.
            levelItems.add(new ArrayList<>());
        }
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // At least 1 px tall: at density 0.75 the cast alone would give 0 and hide the divider.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        emptyView = new TextView(context);
        emptyView.setText("加载中...");
        emptyView.setTextColor(0xFF999999);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, (int) (20 * density), 0, 0);
        // Sits above the list and is shown while loading or when a level has no items.
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<QueryLinkedAddressInfo>(context, android.R.layout.simple_list_item_1, shownItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                QueryLinkedAddressInfo item = getItem(position);
                view.setText(item.getAddressName());
                view.setTextSize(14);
                // Highlights the row whose code matches the pick already made at the level being
                // shown, for example after a tab tap goes back to the city level.
                boolean isSelected = selected[currentLevel] != null && item.getCode() != null
                        && item.getCode().equals(selected[currentLevel].getCode());
                view.setTextColor(isSelected ? COLOR_SELECTED : COLOR_NORMAL);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(shownItems.get(position)));
        // Height 0 with weight 1 lets the list take all height left under the title, tabs, divider
        // and empty text.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // At this point nothing is picked and currentLevel is 0, so only the first tab shows,
        // reading "请选择".
        updateTabs();
    }

    public void setAddressPickerCallback(AddressPickerCallback callback) {
        this.pickerCallback = callback;
    }

    public void setAddressPickerListener(AddressPickerListener listener) {
        this.pickerListener = listener;
    }

    /**
     * 从省份开始重新选择
     */
    public void start() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            levelItems.get(i).clear();
        }
        // A null parent code asks for provinces.
        load(0, null);
    }

    private void onItemPicked(QueryLinkedAddressInfo item) {
        selected[currentLevel] = item;
        // 上级变了，下级的选择作废
        for (int i = currentLevel + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            levelItems.get(i).clear();
        }
        if (currentLevel == LEVEL_COUNT - 1) {
            finishPick();
        } else {
            load(currentLevel + 1, item.getCode());
        }
    }

    private void load(final int level, String parentCode) {
        // The level is set before the request so that the answer check below can tell whether the
        // user has moved to another tab meanwhile.
        currentLevel = level;
        shownItems.clear();
        adapter.notifyDataSetChanged();
        emptyView.setText("加载中...");
        emptyView.setVisibility(VISIBLE);
        updateTabs();
        // Without a callback the selector stays at "加载中..." with an empty list.
        if (pickerCallback == null) {
            return;
        }
        final int seq = ++requestSeq;
        pickerCallback.requestData(parentCode, new StringCallback() {
            @Override
            public void onSuccess(String response, int enqueueId) {
                // 只处理最后一次请求的结果，且用户仍停留在这一级
                if (seq != requestSeq || level != currentLevel) {
                    return;
                }
                onDataLoaded(level, parseItems(response));
            }
        });
    }

    private void onDataLoaded(int level, List<QueryLinkedAddressInfo> items) {
        // parseItems also returns an empty list when the answer cannot be parsed, so here that
        // case ends the pick too, with the street still null.
        if (items.isEmpty() && level == LEVEL_COUNT - 1) {
            // 该区县没有街道，选到区县为止
            finishPick();
            return;
        }
        levelItems.get(level).clear();
        levelItems.get(level).addAll(items);
        showLevel(level);
    }

    private void showLevel(int level) {
        // A level can only be shown once the level above it has a pick; this guards tab taps.
        if (level > 0 && selected[level - 1] == null) {
            return;
        }
        currentLevel = level;
        shownItems.clear();
        shownItems.addAll(levelItems.get(level));
        adapter.notifyDataSetChanged();
        emptyView.setText("暂无数据");
        // The same empty text now means no data, and it is hidden as soon as there are items.
        emptyView.setVisibility(shownItems.isEmpty() ? VISIBLE : GONE);
        updateTabs();
    }

    /**
     * 已选的各级显示名称，当前这一级未选时显示“请选择”
     */
    private void updateTabs() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            if (selected[i] != null) {
                tab.setText(selected[i].getAddressName());
                tab.setVisibility(VISIBLE);
            } else if (i == currentLevel) {
                tab.setText("请选择");
                tab.setVisibility(VISIBLE);
            } else {
                tab.setVisibility(GONE);
            }
            tab.setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Tabs are refreshed first so the last pick shows in its tab; the deeper slots are null where
     * onItemPicked or onDataLoaded left them unpicked.
     */
    private void finishPick() {
        updateTabs();
        if (pickerListener != null) {
            pickerListener.onAddressPicked(selected[0], selected[1], selected[2], selected[3]);
        }
    }

    /**
     * 解析接口返回的 {"code":..,"msg":..,"data":[{"addressName":..,"code":..}]}，出错时返回空列表。
     */
    private List<QueryLinkedAddressInfo> parseItems(String response) {
        List<QueryLinkedAddressInfo> items = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            if (data != null) {
                // Gson maps each element of the data array to an item; a missing data array leaves
                // the list empty.
                List<QueryLinkedAddressInfo> parsed = new Gson().fromJson(data.toString(),
                        new TypeToken<List<QueryLinkedAddressInfo>>() {
                        }.getType());
                if (parsed != null) {
                    items.addAll(parsed);
                }
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        return items;
    }
}
