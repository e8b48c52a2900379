// Stand-in for NiceDialog (com.shehuan.nicedialog), not served by any registry (JitPack only):
// only the members the app calls.
package com.shehuan.nicedialog;

import androidx.annotation.LayoutRes;

/**
 * A dialog built from a layout id and a ViewConvertListener that binds its views:
 * NiceDialog.init().setLayoutId(..).setConvertListener(..).setMargin(..).show(fragmentManager).
 */
public class NiceDialog extends BaseNiceDialog {

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        bindConvertListener(holder, dialog);
    }

    @Override
    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        super.setLayoutId(layoutId);
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        super.setConvertListener(convertListener);
        return this;
    }
}
