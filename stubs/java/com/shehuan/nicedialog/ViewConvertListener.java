// Stand-in for NiceDialog (com.shehuan.nicedialog), not served by any registry (JitPack only):
// only the members the app calls.
package com.shehuan.nicedialog;

/**
 * The old package's listener (com.othershe.nicedialog, kept in the dialog's saved state) with this
 * package's types, which this package's dialogs hand to it.
 */
public abstract class ViewConvertListener extends com.othershe.nicedialog.ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    protected void convertView(com.othershe.nicedialog.ViewHolder holder, com.othershe.nicedialog.BaseNiceDialog dialog) {
        convertView((ViewHolder) holder, (BaseNiceDialog) dialog);
    }
}
