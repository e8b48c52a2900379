/*
 * Fills a confirmation dialog for deleting one image from WriteMessageActivity: confirming removes
 * the entry at the stored position from both imageStrs and imageList, refreshes imageAdapter and
 * dismisses; cancelling only dismisses.
 */
package com.callenix.zuhaowan.ui.release.view;

import com.callenix.zuhaowan.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class DeleteImageDialogListener extends ViewConvertListener {
    final WriteMessageActivity activity;
    final int position;

    DeleteImageDialogListener(WriteMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        holder.setText(R.id.tv_dialog_message, "确定删除该图片？");
        holder.setText(R.id.tv_dialog_title, "提示");
        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
            // Both lists are removed at the same index, so they must stay the same length and
            // order; removing from only one would misalign every later image.
            activity.imageStrs.remove(position);
            activity.imageList.remove(position);
            activity.imageAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
            dialog.dismiss();
        });
    }
}
