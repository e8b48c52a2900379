// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: only the members
// the app calls. Shows the pages over the activity once per label (remembered in
// SharedPreferences); a tap moves to the next page and closes the guide after the last one.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<GuidePage> mPages = new ArrayList<>();
        private String mLabel;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        public void show() {
            if (mActivity == null || mPages.isEmpty()) {
                return;
            }
            SharedPreferences sp = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (mLabel != null && sp.getBoolean(mLabel, false)) {
                return;
            }
            if (mLabel != null) {
                sp.edit().putBoolean(mLabel, true).apply();
            }
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            final GuideLayout layout = new GuideLayout(mActivity, mPages);
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The dim layer with holes over the highlighted views, and the page's layout on top. */
    private static class GuideLayout extends FrameLayout {
        private final List<GuidePage> mPages;
        private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mIndex;

        GuideLayout(Context context, List<GuidePage> pages) {
            super(context);
            mPages = pages;
            setWillNotDraw(false);
            setClickable(true);
            mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(v -> {
                mIndex++;
                if (mIndex < mPages.size()) {
                    showPage();
                } else if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
            showPage();
        }

        private void showPage() {
            removeAllViews();
            int layoutId = mPages.get(mIndex).getLayoutResId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB2000000);
            for (HighLight hl : mPages.get(mIndex).getHighLights()) {
                RectF r = hl.getRectF(this);
                canvas.drawCircle(r.centerX(), r.centerY(), hl.getRadius(), mHolePaint);
            }
            canvas.restoreToCount(save);
            super.onDraw(canvas);
        }
    }
}
