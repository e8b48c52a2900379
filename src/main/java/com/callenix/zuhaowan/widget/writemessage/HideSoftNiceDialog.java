/*
 * A NiceDialog that hides the soft keyboard as its view is destroyed. It uses the window token of
 * the EditTagView passed to setEditTagView. init returns a new instance on each call, and
 * EditTagView sets itself on that instance before showing it.
 */
package com.callenix.zuhaowan.widget.writemessage;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.NiceDialog;

public class HideSoftNiceDialog extends NiceDialog {
    /**
     * Source of the window token for hideSoft; stays null unless setEditTagView is called.
     */
    private EditTagView editTagView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideSoft();
        super.onDestroyView();
    }

    private void hideSoft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A missing activity or an unset editTagView throws here and the exception is
            // swallowed, so closing the dialog never fails on this step.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    this.getEditTagView().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public static HideSoftNiceDialog init() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14152, new Class[0], HideSoftNiceDialog.class);
        return proxy.isSupported ? (HideSoftNiceDialog) proxy.result : new HideSoftNiceDialog();
    }

    public EditTagView getEditTagView() {
        return editTagView;
    }

    public void setEditTagView(EditTagView editTagView) {
        this.editTagView = editTagView;

    }
}
