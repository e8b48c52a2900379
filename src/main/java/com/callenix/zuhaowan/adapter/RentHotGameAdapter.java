/*
 * Shows a mixed list of hot games in a RecyclerView: plain header rows for the mobile, PC and
 * other sections, and image cards for game categories. The caller passes the list and, through
 * updateData, the indices of the three header rows. getItemViewType compares each position with
 * those indices to pick the header or card layout, and onBindViewHolder fills whichever holder
 * onCreateViewHolder built. Taps on cards go to the listener set with setOnItemClickListener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentHotGameListsBean;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 租热门游戏
 */
public class RentHotGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    /**
     * Indices in mlist of the three section header rows; -1 matches no position, so until
     * updateData runs every row but the last is a card.
     */
    private int mobile_sign = -1;
    private int pc_sign = -1;
    private int other_sign = -1;
    ArrayList<Object> mlist;
    Context context;
    /**
     * Left margin given to each header icon, in pixels as LayoutParams expects.
     */
    private int leftMargin;

    public RentHotGameAdapter(Context context, ArrayList<Object> mlist, int leftMargin) {
        this.context = context;
        this.mlist = mlist;
        this.leftMargin = leftMargin;
    }
    /**
     * Splits a name that holds a CJK ideograph and is longer than 4 chars into two lines of up to
     * 4: with 6 chars it gives chars 0-3, a newline, chars 4-5; with 10 chars it gives chars 0-3,
     * a newline, chars 4-7 and "...", dropping the rest. Other strings come back unchanged.
     */
    public static String formatString(String str) {
        StringBuilder sb = new StringBuilder(str);
        if (TextUtils.isEmpty(str))
            return sb.toString();
        if (isChinese(str) && str.length() > 4) {
            sb.delete(0,sb.length());
            sb.append(str.substring(0, 4)+"\n");
            if (str.length() <= 8) {
                sb.append(str.substring(4));
            } else {
                sb.append(str.substring(4, 8)+"...");
            }
            return sb.toString();

        }
        return sb.toString();
    }

    /**
     * True when at least one char lies in U+4E00 to U+9FA5, not only when all do, so a mixed Latin
     * and Chinese name counts.
     */
    public static boolean isChinese(String str) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        return pattern.matcher(str).find();
    }
    /**
     * Picks the section icon by matching pos against the stored header indices; a position
     * matching none leaves the image untouched.
     */
    private void setImageByPosition(ImageView iv, int pos) {

        if (pos == mobile_sign) {
            iv.setImageResource(R.mipmap.icon_game_mobile);
        } else if (pos == pc_sign) {
            iv.setImageResource(R.mipmap.icon_game_pc);
        } else if (pos == other_sign) {
            iv.setImageResource(R.mipmap.icon_game_other);
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The last row is also a header-type row unless it is the only row, at position 0;
        // onBindViewHolder hides its text and icon, leaving an empty trailing row.
        if (position == mobile_sign || position == pc_sign || position == other_sign || ((position != 0 && position == mlist.size() - 1))) {
            return TYPE1;
        }
        return TYPE2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object data = mlist.get(position);
        if (holder instanceof StrViewHolder) {
            StrViewHolder holder1 = (StrViewHolder) holder;
            holder1.tv.setText(data.toString());
            // The cast needs the icon's parent in the header layout to be a LinearLayout, or it
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder1.iv.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            holder1.iv.setLayoutParams(layoutParams);
            setImageByPosition(holder1.iv,position);
            if (position == mlist.size() - 1) {
                holder1.tv.setVisibility(View.GONE);
                holder1.iv.setVisibility(View.GONE);
            } else {
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.iv.setVisibility(View.VISIBLE);
            }
        } else {
            // Card rows are bound only for CateBean entries.
            if (data instanceof RentHotGameListsBean.CateBean) {
                ImgViewHolder imgHolder = (ImgViewHolder) holder;
                RentHotGameListsBean.CateBean cateBean = (RentHotGameListsBean.CateBean) data;
                String cate_title = cateBean.getTitle();
                imgHolder.tv_circle_name.setText(cate_title);
                ImageView imageView =imgHolder.iv_circle_pic;
                ImageView img = imageView;
                String url = cateBean.getImgurl();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http")) {
                        url = "http:" + url;
                    }
                    Glide.with(context).load(url).transform(new CenterCrop(context),new GlideRoundTransform(context,7)).placeholder(R.drawable.preload_default).error(R.drawable.preload_default).into(img);
                } else {
                    // Loading null still starts a request, so the card shows preload_default and
                    // replaces any image left from an earlier binding of this recycled view.
                    Glide.with(context).load((String) null).transform(new CenterCrop(context),new GlideRoundTransform(context,7)).placeholder(R.drawable.preload_default).error(R.drawable.preload_default).into(img);
                }
                // Reports the position captured at bind time, an index into mlist.
                imgHolder.view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(imgHolder.view, position);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // TYPE1 rows use the header layout; every other view type gets a card.
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hotgame_cate_name, viewGroup, false);
            RecyclerView.ViewHolder holder = new StrViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hotgame_content, viewGroup, false);
            RecyclerView.ViewHolder holder = new ImgViewHolder(view);
            return holder;
        }
    }


    class StrViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        StrViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }


    class ImgViewHolder extends RecyclerView.ViewHolder {
        TextView tv_circle_name;
        ImageView iv_circle_pic;
        View view;
        ImgViewHolder(View itemView) {
            super(itemView);
            this.view =itemView;
            iv_circle_pic = (ImageView) itemView.findViewById(R.id.iv_circle_pic);
            tv_circle_name = (TextView)itemView.findViewById(R.id.tv_circle_name);
        }
    }

    /**
     * Null until setOnItemClickListener is called; card taps are ignored while it is null.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * The three indices must point into the new list; notifyDataSetChanged rebinds every row,
     * because both the items and the header positions may have changed.
     */
    public void updateData(ArrayList<Object> mlist,int mobile_sign, int pc_sign, int other_sign) {
        this.mlist=mlist;
        this.mobile_sign = mobile_sign;
        this.pc_sign = pc_sign;
        this.other_sign = other_sign;
        notifyDataSetChanged();
    }

}
