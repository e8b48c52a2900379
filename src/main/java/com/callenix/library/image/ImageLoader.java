/*
 * Declares a contract for loading images into an ImageView from a URL or a drawable resource,
 * either unchanged, cropped to a circle or with rounded corners, with optional placeholder and
 * error drawables. Implementations also expose cache clearing, settable default placeholder and
 * error resources, and a request-builder hook.
 */
package com.callenix.library.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * T is the library-specific request type that the hook given to setBuilder receives and returns.
 */
public interface ImageLoader<T> {
    void display(ImageView imageView, String url);

    void display(ImageView imageView, @DrawableRes int id);

    void display(ImageView imageView, String url, int loadingId, int errorId);

    /**
     * 设置图片为圆形
     *
     * @param imageView
     * @param url
     */
    void displayCircleImg(ImageView imageView, String url);

    void displayCircleImg(ImageView imageView, @DrawableRes int id);

    void displayCircleImg(ImageView imageView, String url, int loadingId, int errorId);

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param url
     */
    void displayRoundImg(ImageView imageView, String url);

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param url
     * @param radius
     */
    void displayRoundImg(ImageView imageView, String url, int radius);

    /**
     * 设置图片为圆角  资源方式
     *
     * @param imageView
     * @param id
     */
    void displayRoundImg(ImageView imageView, @DrawableRes int id);

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param id
     * @param radius
     */
    void displayRoundImg(ImageView imageView, @DrawableRes int id, int radius);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void setloadingId(@DrawableRes int loadingId);

    void setErrorId(@DrawableRes int ErrorId);

    /**
     * Installs a hook that each built request of type T is passed through before it is displayed.
     */
    void setBuilder(IRequestBuilder<T> builder);

    void displayRoundImg(ImageView imageView, String url, int loadingId, int errorId);

    void displayRoundImg(ImageView imageView, String url, int radius, int loadingId, int errorId);
}
