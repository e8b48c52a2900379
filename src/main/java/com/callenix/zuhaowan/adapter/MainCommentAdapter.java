/*
 * Fills a review list from DlHomeBean.AppraiseEntity records. Each row shows a masked user name,
 * the order title, the review text, its time, a star rating and the reviewer's avatar. getCount,
 * getItem and getView all read the list reference given to the constructor. getView reuses rows
 * through a ViewHolder kept as the row's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.DlHomeBean;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 评论
 */

public class MainCommentAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView check this first. If PatchProxy reports the call as supported,
     * they return its result instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    List<DlHomeBean.AppraiseEntity> listdata;
    LayoutInflater inflater;

    public MainCommentAdapter(Context context, List<DlHomeBean.AppraiseEntity> listdata) {
        this.context = context;
        this.listdata = listdata;
        // The inflater is created once here and reused for every new row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 998,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return listdata.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect,
                false, 999, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return listdata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                changeQuickRedirect, false, 1000, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A recycled row already carries a holder pointing at its child views, so the lookups run
        // only for a freshly inflated row.
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_commentlist, null);

            viewHolder.name = (TextView) view.findViewById(R.id.item_clist_name);
            viewHolder.leave = (TextView) view.findViewById(R.id.item_clist_grade);
            viewHolder.coment = (TextView) view.findViewById(R.id.item_clist_comment);
            viewHolder.time = (TextView) view.findViewById(R.id.item_clist_time);
            viewHolder.head = (CircleImageView) view.findViewById(R.id.item_clist_head);
            viewHolder.ratingBar=view.findViewById(R.id.ratingbar);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 用户名后三位以 *** 隐藏
        if (!"".equals(listdata.get(i).getSubUserid()) && !TextUtils.isEmpty(listdata.get(i).getSubUserid())) {
            // The sub-user id is used when present; otherwise the main user id is masked. Example:
            // "abcdef" becomes "abc***". An id of three characters or fewer becomes "***".
            viewHolder.name.setText(listdata.get(i).getSubUserid().substring(0,
                    Math.max(0, listdata.get(i).getSubUserid().length() - 3)) + "***");
        } else {
            // Without a sub-user id, the main user id gets the same masking. It must be non-null
            // here because substring is called on it directly.
            viewHolder.name.setText(listdata.get(i).getPuserid().substring(0,
                    Math.max(0, listdata.get(i).getPuserid().length() - 3)) + "***");

        }
        // The view stored in the leave field, at item_clist_grade, receives the order title.
        viewHolder.leave.setText(listdata.get(i).getOrderTitle());
        viewHolder.coment.setText(listdata.get(i).getContent());
        viewHolder.time.setText(listdata.get(i).getTime());

        // The score must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise. A score of 0 shows as five selected stars, so "0" gives 5 while "3" gives 3.
        if (Integer.parseInt(listdata.get(i).getScore())==0){
            viewHolder.ratingBar.setCountSelected(5);

        }else {
            viewHolder.ratingBar.setCountSelected(Integer.parseInt(listdata.get(i).getScore()));

        }
        // The avatar loads through DFImage into the circular head view. The same mydl_banner_bg
        // drawable is passed for both fallback arguments.
        DFImage.getInstance().display(viewHolder.head, listdata.get(i).getUserImg(), R.mipmap.mydl_banner_bg,R.mipmap.mydl_banner_bg);

        return view;
    }

    /**
     * Created once per inflated row and stored as its tag, so reused rows keep their view
     * references.
     */
    class ViewHolder {
        TextView name;
        TextView leave;
        TextView coment;
        TextView time;
        CircleImageView head;
        XLHRatingBar ratingBar;
    }
}
