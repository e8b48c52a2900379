// Stand-in for ImageSelector (com.yuyh.library.imgsel), not served by any registry: only the
// members the app calls. Shows one picture of the picker in an ImageView.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
