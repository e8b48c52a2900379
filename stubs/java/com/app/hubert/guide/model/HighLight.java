// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: only the members
// the app calls. One view to leave uncovered by the guide's dim layer.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE
    }

    private final View mView;
    private final Shape mShape;
    private final int mPadding;

    public HighLight(View view, Shape shape, int padding) {
        mView = view;
        mShape = shape;
        mPadding = padding;
    }

    public Shape getShape() {
        return mShape;
    }

    /** The view's bounds, grown by the padding, in the coordinates of the given view. */
    public RectF getRectF(View target) {
        int[] viewLoc = new int[2];
        int[] targetLoc = new int[2];
        mView.getLocationOnScreen(viewLoc);
        target.getLocationOnScreen(targetLoc);
        float left = viewLoc[0] - targetLoc[0];
        float top = viewLoc[1] - targetLoc[1];
        return new RectF(left - mPadding, top - mPadding,
                left + mView.getWidth() + mPadding, top + mView.getHeight() + mPadding);
    }

    public float getRadius() {
        return Math.max(mView.getWidth(), mView.getHeight()) / 2f + mPadding;
    }
}
