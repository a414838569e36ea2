/*
 * Lets the user type an order search keyword, opens SearchOrderListResultActivity with it in the
 * "searchtr" extra, and keeps a list of recent keywords in the application's saved-object store
 * under "order_list_search_result". The history map is loaded once in onCreate. searchAndRecord
 * rebuilds it after each search, and a confirm dialog clears it. After each change the map is
 * saved and a fresh SearchGoodsHistoryAdapter is bound to the list. That adapter is given
 * messageHandler, where message 1 carries a keyword to search and message 2 asks to clear the
 * history. The keyboard is raised after a delay on create and again on every resume.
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
import butterknife.ButterKnife;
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

public class SearchOrderListActivity extends BaseNoKeyBoardActivity {

    @BindView(value = R.id.img_btn_back)
    ImageView imgBtnBack;
    @BindView(value = R.id.iv_search)
    ClearEditText ivSearch;
    @BindView(value = R.id.tv_right_search)
    TextView tvRightSearch;
    @BindView(value = R.id.search_history_nodata)
    TextView searchHistoryNodata;
    @BindView(value = R.id.search_history)
    ListView searchHistory;
    /**
     * Fallback for an empty search box; searchAndRecord shows the "enter something" toast only
     * when this is empty too.
     */
    String defaultKeyword;
    HashMap<String,Object> tempParams=new HashMap<>();
    /**
     * Saved history: the key "searchHistory" maps to a record whose "lable" is the newest-first
     * keyword list and whose "type" is its section title.
     */
    Map<String,HashMap<String,Object>> searchHistoryData;
    SearchGoodsHistoryAdapter searchHistoryAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_orderlist);
        ButterKnife.bind(this);
        ivSearch.requestFocus();
        ivSearch.setFocusable(true);
        ivSearch.setFocusableInTouchMode(true);
        ivSearch.requestFocus();
        showKeyboardDelayed();
        // This is an unchecked cast of whatever was last saved under this key; it is null before
        // anything has been saved, and the next line swaps that for an empty map.
        searchHistoryData=(Map<String, HashMap<String, Object>>) MyApplication.getInstance().loadObject("order_list_search_result");
        if(searchHistoryData==null)searchHistoryData=new HashMap<>();
        searchHistoryAdapter = new SearchGoodsHistoryAdapter(messageHandler, this,searchHistoryData);
        searchHistory.setAdapter(searchHistoryAdapter);
        ivSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers a search, so one Enter press runs one search instead
                // of two; returning false still lets the view handle the key itself.
                if((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchAndRecord();
                }
                return false;
            }
        });
    }
    /**
     * 延迟显示键盘
     */
    public void showKeyboardDelayed() {
        // The one-second delay gives the window time to attach before the keyboard is requested.
        ivSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) ivSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(ivSearch, 0);
            }
        }, 1000);
    }
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // Message 1 carries the chosen history keyword in obj; it is echoed into the box
                // and searched directly, without reordering or saving the history.
                case 1:
                    final String searchstring=(String) msg.obj;
                    ivSearch.setText(searchstring);
                    Intent intent=new Intent(SearchOrderListActivity.this,SearchOrderListResultActivity.class);
                    intent.putExtra("searchtr", searchstring);
                    startActivity(intent);
                    break;
				// Message 2 asks for confirmation; only the positive button clears anything, and
				// the negative one just dismisses the dialog.
				case 2:
					AlertDialog mydialog=new AlertDialog(SearchOrderListActivity.this).builder();
					mydialog.setTitle("温馨提示");
					mydialog.setMsg("您确定要清空搜索记录?");
					mydialog.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					mydialog.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							searchHistoryData.remove("searchHistory");
							MyApplication.getInstance().saveObject(searchHistoryData,"order_list_search_result");
							// Reloading after the save gives the adapter what the store now holds,
							// which is the map without its "searchHistory" record.
							searchHistoryData=(Map<String, HashMap<String, Object>>) MyApplication.getInstance().loadObject("order_list_search_result");
							searchHistoryAdapter = new SearchGoodsHistoryAdapter(messageHandler, SearchOrderListActivity.this,searchHistoryData);
							searchHistory.setAdapter(searchHistoryAdapter);
						}
					});
					mydialog.show();
					break;
                default:
                    break;

            }
        }
    };
    /**
     * 查询并记录
     */
    private void searchAndRecord() {

        String keyword=ivSearch.getText().toString();
        if(StringUtils.isEmpty(keyword)) {
            if(StringUtils.isEmpty(defaultKeyword)){
                showToast("请输入搜索内容");
                return;
            }else{
                keyword=defaultKeyword;
            }
        }
        Intent intent=new Intent(this,SearchOrderListResultActivity.class);
        intent.putExtra("searchtr", keyword);
        startActivity(intent);
        List<String> lable=null;
        HashMap<String, Object> tempdata=null;
        // Finds the existing record; if the map is non-empty but lacks "searchHistory", tempdata
        // stays null and the check below creates a fresh record and list.
        if(searchHistoryData.size()==0){
            lable=new ArrayList<String>();
            tempdata=new HashMap<String, Object>();
        }else{
            for (Object keystr : searchHistoryData.keySet()) {
                String keyvalue=keystr.toString();
                if(keyvalue.equals("searchHistory")){
                    tempdata=searchHistoryData.get(keyvalue);
                    lable=(List<String>) tempdata.get("lable");
                }
            }
        }
        if(tempdata==null){
            lable=new ArrayList<String>();
            tempdata=new HashMap<String, Object>();
        }
        // A new keyword goes to the front and the list is capped at ten: with ten saved entries,
        // adding "x" makes eleven, and the oldest, now at index 10, is dropped.
        if(!lable.contains(keyword)){
            lable.add(0, keyword);
            if(lable.size()==11) lable.remove(10);
        }else{
            for(int i=0;i<lable.size();i++){
                if(lable.get(i).equals(keyword)){
                    // A repeated keyword moves to the front of the list.
                    lable.add(0, lable.remove(i));
                    break;
                }
            }
        }
        // Putting the list and record back is needed when they were just created and does no harm
        // when they came from the map.
        tempdata.put("lable", lable);
        tempdata.put("type", "历史搜索");
        searchHistoryData.put("searchHistory", tempdata);
        // Saves the whole map, then binds a new adapter so the list shows the updated order.
        MyApplication.getInstance().saveObject(searchHistoryData,"order_list_search_result");
        searchHistoryAdapter = new SearchGoodsHistoryAdapter(messageHandler, this,searchHistoryData);
        searchHistory.setAdapter(searchHistoryAdapter);
        // Shows either the list or the no-data text, depending on whether the map holds any
        // record.
        if(searchHistoryData.size()==0){
            searchHistory.setVisibility(View.GONE);
            searchHistoryNodata.setVisibility(View.VISIBLE);
        }else{
            searchHistory.setVisibility(View.VISIBLE);
            searchHistoryNodata.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Raising the keyboard here as well covers coming back from the results screen.
        showKeyboardDelayed();
    }
    @Override
    @OnClick(value={R.id.tv_right_search})
    public void onClick(View view) {
        // Only the search text button is bound to this method.
        switch (view.getId())
        {
            case R.id.tv_right_search:
                searchAndRecord();
                break;
        }
    }
    @Override
    public void actionBack(View view) {
        super.actionBack(view);
        // Hides the keyboard after the base back handling, using the search box's window.
        Util.hideKeyboard(SearchOrderListActivity.this, ivSearch);
    }
}
