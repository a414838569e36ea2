package com.dorribex.easeui;

import android.content.Context;

import com.dorribex.R;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;

/**
 * Builds the cards that ChatActivity attaches to its example messages: an order card for the
 * messages it only saves (types 1, 2) and a visitor track for those it sends (types 3, 4).
 */
public class MessageHelper {

    /**
     * Types 1 and 2 give the example text. A type outside 1 to 4 gives an empty title and
     * description.
     */
    public static OrderInfo createSaveContent(Context context, int type) {
        String text = exampleText(context, type);
        // Title and description carry the same text.
        return ContentFactory.createOrderInfo(null).title(text).desc(text);
    }

    public static VisitorTrack createSendContent(Context context, int type) {
        String text = exampleText(context, type);
        return ContentFactory.createVisitorTrack(null).title(text).desc(text);
    }

    /**
     * Maps types 1 to 4 to their example string and returns "" for any other type.
     */
    private static String exampleText(Context context, int type) {
        switch (type) {
            case 1:
                return context.getString(R.string.em_example1_text);
            case 2:
                return context.getString(R.string.em_example2_text);
            case 3:
                return context.getString(R.string.em_example3_text);
            case 4:
                return context.getString(R.string.em_example4_text);
            default:
                return "";
        }
    }
}
