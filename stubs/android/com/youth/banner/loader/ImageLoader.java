// A small replacement of youth Banner 1.4 for this app: the app's way of putting one banner image into its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows the image of {@code path} (one entry of the list given to setImages) in the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
