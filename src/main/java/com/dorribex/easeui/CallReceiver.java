/*
 * Handles a call broadcast only when the chat client has logged in before and the intent's "to"
 * extra matches the current user. In that case it writes a debug log line.
 */
package com.dorribex.easeui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.util.EMLog;

public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!ChatClient.getInstance().isLoggedInBefore()) {
			return;
		}
		intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		String to = intent.getStringExtra("to");

		if (!to.equals(ChatClient.getInstance().getCurrentUserName()))
			return;

		"video".equals(type);
		EMLog.d("callreceiver", "app receiver");
	}
}
