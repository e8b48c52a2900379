package com.callenix.zuhaowan.ui.release.view;

import android.view.View;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 删除图片
 */
public class EditWriteMessageActivity$4 extends ViewConvertListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ EditWriteMessageActivity this$0;
    final /* synthetic */ int val$position;

    EditWriteMessageActivity$4(EditWriteMessageActivity editWriteMessageActivity, int i) {
        this.this$0 = editWriteMessageActivity;
        val$position = i;
    }

    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // When a patch is installed for this method, isSupported is true and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 10246, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.tv_dialog_message, "确定删除该图片？");
        holder.setText(R.id.tv_dialog_title, "提示");
        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{val$position, dialog, v}, EditWriteMessageActivity$4.this, changeQuickRedirect, false, 10248, new Class[]{int.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // imageStrs holds the imageStrsOl entries first and then the imageList
                    // entries. A position past the last old index maps into imageList after
                    // subtracting the old count. For example, with 3 old images, position 4
                    // removes imageList index 1.
                    if (val$position > EditWriteMessageActivity$4.this.this$0.imageStrsOl.size() - 1) {
                        EditWriteMessageActivity$4.this.this$0.imageStrs.remove(val$position);
                        EditWriteMessageActivity$4.this.this$0.imageList.remove(val$position - EditWriteMessageActivity$4.this.this$0.imageStrsOl.size());
                    } else {
                        // An old image is removed at the same index from both imageStrs and
                        // imageStrsOl.
                        EditWriteMessageActivity$4.this.this$0.imageStrs.remove(val$position);
                        EditWriteMessageActivity$4.this.this$0.imageStrsOl.remove(val$position);
                    }
                    EditWriteMessageActivity$4.this.this$0.imageAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } catch (Exception e) {
                    // On failure the list is still refreshed, but the dialog stays open.
                    EditWriteMessageActivity$4.this.this$0.imageAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
            }
        });
        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 10247, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
    }
}
