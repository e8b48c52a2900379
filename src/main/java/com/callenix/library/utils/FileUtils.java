/*
 * File and media-store helpers: the external storage path, recursive delete and directory
 * creation, file creation, copying an asset into a file, suffix search, and conversion between
 * image paths and MediaStore content URIs. Each method first hands its arguments to PatchProxy
 * with the shared changeQuickRedirect, and a supported result replaces the body. copyAssets2File
 * depends on createFile, which depends on createDir, so a copy only happens when the target did
 * not exist yet. Several methods log failures through L.e and return null instead of throwing.
 */
package com.callenix.library.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
	/**
	 * Passed to every PatchProxy.proxy call in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 获取SD卡路径
	 */
	public static String getSDCartPath() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 453,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 通过递归调用来删除文件或文件夹
	 *
	 * @param dir 文件
	 */
	public static void deleteFiles(File dir) {
		if (PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 450,
				new Class[]{File.class}, void.class).isSupported) {
			return;
		}
		deleteFiles(dir, true);
	}

	/**
	 * 通过递归调用来删除文件或文件夹
	 *
	 * @param dir       文件
	 * @param deleteSelf 是否删除自身  true-删除     false-不删除
	 */
	public static void deleteFiles(File dir, boolean deleteSelf) {
		// The boolean is boxed as a Byte of 1 or 0 to fit the Object argument array.
		if (PatchProxy.proxy(new Object[]{dir, new Byte(deleteSelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
				true, 451, new Class[]{File.class, boolean.class}, void.class).isSupported) {
			return;
		}
		if (dir == null || !dir.exists()) {
			return;
		}

		// Children are deleted through the one-argument overload, so nested files and folders
		// always remove themselves; deleteSelf only governs the top-level dir, and false empties a
		// folder but keeps it.
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			// 递归删除目录中的子目录下
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					deleteFiles(children[i]);
				}
			}
		}
		if (deleteSelf) {
			// The result of delete is ignored, so a file that cannot be removed stays without any
			// error.
			dir.delete();
		}
	}

	/**
	 * 创建目录
	 */
	public static void createDir(String path) {
		if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 449,
				new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File file = new File(path);

			// Creates from the top down: for "/a/b/c" with only "/a" present, the call first
			// recurses to create "/a/b" and then makes "c". A bare relative name has no parent,
			// and the NullPointerException that follows is caught and logged.
			if (file.getParentFile().exists()) {
				file.mkdir();
			} else {
				createDir(file.getParentFile().getAbsolutePath());
				file.mkdir();
			}
		} catch (Exception e) {
			L.e(e);
		}

	}

	/**
	 * 创建文件，文件已存在时返回null
	 */
	public static File createFile(String path) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 448,
				new Class[]{String.class}, File.class);
		if (proxyResult.isSupported) {
			return (File) proxyResult.result;
		}
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		// An existing file yields null, the same as a failure, so callers cannot tell "already
		// there" apart from "could not create".
		if (file.exists()) {
			return null;
		}

		//先创建父级目录
		createDir(file.getParent());
		try {
			// getParent may be null for a bare name; createDir treats null as empty and returns
			// before this step.
			file.createNewFile();
			return file;
		} catch (IOException e) {
			L.e(e);
		}
		return null;
	}

	public static void copyAssets2File(Context context, String assetFileName, String targetFilePath) {
		if (PatchProxy.proxy(new Object[]{context, assetFileName, targetFilePath}, null, changeQuickRedirect, true, 452,
				new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
			return;
		}
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			/**
			 * 创建要复制到的目标文件
			 */
			File targetFile = FileUtils.createFile(targetFilePath);
			// Because createFile returns null for an existing file, an existing target is never
			// overwritten, and the copy is skipped silently.
			if (targetFile == null) {
				return;
			}

			/**
			 * 使用AssetManager的open()方法打开指定的assets下的资源文件
			 * 以InputStream读写入
			 */
			is = context.getResources().getAssets().open(assetFileName);

			fos = new FileOutputStream(targetFile);

			// Copies in 8 KiB chunks (8 * 1024 = 8192 bytes) until read returns -1 at the end of
			// the stream.
			byte[] buffer = new byte[8 * 1024];
			int length = 0;
			while ((length = is.read(buffer)) > 0) {
				fos.write(buffer, 0, length);
			}
			fos.flush();
		} catch (IOException e) {
			L.e(e);
		} finally {
			// Each stream is closed in its own try, so a failure while closing the input still
			// lets the output close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					L.e(e);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					L.e(e);
				}
			}
		}
	}

	/**
	 * 递归从一个文件夹下获取指定类型文件(深度不限)
	 *
	 * @param rootFile
	 * @param suffix   后缀类型
	 * @return 文件列表
	 */
	public static List<File> getChildFilesByType(File rootFile, String suffix) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootFile, suffix}, null, changeQuickRedirect, true,
				454, new Class[]{File.class, String.class}, List.class);
		if (proxyResult.isSupported) {
			return (List<File>) proxyResult.result;
		}
		List<File> childFiles = new ArrayList<>();
		// A null or missing root gives an empty list, never null.
		if (rootFile == null || !rootFile.exists()) {
			return childFiles;
		}
		if (rootFile.isDirectory()) {
			File[] files = rootFile.listFiles();
			if (files != null) {
				for (File file : files) {
					childFiles.addAll(getChildFilesByType(file, suffix));
				}
			}
		} else if (rootFile.getName().endsWith(suffix)) {
			// Matching is a case-sensitive endsWith, so ".jpg" matches "a.jpg" but not "a.JPG";
			// directories themselves are never added.
			childFiles.add(rootFile);
		}
		return childFiles;
	}

	public static Uri imagePath2Uri(Context context, String imagePath) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, imagePath}, null, changeQuickRedirect,
				true, 456, new Class[]{Context.class, String.class}, Uri.class);
		if (proxyResult.isSupported) {
			return (Uri) proxyResult.result;
		}
		if (TextUtils.isEmpty(imagePath)) {
			return null;
		}
		Uri uri = null;
		// Looks for the image row whose DATA column equals the path exactly.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID},
				MediaStore.Images.Media.DATA + "=? ",
				new String[]{imagePath}, null);

		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor
					.getColumnIndex(MediaStore.MediaColumns._ID));
			Uri baseUri = Uri.parse("content://media/external/images/media");
			uri = Uri.withAppendedPath(baseUri, "" + id);
		} else {
			// With no matching row, a new MediaStore entry holding only the path is inserted, and
			// the URI that insert returns, possibly null, becomes the result.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, imagePath);
			uri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		if (cursor != null) {
			cursor.close();
		}
		return uri;
	}

	/**
	 * uri 转path
	 *
	 * @param context context
	 * @param uri     uri
	 * @return path
	 */
	public static String uri2Path(Context context, Uri uri) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true,
				455, new Class[]{Context.class, Uri.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String[] proj = {MediaStore.Images.Media.DATA};

		Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
		if (cursor == null) {
			return null;
		}
		String path = null;
		if (cursor.moveToFirst()) {
			// Takes the DATA column of the first row; the path stays null when the query returns
			// no rows.
			path = cursor.getString(cursor.getColumnIndex(proj[0]));
		}
		cursor.close();
		return path;
	}
}
