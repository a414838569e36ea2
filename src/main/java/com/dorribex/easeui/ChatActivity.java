/*
 * Hosts a CustomChatFragment for a helpdesk chat with the service account named in the
 * "extra_service_im_number" extra, and hands all intent extras to the fragment. An optional
 * "extra_bundle" can carry an "img_selected" code that saves or sends a preset text message when
 * the chat opens. The static instance field points at the live activity from onCreate until
 * onDestroy. A new intent for a different service account finishes this activity and starts it
 * again with that intent.
 */
package com.dorribex.easeui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.dorribex.R;
import com.dorribex.activity.MainActivity;

public class ChatActivity extends EaseSybBaseActivity {
    private ChatFragment chatFragment;
    public static ChatActivity instance;
    String serviceImNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_chat);
        instance = this;
        // The launching intent must have extras, because getExtras() returns null otherwise and
        // this line throws.
        serviceImNumber = getIntent().getExtras().getString("extra_service_im_number");
        chatFragment = new CustomChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        handleSelectedImage();

    }

    private void handleSelectedImage() {
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        if (bundle != null) {
            int type = bundle.getInt("img_selected", 0);
            // Codes 1 and 2 pass the preset message to saveMessage, and codes 3 and 4 pass it to
            // sendMessage. The default 0, or any other value, does nothing.
            switch (type) {
                case 1:
                case 2:
                    saveTextMessage(type);
                    break;
                case 3:
                case 4:
                    sendTextMessage(type);
                    break;
            }
        }
    }

    private void saveTextMessage(int type) {
        Message textSendMessage = Message.createTxtSendMessage(getExampleText(type),
                serviceImNumber);
        // MessageHelper adds content that depends on the type. This method differs from
        // sendTextMessage only in saving the message instead of sending it.
        textSendMessage.addContent(MessageHelper.createSaveContent(this, type));
        ChatClient.getInstance().chatManager().saveMessage(textSendMessage);
    }

    private void sendTextMessage(int type) {
        Message textSendMessage = Message.createTxtSendMessage(getExampleText(type),
                serviceImNumber);
        textSendMessage.addContent(MessageHelper.createSendContent(this, type));
        ChatClient.getInstance().chatManager().sendMessage(textSendMessage);
    }

    private String getExampleText(int type) {
        String text = "";
        switch (type) {
            case 1:
                text = this.getResources().getString(R.string.em_example1_text);
                break;
            case 2:
                text = this.getResources().getString(R.string.em_example2_text);
                break;
            case 3:
                text = this.getResources().getString(R.string.em_example3_text);
                break;
            case 4:
                text = this.getResources().getString(R.string.em_example4_text);
                break;
        }
        return text;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        instance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String newServiceImNumber = intent.getStringExtra("extra_service_im_number");
        // serviceImNumber comes from onCreate. When the new number differs, finishing and
        // restarting gives the new service account a fresh fragment built from the new extras.
        if(serviceImNumber.equals(newServiceImNumber)){
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // When this is the only activity in its task, MainActivity is started before the normal
        // back handling, so leaving the chat lands on it.
        if(CommonUtils.isSingleActivity(this)){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
