/*
 * Hosts the app's five fragment tabs and the state around them: the current tab, a first-use guide
 * overlay and push tags. onCreate builds the tabs and registers a receiver that switches tabs by
 * tag. When launched from the splash screen, it may also open a page named in a stored config. The
 * tag string tabTag is shared by the receiver, onTabChanged, onResume and saved instance state.
 * The guide advances through onClick, using guideStep for the home guide and guideCount for the
 * my-page guide, with "seen" flags in shared preferences.
 */
package com.dorribex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.User;
import com.dorribex.fragment.ClassifyFragment;
import com.dorribex.fragment.FindFragment;
import com.dorribex.fragment.HomeFragment;
import com.dorribex.fragment.MyFragment;
import com.dorribex.fragment.NewShoppingCartFragment;
import com.dorribex.util.ExampleUtil;
import com.dorribex.util.TagAliasOperatorHelper;
import com.dorribex.view.FragmentTabHost;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;

import java.util.LinkedHashSet;
import java.util.Set;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {

	/**
	 * Labels in display order. initTabs reads them by index 0 to 4, and createTabViewWithAdd
	 * compares a label with index 2's text to find the discover tab.
	 */
	public static String tabTitles[] = { "首页", "分类", "发现", "购物车", "我的" };
	// 记录当前标签页的tag，用于标签页的再创建
	String tabTag = "first";

	public static int tabCount;

	@BindView(R.id.iv_maskinglayer)
	ImageView ivMaskinglayer;

	@BindView(R.id.yindao_layout)
	RelativeLayout yindaoLayout;

	@BindView(android.R.id.tabhost)
	FragmentTabHost mTabHost;

	private View currentTabView = null;

	User user5;

	String mobilePhone;

	/**
	 * Assigned only while the third tab's indicator is built, so it stays null until initTabs has
	 * run; onTabChanged relies on that order.
	 */
	LinearLayout faxianLayout;

	ImageView faxianAddButton;

	ConfigData configData;

	// 引导步骤
	int guideStep = 1;

	// 引导步数
	int guideCount = 1;

	boolean fromSplash = false;

	int tabIndex;

	/**
	 * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
	 * toast.
	 */
	private long lastBackPressTime = 0;//点击时间

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 初始化极光推送
		JPushInterface.init(getApplicationContext());

		if (savedInstanceState != null) {
			mTabHost.setCurrentTabByTag(savedInstanceState.getString("tagid"));
		}

		// 注册接收器，接收切换标签页的广播
		IntentFilter tabFilter = new IntentFilter("main_seletype");

		this.registerReceiver(tabReceiver, tabFilter);

		initTabs();

		// 首页的新手引导：未看过时显示
		if ((Boolean) SharedPreferencesUtils.get(this, "yindao_home_message", false)) {
			// Home guide already seen: moving to step 2 lets showMyGuide run and makes onClick
			// treat later overlay clicks as the my-page guide.
			guideStep = 2;
		} else {
			yindaoLayout.setVisibility(View.VISIBLE);
		}

		fromSplash = getIntent().getBooleanExtra("splashType", false);

		//对来自splash的处理
		if(fromSplash){
			// The config saved under configDataOld decides whether a guide target page opens on
			// top of the main screen at once.
			configData = (ConfigData) MyApplication.getInstance().loadObject("configDataOld");

			if(configData != null && configData.getGuideimg() != null && configData.getGuideimg().getType() > 0){
				Intent intent;
				// Type 2 opens a URL page, 3 a goods detail by goods_id, 4 a category listing by
				// cat_id; any other positive type opens nothing.
				switch (configData.getGuideimg().getType()){
					case 2:
						intent = new Intent(this, UrlActivity.class);
						intent.putExtra("url", configData.getGuideimg().getUrl());
						intent.putExtra("title", configData.getGuideimg().getTitle());
						startActivity(intent);
						break;
					case 3:
						intent = new Intent(this, GoodsDetailsActivityNew.class);
						intent.putExtra("goods_id", configData.getGuideimg().getGoods_id());
						startActivity(intent);
						break;
					case 4:
						intent = new Intent(this, CommodityDisplayActivity.class);
						intent.putExtra("cat_id",configData.getGuideimg().getCate_id() );
						startActivity(intent);
						break;
                    default:
                        break;
				}
			}
		}
	}

	// 用于记录当前标签页的tag
	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		// Stores the tag of the visible tab under tagid so onCreate can reselect it when the
		// activity is recreated.
		outState.putString("tagid", tabTag);
		super.onSaveInstanceState(outState, outPersistentState);
	}

	@Override
	@OnClick({ R.id.yindao_layout })
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.yindao_layout) {
			//首页的新手引导
			if (guideStep == 1) {
				// The first overlay click only dismisses the home guide and records it as seen;
				// every later click belongs to the my-page guide.
				guideStep = guideStep + 1;
				yindaoLayout.setVisibility(View.GONE);
				SharedPreferencesUtils.put(this, "yindao_home_message", true);

			} else { // 我的页面的新手引导
				// The my page is expected to store a vertical position under my_zuji_height; while
				// it is still 0 the guide cannot be placed, so it closes and is marked seen.
				int my_message_height = (int) SharedPreferencesUtils.get(this, "my_zuji_height", 0);
				if (my_message_height == 0) {
					yindaoLayout.setVisibility(View.GONE);
					SharedPreferencesUtils.put(this, "yindao_my_forment", true);
				}
				// Starting from the 2 that onTabChanged sets, successive clicks give 3 (footprint
				// image), 4 (friend image) and 5 (close and mark seen).
				guideCount++;
				if (guideCount == 3) {
					ViewGroup.LayoutParams layoutParams = ivMaskinglayer.getLayoutParams();
					// The mask keeps a 750:368 width-to-height ratio at full screen width; a 1080
					// px wide screen gives 368 * 1080 / 750 = 529 after integer division.
					layoutParams.height = 368 * MyApplication.getInstance().getScreenWidth() / 750;
					layoutParams.width = MyApplication.getInstance().getScreenWidth();
					ivMaskinglayer.setLayoutParams(layoutParams);
					ivMaskinglayer.setBackgroundResource(R.drawable.image_yindao_zuji);
					// Moves the image up by its own height so its bottom edge sits at the stored
					// my_zuji_height.
					ivMaskinglayer.setY(my_message_height - layoutParams.height);
				} else if (guideCount == 4) {
					ViewGroup.LayoutParams layoutParams = ivMaskinglayer.getLayoutParams();
					layoutParams.height = 368 * MyApplication.getInstance().getScreenWidth() / 750;
					layoutParams.width = MyApplication.getInstance().getScreenWidth();
					ivMaskinglayer.setLayoutParams(layoutParams);
					ivMaskinglayer.setBackgroundResource(R.drawable.image_yindao_firend);
					ivMaskinglayer.setY(my_message_height - layoutParams.height);
				} else if (guideCount == 5) {
					yindaoLayout.setVisibility(View.GONE);
					SharedPreferencesUtils.put(this, "yindao_my_forment", true);
				}
			}
		}
	}


	// 我的页面的新手引导：我的页面量好足迹的位置后，未看过时从第一步显示
	public void showMyGuide() {
		// Needs the home guide finished (guideStep above 1) and the my-page guide unseen; the
		// direct onClick call then performs the first my-page step.
		if (guideStep > 1 && !(Boolean) SharedPreferencesUtils.get(this, "yindao_my_forment", false)) {
			yindaoLayout.setVisibility(View.VISIBLE);
			onClick(yindaoLayout);
		}
	}

	private void initTabs() {

		// Must run before any addTab; android.R.id.tabcontent is the container that receives the
		// tab fragments.
		mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

		currentTabView = createTabViewWithAdd(tabTitles[0], R.layout.tab_item_first);
		// 首页
		mTabHost.addTab(mTabHost.newTabSpec("first").setIndicator(currentTabView), HomeFragment.class, null);

		currentTabView = createTabViewWithAdd(tabTitles[1], R.layout.tab_item_second);

		// 分类
		mTabHost.addTab(mTabHost.newTabSpec("second").setIndicator(currentTabView), ClassifyFragment.class, null);

		currentTabView = createTabViewWithAdd(tabTitles[2], R.layout.tab_item_third);

		// 发现
		mTabHost.addTab(mTabHost.newTabSpec("third").setIndicator(currentTabView), FindFragment.class, null);

		currentTabView = createTabView(tabTitles[3], R.layout.tab_item_forth);

		// 购物车
		mTabHost.addTab(mTabHost.newTabSpec("forth").setIndicator(currentTabView), NewShoppingCartFragment.class, null);

		currentTabView = createTabView(tabTitles[4], R.layout.tab_item_fifth);

		// 我的
		mTabHost.addTab(mTabHost.newTabSpec("fifth").setIndicator(currentTabView), MyFragment.class, null);

		// Registered after all five tabs exist, so the listener first runs after the third tab has
		// assigned faxianLayout and faxianAddButton.
		mTabHost.setOnTabChangedListener(this);
		// 取消导航之间的间距
		mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
	}


	/**
	 * Used for the first three tabs. For the discover tab it also captures the layout and plus
	 * button, and the plus button opens the release screen when logged in or the login screen
	 * otherwise.
	 */
	private View createTabViewWithAdd(String name, int tabItemLayoutId) {
		View tabContent = getLayoutInflater().inflate(tabItemLayoutId, null);

		TextView textView = (TextView) tabContent.findViewById(R.id.tabText);
		if (!StringUtils.isEmpty(name)) {
			if (name.equals("发现")) {
				faxianLayout = (LinearLayout) tabContent.findViewById(R.id.layout_faxian);
				faxianAddButton = (ImageView) tabContent.findViewById(R.id.image_faxian_jia);
				faxianAddButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (MyApplication.getInstance().isLoggedIn()) {
							startActivity(new Intent(MainActivity.this, ReleaseActivity.class));
						} else {
							startActivity(new Intent(MainActivity.this, LoginActivity.class));
						}

					}
				});
			}
		}
		textView.setText(name);

		return tabContent;
	}

	// 获得标签页
	private View createTabView(String name, int tabItemLayoutId) {

		View tabContent = getLayoutInflater().inflate(tabItemLayoutId, null);
		TextView textView = (TextView) tabContent.findViewById(R.id.tabText);
		if (!StringUtils.isEmpty(name)) {
			if (name.equals("发现")) {
				faxianLayout = (LinearLayout) tabContent.findViewById(R.id.layout_faxian);
				faxianAddButton = (ImageView) tabContent.findViewById(R.id.image_faxian_jia);
			}
		}
		textView.setText(name);

		return tabContent;
	}

	// 接收标签页修改广播
	BroadcastReceiver tabReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The type extra of a main_seletype broadcast carries a tab tag, first to fifth.
			if (intent != null) {
				tabTag = intent.getStringExtra("type");
				switchTab(intent.getStringExtra("type"));
			}
		}
	};

	// 连续按两次返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Two presses within 2000 ms exit: a press at t shows the toast and records the time,
			// a second at t + 1500 exits, and one at t + 2500 only shows the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtil.show(this, R.string.two_click_exit);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Clears the stored rec_ids string before closing every activity through
				// AppManager.
				SharedPreferencesUtils.put(this, "rec_ids", "");
				AppManager.getAppManager().exitApp((Context) this);
				finish();
			}
			// Consuming the back key keeps the default handling from finishing the activity on the
			// first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The fragment that most recently started an activity; only this fragment gets forwarded
	 * results.
	 */
	private Fragment activeFragment;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The support library sets the upper 16 bits of request codes started from a fragment;
		// masking leaves the fragment's own code, so 0x10005 reaches the fragment as 5.
		if (requestCode >> 16 != 0) {
			if (activeFragment != null) {
				activeFragment.onActivityResult(requestCode & 0x0000ffff, resultCode, data);
			}
		}
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		activeFragment = fragment;
		super.startActivityFromFragment(fragment, intent, requestCode);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Only the discover tab shows its plus button and hides faxianLayout; every other tab does
		// the reverse.
		if (tabId.equals("first")) {
			faxianLayout.setVisibility(View.VISIBLE);
			faxianAddButton.setVisibility(View.GONE);
		} else if (tabId.equals("second")) {
			faxianLayout.setVisibility(View.VISIBLE);
			faxianAddButton.setVisibility(View.GONE);
		} else if (tabId.equals("third")) {
			faxianLayout.setVisibility(View.GONE);
			faxianAddButton.setVisibility(View.VISIBLE);
		} else if (tabId.equals("forth")) {
			faxianLayout.setVisibility(View.VISIBLE);
			faxianAddButton.setVisibility(View.GONE);
		} else if (tabId.equals("fifth")) {
			// Opening the "my" tab restarts the guide count at 2, so the first step (showMyGuide)
			// goes to 3 and shows the first mask image.
			guideCount = 2;
			faxianLayout.setVisibility(View.VISIBLE);
			faxianAddButton.setVisibility(View.GONE);
		}

		// Keeps tabTag in step with tab changes made by the user, for state saving and onResume.
		tabTag = tabId;
	}

	@Override
	protected void onResume() {
		super.onResume();
		/* 检查是否登录 */
		if (!MyApplication.getInstance().isLoggedIn()) {
			mTabHost.setCurrentTabByTag(tabTag);
		}
		user5 = MyApplication.getInstance().getCurrentUser();
		if (user5 != null) {
			// The push tags are rebuilt from the current user's mobile number on every resume.
			mobilePhone = String.valueOf(user5.getMobile_phone());
			// 设置极光推送的别名和标签
			updateJPushTags();
		}

	}

	// 以手机号设置极光推送的别名和标签
	public void updateJPushTags() {
		TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
		tagAliasBean.action = 2;
		// Each request gets a new sequence number by incrementing the shared static counter before
		// it is passed to handleAction.
		TagAliasOperatorHelper.sequence++;
		tagAliasBean.alias = mobilePhone;
		// getTagSet returns null when the number fails validation, and that null is passed on as
		// the tag set.
		tagAliasBean.tags = getTagSet();
		tagAliasBean.isAliasAction = false;
		//调用工具类中的getinstance方法
		TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
	}

	private Set<String> getTagSet() {
		// Treats the number as a comma-separated tag list. It returns null with a toast for an
		// empty string, for any tag ExampleUtil rejects, or when splitting leaves no tags, as with
		// "," which splits into an empty array.
		String tagString = mobilePhone.trim();
		// 检查 tag 的有效性
		if (TextUtils.isEmpty(tagString)) {
			Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
			return null;
		}
		String[] tags = tagString.split(",");
		// A LinkedHashSet drops repeated tags and keeps first-seen order, so "a,b,a" yields [a,
		// b].
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String tag : tags) {
			if (!ExampleUtil.isValidTag(tag)) {
				Toast.makeText(getApplicationContext(), R.string.error_tag_gs_empty, Toast.LENGTH_SHORT).show();
				return null;
			}
			tagSet.add(tag);
		}
		// number of tags - min 1
		if (tagSet.isEmpty()) {
			Toast.makeText(getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
			return null;
		}
		return tagSet;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Only the not-registered case is swallowed, so a second unregister does not crash;
			// any other IllegalArgumentException is rethrown.
			unregisterReceiver(tabReceiver);
		} catch (IllegalArgumentException e) {
			if (e.getMessage().contains("Receiver not registered")) {
				//ignore
			} else {
				throw e;
			}
		}

	}

	public void switchTab(String type) {
		mTabHost.setCurrentTabByTag(type);
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

}
