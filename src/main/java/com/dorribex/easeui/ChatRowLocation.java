/*
 * Renders a location message as a chat row that shows the address from its EMLocationMessageBody.
 * Inflation picks the received or the sent layout from the message direction. Set-up fills in the
 * address and, for sent messages, registers the send callback and mirrors the send status in the
 * progress bar and status view.
 */
package com.dorribex.easeui;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.util.LatLng;
import com.dorribex.R;

public class ChatRowLocation extends ChatRow{

    private TextView locationText;
    private EMLocationMessageBody locationBody;


	public ChatRowLocation(Context context, Message message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == Message.Direct.RECEIVE ? 
                   R.layout.hd_row_received_location : R.layout.hd_row_sent_location, this);
    }

    @Override
    protected void onFindViewById() {
        locationText = (TextView) findViewById(R.id.tv_location);
    }

    @Override
    protected void onUpdateView() {
        // This refreshes every row through the adapter, not just this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        locationBody = (EMLocationMessageBody) message.getBody();
        locationText.setText(locationBody.getAddress());
        // Received rows skip this block, so their progress and status views stay as the layout
        // defines them.
        if(message.direct() == Message.Direct.SEND){
            setMessageSendCallback();
            // CREATE and FAIL show the status view, INPROGRESS shows only the progress bar, and
            // SUCCESS hides both.
            switch (message.getStatus()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onBubbleClick() {
    }
    
    /**
     * Keeps the location and address it was given when constructed.
     */
    protected class MapClickListener implements View.OnClickListener {
		LatLng location;
		String address;

		public MapClickListener(LatLng loc, String address) {
			location = loc;
			this.address = address;

		}

		@Override
		public void onClick(View v) {
	         
		}
	}
}
