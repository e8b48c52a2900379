package com.callenix.zuhaowan.ui.showpic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.callenix.zuhaowan.ui.showpic.util.ScreenMetrics;

/**
 * One page of ShowPicActivity: the picture fills the screen. The page the viewer opened on grows
 * out of its grid cell (centre x, y, size width x height); a tap shrinks the picture back into its
 * cell and closes the viewer.
 */
public class ImageFragment extends Fragment {

    private String url;
    private int itemWidth;
    private int itemHeight;
    private int position;
    private int cellX;
    private int cellY;
    private ImageView imageView;
    private boolean closing;

    public static ImageFragment newInstance(String url, int width, int height, int position, int x, int y) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("width", width);
        args.putInt("height", height);
        args.putInt("position", position);
        args.putInt("x", x);
        args.putInt("y", y);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            itemWidth = args.getInt("width");
            itemHeight = args.getInt("height");
            position = args.getInt("position");
            cellX = args.getInt("x");
            cellY = args.getInt("y");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(getActivity()).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        ShowPicActivity activity = (ShowPicActivity) getActivity();
        if (activity != null && activity.isAnimationEnabled() && !activity.isLoaded() && position == activity.getCurrentPosition()) {
            activity.setLoaded(true);
            moveToCell();
            imageView.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250).start();
        }
        return root;
    }

    /** Puts the picture over its grid cell: shrunk to the cell size and moved to its centre. */
    private void moveToCell() {
        int screenWidth = ScreenMetrics.getScreenWidth();
        int screenHeight = ScreenMetrics.getScreenHeight();
        if (screenWidth <= 0 || screenHeight <= 0) {
            return;
        }
        imageView.setScaleX((float) itemWidth / screenWidth);
        imageView.setScaleY((float) itemHeight / screenHeight);
        imageView.setTranslationX(cellX - screenWidth / 2f);
        imageView.setTranslationY(cellY - screenHeight / 2f);
    }

    private void close() {
        final ShowPicActivity activity = (ShowPicActivity) getActivity();
        if (activity == null || closing) {
            return;
        }
        closing = true;
        int screenWidth = ScreenMetrics.getScreenWidth();
        int screenHeight = ScreenMetrics.getScreenHeight();
        if (!activity.isAnimationEnabled() || screenWidth <= 0 || screenHeight <= 0) {
            activity.closeWithoutAnimation();
            return;
        }
        if (imageView.getParent() instanceof View) {
            ((View) imageView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
        imageView.animate()
                .scaleX((float) itemWidth / screenWidth)
                .scaleY((float) itemHeight / screenHeight)
                .translationX(cellX - screenWidth / 2f)
                .translationY(cellY - screenHeight / 2f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.closeWithoutAnimation();
                    }
                }).start();
    }
}
