// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: only the members
// the app calls. One screen of a guide: the views to highlight and the layout
// shown over the dim layer.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> mHighLights = new ArrayList<>();
    private int mLayoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** padding grows (or, when negative, shrinks) the uncovered area around the view. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        mHighLights.add(new HighLight(view, shape, padding));
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        mLayoutResId = resId;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }
}
