// Stand-in for NiceDialog (com.shehuan.nicedialog), not served by any registry (JitPack only):
// only the members the app calls.
package com.shehuan.nicedialog;

import androidx.fragment.app.FragmentManager;

/**
 * The old package's dialog (com.othershe.nicedialog: layout, window size, gravity, dim, cancel,
 * saved state) handing this package's holder and dialog types to convertView.
 */
public abstract class BaseNiceDialog extends com.othershe.nicedialog.BaseNiceDialog {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void convertView(com.othershe.nicedialog.ViewHolder holder, com.othershe.nicedialog.BaseNiceDialog dialog) {
        convertView(ViewHolder.create(holder.getConvertView()), this);
    }

    @Override
    public BaseNiceDialog setMargin(int margin) {
        super.setMargin(margin);
        return this;
    }

    @Override
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        super.setOutCancel(outCancel);
        return this;
    }

    @Override
    public BaseNiceDialog setAnimStyle(int animStyle) {
        super.setAnimStyle(animStyle);
        return this;
    }

    @Override
    public BaseNiceDialog show(FragmentManager manager) {
        super.show(manager);
        return this;
    }
}
