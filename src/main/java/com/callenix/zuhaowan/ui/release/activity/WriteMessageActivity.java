package com.callenix.zuhaowan.ui.release.activity;

import android.content.Context;
import android.net.Uri;

import com.callenix.library.utils.FileUtils;

/**
 * The older screens' name for the write step of releasing an account (FragmentRelease,
 * DetailMessageActivity, EditWriteMessageActivity and the older mine screens use it). It is the
 * current write screen, ui.release.view.WriteMessageActivity, and it keeps the older static helper
 * that turns a picked picture's path into its media-store uri.
 */
public class WriteMessageActivity extends com.callenix.zuhaowan.ui.release.view.WriteMessageActivity {

    /**
     * The content uri of the picture at filePath, adding it to the media store when it is not
     * there yet; null when that fails.
     */
    public static Uri getImageContentUri(Context context, String filePath) {
        return FileUtils.imagePath2Uri(context, filePath);
    }
}
