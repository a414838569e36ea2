package com.dorribex.easeui;

import com.hyphenate.helpdesk.easeui.ui.ChatFragment;

/**
 * The helpdesk chat fragment that ChatActivity shows; it takes the service number and the other
 * chat settings from its arguments, as ChatFragment does.
 */
public class CustomChatFragment extends ChatFragment {
}
