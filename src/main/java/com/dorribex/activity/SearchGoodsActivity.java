/*
 * Keeps a most-recent-first list of up to ten search keywords in a map saved through
 * MyApplication, and starts SearchGoodsResultActivity for each search. A search can come from the
 * Enter key, the right-hand search button or a history item, and all three end in searchAndRecord.
 * That method moves the keyword to the front of the list, saves the map and rebuilds the list
 * view. History items reach this class as messages on messageHandler, which is handed to
 * SearchGoodsHistoryAdapter. Clearing the history goes through a confirmation dialog before the
 * entry is removed and the map is saved.
 */
package com.dorribex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.SearchGoodsHistoryAdapter;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索：输入关键字或点历史标签，打开搜索结果页；最近十个关键字保存在 "goods_search_history"。
 * 默认关键字（extra "search"，首页/分类搜索栏上的文字）作提示，输入框为空时按它搜索。
 */
public class SearchGoodsActivity extends BaseNoKeyBoardActivity {

    @BindView(R.id.img_btn_back)
    ImageView imgBtnBack;
    @BindView(R.id.iv_search)
    ClearEditText ivSearch;
    @BindView(R.id.tv_right_search)
    TextView tvRightSearch;
    @BindView(R.id.search_history_nodata)
    TextView searchHistoryNodata;
    @BindView(R.id.search_history)
    ListView searchHistory;
    /**
     * Null or empty when no "search" extra was given; in that case an empty box cannot be
     * searched.
     */
    String defaultKeyword;
    /**
     * This class only writes the key "searchHistory". Its value holds "lable", the keyword list,
     * and "type", the section title. An empty map means there is no history, and the empty-state
     * text is shown.
     */
    Map<String, HashMap<String, Object>> searchHistoryData;
    SearchGoodsHistoryAdapter searchHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        defaultKeyword = getIntent().getStringExtra("search");
        if (!StringUtils.isEmpty(defaultKeyword)) {
            ivSearch.setHint(defaultKeyword);
        }
        // Focus is requested here; showKeyboardDelayed, called from onResume, opens the keyboard
        // itself.
        ivSearch.setFocusable(true);
        ivSearch.setFocusableInTouchMode(true);
        ivSearch.requestFocus();
        // Unchecked cast of whatever was saved under this key; a null load starts with an empty
        // map.
        searchHistoryData = (Map<String, HashMap<String, Object>>) MyApplication.getInstance().loadObject("goods_search_history");
        if (searchHistoryData == null) searchHistoryData = new HashMap<>();
        showHistory();
        ivSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press searches once rather than on
                // both down and up; returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Util.hideKeyboard(SearchGoodsActivity.this, ivSearch);
                    searchAndRecord();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 延迟显示键盘
     */
    public void showKeyboardDelayed() {
        // Posted on the view, so it runs on the main thread one second later; each onResume posts
        // a new one.
        ivSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(ivSearch, 0);
            }
        }, 1000);
    }

    /**
     * Passed to each new SearchGoodsHistoryAdapter in showHistory. A message with what 1 carries a
     * keyword in obj, what 2 asks to clear the history, and other values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 点了历史标签：按它搜索
                    String keyword = (String) msg.obj;
                    ivSearch.setText(keyword);
                    // The cursor moves to the end of the inserted keyword, and searchAndRecord
                    // then reads the keyword back from the box.
                    ivSearch.setSelection(keyword.length());
                    searchAndRecord();
                    break;
                case 2:
                    AlertDialog dialog = new AlertDialog(SearchGoodsActivity.this).builder();
                    dialog.setTitle("温馨提示");
                    dialog.setMsg("您确定要清空搜索记录?");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When this is the map's only key, the map becomes empty, so
                            // showHistory hides the list and shows the empty-state text.
                            searchHistoryData.remove("searchHistory");
                            MyApplication.getInstance().saveObject(searchHistoryData, "goods_search_history");
                            showHistory();
                        }
                    });
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * 查询并记录：新关键字放在最前，重复的移到最前，最多十个
     */
    private void searchAndRecord() {
        // Example: with an empty box and defaultKeyword "x", the search is for "x"; with an empty
        // box and no default, it stops with a toast. Text of only spaces counts as empty after the
        // trim.
        String keyword = ivSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            if (StringUtils.isEmpty(defaultKeyword)) {
                showToast("请输入搜索内容");
                return;
            }
            keyword = defaultKeyword;
        }
        HashMap<String, Object> history = searchHistoryData.get("searchHistory");
        // The stored list is edited in place and then wrapped in a fresh map.
        List<String> lable = history == null ? new ArrayList<String>() : (List<String>) history.get("lable");
        // Example: list [a, b, c] with keyword b becomes [b, a, c]. With ten items and a new
        // keyword, the list grows to eleven and the item at index 10, the oldest, is dropped.
        lable.remove(keyword);
        lable.add(0, keyword);
        if (lable.size() > 10) lable.remove(10);
        history = new HashMap<>();
        history.put("lable", lable);
        history.put("type", "历史搜索");
        searchHistoryData.put("searchHistory", history);
        // The history is saved before the result screen starts.
        MyApplication.getInstance().saveObject(searchHistoryData, "goods_search_history");
        showHistory();
        // The result screen receives the keyword under "searchtr".
        startActivity(new Intent(this, SearchGoodsResultActivity.class).putExtra("searchtr", keyword));
    }

    void showHistory() {
        // A new adapter is built on each call instead of notifying the old one, so it always reads
        // the current map.
        searchHistoryAdapter = new SearchGoodsHistoryAdapter(messageHandler, this, searchHistoryData);
        searchHistory.setAdapter(searchHistoryAdapter);
        searchHistory.setVisibility(searchHistoryData.isEmpty() ? View.GONE : View.VISIBLE);
        searchHistoryNodata.setVisibility(searchHistoryData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the keyboard reopens after coming back from the
        // results.
        showKeyboardDelayed();
    }

    @Override
    @OnClick(R.id.tv_right_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_search:
                searchAndRecord();
                break;
        }
    }

    @Override
    public void actionBack(View view) {
        super.actionBack(view);
        // Hides the keyboard after the base back action.
        Util.hideKeyboard(SearchGoodsActivity.this, ivSearch);
    }
}
