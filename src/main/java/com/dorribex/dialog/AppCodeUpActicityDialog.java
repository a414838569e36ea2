/*
 * Shows an app-upgrade prompt as an activity, lists the release notes from the Version extra, and
 * starts a download when the user confirms. The confirm path checks external storage and Wi-Fi.
 * Then requestPermissions disables the button, posts a version log through sendUpdateRequest and
 * launches PermissionsActivity, and onActivityResult starts UpdateManager. Download progress comes
 * back through the "app_up_num" broadcast. The MyApplication enabled flag is shared state: a
 * started download clears it, and it gates the button in startDownload and onResume. When is_force
 * equals 1, the prompt cannot be dismissed without leaving the app.
 */
package com.dorribex.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.PermissionsActivity;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Version;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.service.UpdateManager;
import com.dorribex.util.Common;
import com.dorribex.util.FileUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AppCodeUpActicityDialog extends Activity implements OnClickListener {
	private TextView infoView;
	TextView cancelView;
	private Button doneButton;

	/**
	 * Raw-typed callback for the version log post. Both methods are empty, so the server's answer
	 * is ignored.
	 */
	private SubscriberOnNextListener listener;

	private Context context;

	String fileName;
	Version version;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_up_dialog);
		context = this;
		// Progress broadcasts from the download arrive under this action and go to
		// downloadReceiver until onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter("app_up_num");
		registerReceiver(downloadReceiver, intentFilter);
		app = MyApplication.getInstance();
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		initViews();
		version = (Version) getIntent().getSerializableExtra("version");
		fileName = getIntent().getStringExtra("fileName");
		if (version != null && !StringUtils.isEmpty(version.getInfo())) {
			// The pattern is a character class, so the pipe is matched literally: "Fix A|Fix B"
			// becomes "Fix A" and "Fix B" on separate lines. Trailing empty pieces are dropped by
			// split.
			String[] infos = version.getInfo().split("[|]");
			String str = "";
			for (int i = 0; i < infos.length; i++) {
				if (i == 0) {
					str = infos[0];
				} else {
					str = str + "\n" + infos[i];
				}
			}
			infoView.setText(str);
		} else {
			// Fallback text, used when there is no version or its info is empty.
			infoView.setText("修改部分BUG");
		}
		doneButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		listener = new SubscriberOnNextListener<MessageData>() {

			@Override
			public void onFailure(String message) {
			}

			@Override
			public void onNext(MessageData t) {
			}
		};
	}

	private void initViews() {
		infoView = (TextView) findViewById(R.id.dialog_webview);
		infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
		doneButton = (Button) findViewById(R.id.dialog_product_done);
		cancelView = (TextView) findViewById(R.id.dialog_product_cancel);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_product_done:
			startDownload();
			break;
		case R.id.dialog_product_cancel:
			// A forced update leaves no way to keep the old version running: cancelling closes
			// every activity tracked by AppManager and ends the process.
			if (version != null && version.getIs_force() == 1) {
				this.finish();
				AppManager.getAppManager().finishAllActivity();
				System.exit(0);
			} else {
				finish();
			}
			break;
		}
	}

	void startDownload() {
		// The package is written under Common.downloadDir, so nothing proceeds without mounted
		// external storage; otherwise the user is told and the prompt closes.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(Common.downloadDir + "/" + fileName);
			// requestPermissions clears this shared flag, so while it is false a new tap only
			// re-shows the busy label instead of starting the flow again.
			if (app.getEnabled()) {
				// On mobile data the user must confirm first; on Wi-Fi the permission and download
				// flow starts at once.
				if (!Util.isWifi(AppCodeUpActicityDialog.this)) {
					new AlertDialog(AppCodeUpActicityDialog.this).builder().setTitle("温馨提示").setMsg("当前不是WIFI在线，下载会产生数据流量，是否下载？").setNegativeButton("取消", new OnClickListener() {

								@Override
								public void onClick(View v) {
									// Declining the data warning closes the prompt only for an
									// optional update; a forced one stays on screen.
									if (version == null || version.getIs_force() != 1) {
										AppManager.getAppManager().finishActivity(AppCodeUpActicityDialog.this);
									}
								}
							}).setPositiveButton("确定", new OnClickListener() {

								@Override
								public void onClick(View v) {
									requestPermissions();
								}
							}).show();
				} else {
					requestPermissions();
				}
			} else {
				doneButton.setEnabled(false);
				app.setEnabled(false);
				doneButton.setText("正在下载中");
			}
		} else {
			ToastUtil.showToast(AppCodeUpActicityDialog.this, "SD卡不存在, 无法下载更新程序");
			AppCodeUpActicityDialog.this.finish();
		}
	}

	/**
	 * Reads the extras "type" and "num". If type is false, the file failed and the button is
	 * re-enabled for another try. Otherwise num is a percentage: 45 shows "(45%)" in the label,
	 * and 100 switches it to the install label.
	 */
	BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				boolean type = intent.getBooleanExtra("type", false);
				if (type) {
					int num = intent.getIntExtra("num", 0);
					if (num == 100) {
						doneButton.setText("安装");
					} else {
						doneButton.setText("正在下载(" + num + "%)");
					}
				} else {
					doneButton.setEnabled(true);
					doneButton.setText("文件出错");
				}
			}
		};
	};

	/**
	 * Reports the upgrade to URLs.addVersionLogApi with the new version, the installed version
	 * name and the device IP, so version must be non-null here.
	 */
	void sendUpdateRequest() {
		JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
		builder.putObject("newversion", version.getVersion());
		builder.putObject("oldversion", Util.getVersionName(this));
		builder.putObject("ip", Util.getIpAddress(AppCodeUpActicityDialog.this));
		Type type = new TypeToken<HttpResult<MessageData>>() {}.getType();
		HttpMethods.getInstance().postJsonV2(
				new ProgressSubscriber(listener, AppCodeUpActicityDialog.this, false, type), URLs.addVersionLogApi,
				builder);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The button comes back only if the shared flag is set, but the label is reset to the
		// upgrade text on every resume.
		if (app.getEnabled()) {
			doneButton.setEnabled(true);
		}
		if (version != null && version.getIs_force() == 1) {
			cancelView.setVisibility(View.GONE);
		} else {
			cancelView.setVisibility(View.VISIBLE);
		}
		doneButton.setText("立即升级");
		if (version != null && version.getIs_force() == 1) {
			cancelView.setText("忍痛离开");
		} else {
			cancelView.setText("以后再说");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For a forced update the back key is not passed to the superclass, so the default back
		// handling does not run. Otherwise the activity is also finished through AppManager before
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(version != null && version.getIs_force() == 1){
				return false;
			}else{
				AppManager.getAppManager().finishActivity(this);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the "Receiver not registered" case is swallowed; any other IllegalArgumentException
		// is rethrown.
		try {
			unregisterReceiver(downloadReceiver);
		} catch (IllegalArgumentException e) {
			if (e.getMessage().contains("Receiver not registered")) {
			} else {
				throw e;
			}
		}
	}

	static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * Matched in onActivityResult to recognise the reply from PermissionsActivity.
	 */
	int permissionRequestCode = 1229;

	private void requestPermissions() {
		// Marks the download as started before the permission reply arrives, so repeated taps
		// reach the busy branch of startDownload.
		doneButton.setEnabled(false);
		app.setEnabled(false);
		doneButton.setText("正在下载中");
		sendUpdateRequest();
		PermissionsActivity.startActivityForResult(AppCodeUpActicityDialog.this, permissionRequestCode, storagePermissions);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 only restores the shared flag. Result code 0 creates the cache and
		// download directories when the download directory is missing, then hands the package URL,
		// a display name and fileName to UpdateManager.
		if (requestCode == permissionRequestCode && resultCode == 1) {
			app.setEnabled(true);
		}else if (requestCode == permissionRequestCode && resultCode == 0) {
			File file = new File(Common.downloadDir);
			if (!file.exists()) {
				FileUtil.makeDir(Common.cacheDir);
				FileUtil.makeDir(Common.downloadDir);
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("url", version.getPath());
			params.put("name", "优品汇");
			params.put("filename", fileName);
			new UpdateManager(AppCodeUpActicityDialog.this, params, app).showNotification();
		}
	}
}
