/*
 * Fragment whose layout shows just a title. initData uses the field set by newInstance and, when
 * that is null, reads the title back from the arguments. The framework restores those arguments
 * when it recreates the fragment, while the field starts out null again.
 */
package com.callenix.zuhaowan.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

public class FragmentNullBuy extends BaseFragment {
    private TextView tv_title;
    private String title;

    /**
     * The title is kept in a plain field and also in the arguments Bundle.
     */
    public static FragmentNullBuy newInstance(String title) {
        FragmentNullBuy newFragment = new FragmentNullBuy();
        newFragment.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_null;
    }

    @Override
    public void initViews() {
        // initData writes into the TextView found here, so this lookup has to happen first.
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        // A non-null field wins; the arguments are consulted only when the field is null.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        tv_title.setText(title);

    }

    @Override
    public void initListeners() {

    }
}
