/*
 * Queries the device media store for images, videos or both, and groups the results into folders
 * by parent directory. The constructor builds the first folder, which collects every file and can
 * start with a null camera entry. LoaderManager then calls onCreateLoader to build the cursor
 * query, and onLoadFinished to rebuild the folder list from the cursor. Each kept file is passed
 * to DataCallback.isSelectByConfig. The finished list, which is the same object on every delivery,
 * then goes to onData.
 */
package com.callenix.library.chooser.comm;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.callenix.library.chooser.ChooserConfig;
import com.callenix.library.chooser.bean.Folder;
import com.callenix.library.chooser.bean.Media;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 获取媒体文件
 */

public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Columns read in onLoadFinished. Index 2, DATE_ADDED, also sets the sort order of the query.
     */
    private String[] MEDIA_PROJECTION = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns._ID,
    };
    private Context mContext;
    private ArrayList<Folder> folders = new ArrayList<>();
    private Folder rootFolder;
    private DataCallback mLoader;

    /**
     * isCamera puts a null entry first in the all-media folder, and the grid shows that entry as
     * the take-photo tile. The folder's name is the given name with 所有 in front.
     */
    public MediaLoader(Context context, DataCallback call, String folderName, boolean isCamera) {
        mContext = context;
        mLoader = call;
        rootFolder = new Folder("所有" + folderName);
        if (isCamera) {
            rootFolder.medias.add(null);
        }
        folders.add(rootFolder);
    }

    /**
     * Linear search that returns the index of the folder whose path matches, or -1. Index 0 is
     * skipped because the all-media folder has no path.
     */
    public int hasDir(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 268, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        for (int i = 1; i < folders.size(); i++) {
            if (folders.get(i).equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 266, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        if (proxy.isSupported) {
            return (Loader) proxy.result;
        }
        // The loader id picks the media-type filter, so the caller starts the loader with one of
        // the ChooserConfig type ids.
        String is_silent = selection(id);
        Uri file_content = MediaStore.Files.getContentUri("external");
        // Scans the external Files table with no selection arguments, newest date_added first.
        return new CursorLoader(mContext, file_content, MEDIA_PROJECTION, is_silent, null, MEDIA_PROJECTION[2] + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 267, new Class[]{Loader.class, Cursor.class}, Void.TYPE).isSupported) {
            return;
        }
        Media media;
        // Resets before refilling so that a repeated delivery does not duplicate entries. It keeps
        // only the null camera entries in the all-media folder and drops every other folder, while
        // keeping the same list objects.
        rootFolder.medias.retainAll(Collections.singleton(null));
        folders.subList(1, folders.size()).clear();
        // Rewinds the cursor, because a cursor that is delivered again may already sit past its
        // rows.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            String path = data.getString(data.getColumnIndexOrThrow(MEDIA_PROJECTION[0]));
            String name = data.getString(data.getColumnIndexOrThrow(MEDIA_PROJECTION[1]));
            long dateTime = data.getLong(data.getColumnIndexOrThrow(MEDIA_PROJECTION[2]));
            int mediaType = data.getInt(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
            long fileSize = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            // Skips empty files, missing paths and paths not ending in jpg, jpeg, png, mp4 or gif.
            // The check is case-sensitive, so a path ending in .JPG, for example, is dropped.
            if (fileSize < 1 || path == null || (!path.endsWith("jpg") && !path.endsWith("jpeg") && !path.endsWith("png") && !path.endsWith("mp4") && !path.endsWith("gif"))) {
                continue;
            }
            File file = new File(path);
            // Rows whose file is no longer on disk are dropped.
            if (file.exists()) {
                media = new Media(path, name, dateTime, mediaType);
                rootFolder.medias.add(media);
                String fileParentPath = file.getParent();
                // Each file goes into the all-media folder and into the folder for its parent
                // directory, which is created the first time that directory appears. For example,
                // a/x.jpg and a/y.png share one folder named a.
                int folderAt = hasDir(fileParentPath);
                if (folderAt != -1) {
                    Folder result = folders.get(folderAt);
                    result.medias.add(media);
                } else {
                    Folder newFolder = new Folder(new File(fileParentPath).getName());
                    newFolder.path = fileParentPath;
                    newFolder.medias.add(media);
                    folders.add(newFolder);
                }
                if (mLoader != null) {
                    mLoader.isSelectByConfig(media);
                }
            }
        }
        if (mLoader != null) {
            // Called once after all rows are read, even when no row passed the filters; in that
            // case the list holds only the all-media folder.
            mLoader.onData(folders);
        }
        mContext = null;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Builds the WHERE clause: the image id gives media_type equal to the image type, the video id
     * gives media_type equal to the video type, and any other id joins both with OR.
     */
    public String selection(int id) {
        if (id == ChooserConfig.TYPE_IMAGE) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (id == ChooserConfig.TYPE_VIDEO) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            return MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
    }
}
