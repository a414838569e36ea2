// Stand-in for the Hyphenate helpdesk UI kit: the base of a message row, which a custom row fills in through its hooks.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.Message;

public abstract class ChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected final BaseAdapter adapter;
    protected Message message;
    protected int position;
    /** The send progress and the send-failed mark of an outgoing row (ids progress_bar and msg_status in its layout). */
    protected ProgressBar progressBar;
    protected ImageView statusView;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflatView();
        progressBar = (ProgressBar) findViewByName("progress_bar");
        statusView = (ImageView) findViewByName("msg_status");
        onFindViewById();
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Lets the row follow its message's send status; no message is ever sent here, so it never changes. */
    protected void setMessageSendCallback() {
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
