// Stand-in for the Hyphenate helpdesk UI kit: the chat screen, a plain fragment whose message list stays empty (no chat server here).
package com.hyphenate.helpdesk.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.Message;

import java.util.ArrayList;

public class ChatFragment extends Fragment {
    protected ListView messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        messageList = new ListView(inflater.getContext());
        messageList.setAdapter(new ArrayAdapter<Message>(inflater.getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<Message>()));
        return messageList;
    }

    /** Called by the hosting activity on back; there is no input panel or recording to close. */
    public void onBackPressed() {
    }
}
