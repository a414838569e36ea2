/*
 * Shows the signed-in user's browsing history as an expandable list of keyed groups, and lets the
 * user pick entries in an edit mode and delete them. Pages are loaded from the server with
 * pull-to-refresh and load-more. Network replies arrive in listListener and deleteListener, which
 * update footMarkGroups and the adapter. They then post a what code to handler, which switches
 * between the list and the error view and stops the refresh spinners. page, isRefresh, lastKey and
 * lastPageItems carry paging state from one request to the next, and isEditMode is passed to the
 * adapter on each setData.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyFootMarkListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyFootMarkBean;
import com.dorribex.entity.MyFootMarkDeleteBean;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.service.FootMarkBiz;
import com.dorribex.service.OnFootMarkChangeListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.common.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class MyFootMarkActivity extends BaseActivity {
	@BindView(R.id.tv_delete_my_footmark)
	TextView tvDeleteMyFootmark;
	@BindView(R.id.tv_top_tittle)
	TextView tvTopTittle;
	@BindView(R.id.smart_refreshlayout)
	SmartRefreshLayout smartRefreshlayout;
	@BindView(R.id.foot_mark_listview)
	ExpandableListView footMarkListview;

	@BindView(R.id.btnDelete)
	TextView btnDelete;
	@BindView(R.id.error_tv_notice)
	TextView errorTvNotice;

	@BindView(R.id.error_image)
	ImageView errorImage;

	@BindView(R.id.error_tv_refresh)
	TextView errorTvRefresh;

	@BindView(R.id.error_layout)
	LinearLayout errorLayout;

	@BindView(R.id.ivSelectAll)
	ImageView ivSelectAll;

	@BindView(R.id.rlBottomBar)
	RelativeLayout rlBottomBar;
	/**
	 * Looked up in onCreate by the same id as tvDeleteMyFootmark, so both fields refer to one
	 * view; ButterKnife does not bind it.
	 */
	TextView tvEdit;


	/**
	 * Receives the parsed list of groups for each request made by loadFootMarks.
	 */
	private SubscriberOnNextListener listListener;
	/**
	 * Receives the reply to deleteFootMarks and, on success, removes the chosen entries locally.
	 */
	private SubscriberOnNextListener deleteListener;

	/**
	 * Next page number to request; set to 1 on refresh and raised by one after each non-empty
	 * reply, so after the first page it is 2.
	 */
	int page = 1;
	/**
	 * True for the first load, pull-to-refresh and retry, which replace the list; false for load
	 * more, which appends to it.
	 */
	boolean isRefresh = true;
	boolean isEditMode = false;
	String userId = "";
	User user;
	/**
	 * lastKey and lastPageItems hold the key and items of the last group of the latest page, so
	 * the next page can be joined to it when its first group has the same key.
	 */
	String lastKey = "";
	/**
	 * All groups shown so far; the adapter gets this list on every setData.
	 */
	List<MyFootMarkBean.DataBean> footMarkGroups;
	List<MyFootMarkBean.DataBean.ValueBean> lastPageItems;

	/**
	 * Entries are read as "group,child" index pairs; deleteFootMarks replaces this list with the
	 * caller's list.
	 */
	List<String> selectedIds = new ArrayList<>();

	/**
	 * First visible position plus one, saved when scrolling stops and restored when a load-more
	 * page arrives.
	 */
	int scrollPosition = 0;
	MyFootMarkListAdapter adapter;
	/**
	 * Created while the activity is set up, so messages run on the UI thread. The what codes are:
	 * 0 no network, 1 load finished, 2 data shown, 3 everything on screen deleted, 4 no records at
	 * all.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					// With nothing on screen, the full no-network view replaces the list; with
					// groups shown, only a toast appears and the list stays.
					if (adapter.getGroupCount() == 0) {
						errorTvNotice.setText(R.string.no_intent);
						errorImage.setImageResource(R.drawable.image_no_intent);
						errorLayout.setVisibility(View.VISIBLE);
						footMarkListview.setVisibility(View.GONE);
						errorTvRefresh.setVisibility(View.GONE);
					} else {
						showToast("暂无网络，请稍候再试");
					}
					// Each case ends with this same pair of calls on the refresh layout.
					smartRefreshlayout.finishRefresh();
					smartRefreshlayout.finishLoadmore();
					break;
				case 1:
					showToast("数据加载完毕");
					smartRefreshlayout.finishRefresh();
					smartRefreshlayout.finishLoadmore();
					break;

				case 2:
					errorLayout.setVisibility(View.GONE);
					footMarkListview.setVisibility(View.VISIBLE);
					smartRefreshlayout.finishRefresh();
					smartRefreshlayout.finishLoadmore();
					break;

				case 3:
					//当前页面数据已全部删除
					errorTvNotice.setText("当前页面数据已删除，可下拉刷新查看哦~");
					errorImage.setImageResource(R.drawable.no_data_zuji);
					errorLayout.setVisibility(View.VISIBLE);
					footMarkListview.setVisibility(View.GONE);
					errorTvRefresh.setVisibility(View.GONE);
					smartRefreshlayout.finishRefresh();
					smartRefreshlayout.finishLoadmore();
					break;

				case 4:
					errorLayout.setVisibility(View.VISIBLE);
					errorTvNotice.setText("暂无浏览记录，快逛起来吧！");
					errorTvRefresh.setVisibility(View.VISIBLE);
					// Removes any icon around the button, which now leads home instead of
					// retrying.
					errorTvRefresh.setCompoundDrawables(null,null,null,null);
					errorTvRefresh.setText("去首页逛逛");
					errorImage.setImageResource(R.drawable.no_data_zuji);
					// Replaces the retry listener set in onCreate for the rest of the activity's
					// life.
					errorTvRefresh.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent=new Intent();
							intent.setAction("main_seletype");
							intent.putExtra("type","first");
							// The broadcast with type "first" goes out before AppManager returns
							// to MainActivity.
							sendBroadcast(intent);
							AppManager.getInstance().returnToActivity(MainActivity.class);
						}
					});
					if (adapter != null) {
						adapter.clearData();
					}
					footMarkListview.setVisibility(View.GONE);
					smartRefreshlayout.finishRefresh();
					smartRefreshlayout.finishLoadmore();
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_footmark);
		// Fills the @BindView fields, so it must run after setContentView has created the views.
		ButterKnife.bind(this);
		tvEdit=findViewById(R.id.tv_delete_my_footmark);
		user = MyApplication.getInstance().getCurrentUser();
		// Without a signed-in user, userId stays empty and is sent that way.
		if (user != null) {
			userId = user.getUser_id();
		}
		// Retry from the error view reloads page 1 with showProgress set, or shows the no-network
		// state again.
		errorTvRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Util.isNetworkAvailable(MyFootMarkActivity.this)) {
					errorLayout.setVisibility(View.GONE);
					isRefresh = true;
					page = 1;
					loadFootMarks(true);
				} else {
					showToastResource(R.string.no_intent_message);
					handler.obtainMessage(0).sendToTarget();
				}
			}
		});
		initViews();
	}

	private void initViews() {
		tvTopTittle.setText("我的足迹");

		footMarkGroups = new ArrayList<>();
		lastPageItems = new ArrayList<>();
		adapter = new MyFootMarkListAdapter(this);
		// Pull-to-refresh starts again at page 1 without showProgress.
		smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				if (Util.isNetworkAvailable(MyFootMarkActivity.this)) {
					isRefresh = true;
					page = 1;
					loadFootMarks(false);
				} else {
					handler.obtainMessage(0).sendToTarget();
				}
			}

		});

		smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				if (Util.isNetworkAvailable(MyFootMarkActivity.this)) {
					isRefresh = false;
					loadFootMarks(false);
				} else {
					handler.obtainMessage(0).sendToTarget();
				}
			}

		});

		footMarkListview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The position is recorded only when scrolling stops, not while the list is still
				// moving.
				if (scrollState == SCROLL_STATE_IDLE) {
					scrollPosition = footMarkListview.getFirstVisiblePosition() + 1;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}
		});

		footMarkListview.setAdapter(adapter);
		adapter.setOnFootMarkChangeListener(new OnFootMarkChangeListener() {
			@Override
			public void onSelectionChanged(boolean isAll) {
				FootMarkBiz.updateCheckIcon(isAll, ivSelectAll);
			}
		});
		// Hides the expand arrow; together with the group click listener below, this keeps groups
		// from being toggled.
		footMarkListview.setGroupIndicator(null);
		// 1.设置组布局点击为不可收缩的
		footMarkListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return true; // 会导致Group点击无反应
			}
		});

		// Select-all and delete use the adapter's own listener; if the adapter gives none, both
		// buttons get no handler.
		if (adapter.getClickListener() != null) {
			ivSelectAll.setOnClickListener(adapter.getClickListener());
			btnDelete.setOnClickListener(adapter.getClickListener());
		}

		// Replies to loadFootMarks land here: the data goes into footMarkGroups, and then a what
		// code goes to handler.
		listListener = new SubscriberOnNextListener<List<MyFootMarkBean.DataBean>>() {

			@Override
			public void onNext(List<MyFootMarkBean.DataBean> data) {
				if (data != null && data.size() > 0) {
					if (isRefresh) {
						page = 1;
						// Only the last group's key and items are kept, because only that group
						// can continue on the next page.
						lastKey = data.get(data.size() - 1).getKey();
						lastPageItems = data.get(data.size() - 1).getValue();
						footMarkGroups.clear();
						footMarkGroups.addAll(data);
						adapter.setData(footMarkGroups, isEditMode);
					} else {
						footMarkListview.setSelection(scrollPosition);// 设置Listview保持在
						// 如果本次的第一个key = 上次的最后一个key，合并此两组数据
						if (data.get(0).getKey().equals(lastKey)) {
							// The earlier part of the split group is put before the items of this
							// page. For example, a last key "A" with 3 items and a new first group
							// "A" with 2 items gives a single "A" group with 5 items.
							data.get(0).getValue().addAll(0, lastPageItems);
							// Drops the last group only if it still has the split key; an empty
							// list or a different key leaves the list as it is.
							if (footMarkGroups.size() > 0
									&& lastKey.equals(footMarkGroups.get(footMarkGroups.size() - 1).getKey())) {
								// The old copy of the split group comes off the list, because the
								// merged group is added again with this page.
								footMarkGroups.remove(footMarkGroups.size() - 1);
							}
						}
						lastKey = data.get(data.size() - 1).getKey();
						lastPageItems = data.get(data.size() - 1).getValue();
						footMarkGroups.addAll(data);
						adapter.setData(footMarkGroups, isEditMode);
					}

				}

				// Example: a non-empty first page makes page 2 and sends what 2; an empty reply on
				// page 1 sends what 4; an empty reply on a later page sends what 1.
				if (data != null && data.size() > 0) {
					// 获取数据成功
					page++;
					handler.obtainMessage(2).sendToTarget();
					tvDeleteMyFootmark.setVisibility(View.VISIBLE);

				} else if ((data == null || data.size() == 0) && page == 1) {
					// 1.没有重数据的情况下
					handler.obtainMessage(4).sendToTarget();
					tvDeleteMyFootmark.setVisibility(View.GONE);
				} else {
					//  2.完成所有数据的加载
					handler.obtainMessage(1).sendToTarget();

				}

				// Every reply expands all groups again, new ones included, because clicks cannot
				// open them.
				expandAllGroups(footMarkGroups);
			}

			@Override
			public void onFailure(String errMsg) {
				// No error view is shown; the message is toasted and the spinners stop.
				showToast(errMsg);
				smartRefreshlayout.finishRefresh();
				smartRefreshlayout.finishLoadmore();
			}
		};
		deleteListener = new SubscriberOnNextListener<MyFootMarkDeleteBean.DataBean>() {

			@Override
			public void onNext(MyFootMarkDeleteBean.DataBean data) {
				// Any status other than 1 shows nothing and leaves the list unchanged.
				if (data.getStatus() == 1) {
					showToast(data.getMessage());
					// 1.在源数据中删除
					// 2.更新适配器，notify
					for (int i = selectedIds.size() - 1; i >= 0; i--) {
						// Entries without a comma are skipped.
						String indexs = selectedIds.get(i);
						if (indexs.contains(",")) {
							String[] splits = indexs.split(",");
							// Going from the last entry back keeps the earlier group and child
							// positions valid when the entries are in list order.
							int gIndex = Integer.parseInt(splits[0]);
							int cIndex = Integer.parseInt(splits[1]);
							footMarkGroups.get(gIndex).getValue().remove(cIndex);
							if (footMarkGroups.get(gIndex).getValue().size() == 0) {
								// A group with no children left is removed whole, which shifts the
								// index of every later group.
								footMarkGroups.remove(gIndex);
							}
							// Once nothing is left, edit mode is left the same way as in onClick,
							// and the view for deleted data is shown.
							if (footMarkGroups.size() == 0) {
								handler.obtainMessage(3).sendToTarget();
								tvDeleteMyFootmark.setVisibility(View.GONE);
								tvEdit.setText("");


								Drawable drawable = tvEdit.getResources().getDrawable(R.drawable.delete_icon);
								drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
								tvEdit.setCompoundDrawables(null, null, drawable, null);
								tvEdit.setSelected(false);
								adapter.setData(footMarkGroups, false);
								isEditMode = false;
								ivSelectAll.setImageResource(R.drawable.foot_mark_unselect_icon);
								rlBottomBar.setVisibility(View.GONE);
							}
						}
					}
					// The list is the adapter's own selection, so this clears it there too.
					selectedIds.clear();
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String errMsg) {
				showToast(errMsg);
			}

		};
		// 1.加载initdata
		if (Util.isNetworkAvailable(this)) {
			loadFootMarks(true);
		} else {
			handler.obtainMessage(0).sendToTarget();
		}

		// Clicks go to onClick below, which toggles edit mode.
		tvDeleteMyFootmark.setOnClickListener(this);
		// 2.设置点击监听
		footMarkListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Reads the goods id of the tapped child from the adapter's list and opens its
				// detail page.
				String goodsId = adapter.getDataList().get(groupPosition).getValue().get(childPosition).getGoods_id();
				Intent intent = new Intent();
				intent.setClass(MyFootMarkActivity.this, GoodsDetailsActivityNew.class);
				intent.putExtra("goods_id", goodsId);
				startActivity(intent);
				return true;
			}
		});
	}

	/**
	 * Expands groups 0 to size minus one of footMarkGroups, the same list the adapter shows.
	 */
	private void expandAllGroups(List<MyFootMarkBean.DataBean> list) {

		for (int i = 0; i < list.size(); i++) {
			footMarkListview.expandGroup(i);
		}

	}

	/**
	 * Posts user_id and the page number to footerListApi; showProgress is handed to
	 * ProgressSubscriber, and the reply is parsed as a list of groups.
	 */
	private void loadFootMarks(boolean showProgress) {
		JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("user_id", userId);
		// A refresh always requests page 1, whatever value page holds.
		if (isRefresh) {
			jsonBuilder.putInt("pages", 1);
		} else {
			jsonBuilder.putInt("pages", page);
		}
		HttpMethods.getInstance().postJsonV2(
				new ProgressSubscriber(listListener, MyFootMarkActivity.this, showProgress,
						new TypeToken<HttpResult<List<MyFootMarkBean.DataBean>>>() {
						}.getType())
				, URLs.footerListApi, jsonBuilder);

	}

	/**
	 * Keeps the selection so deleteListener can apply it once the server confirms the delete.
	 */
	public void deleteFootMarks(String ids, List<String> selected) {
		selectedIds = selected;
		// Drops the first and last character of ids, so ids must have at least two characters or
		// substring throws.
		String mIds = ids.substring(1, ids.length() - 1);
		JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
		jsonBuilder.putObject("id", mIds);
		HttpMethods.getInstance().postJsonV2(
				new ProgressSubscriber(deleteListener, MyFootMarkActivity.this,
						new TypeToken<HttpResult<MyFootMarkDeleteBean.DataBean>>() {
						}.getType())
				, URLs.delFootersApi, jsonBuilder);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.tv_delete_my_footmark:
				// The button's selected state marks edit mode: selected means editing, and a tap
				// while selected leaves edit mode.
				if (tvEdit.isSelected()){
					tvEdit.setText("");
					// setBounds is needed because setCompoundDrawables draws nothing for a
					// drawable without bounds.
					Drawable drawable = tvEdit.getResources().getDrawable(R.drawable.delete_icon);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tvEdit.setCompoundDrawables(null, null, drawable, null);
					tvEdit.setSelected(false);
					adapter.setData(footMarkGroups, false);
					isEditMode = false;
					rlBottomBar.setVisibility(View.GONE);
				}else {
					tvEdit.setText("完成");
					tvEdit.setCompoundDrawables(null,null,null,null); //清除四周的图片
					tvEdit.setSelected(true);
					adapter.setData(footMarkGroups, true);
					isEditMode = true;
					rlBottomBar.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}
}
