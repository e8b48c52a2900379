/*
 * Feeds a BaseAdapter list or grid with SplitGameBean entries, where each row shows a rounded game
 * image, a name and a title line. getView reuses the recycled row when one is passed in and takes
 * its child views from the MyHomeGridHolder stored as the view tag. Otherwise it inflates
 * item_split_game and builds a new holder. getCount and getView first let a loaded Robust patch
 * answer in their place.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SplitGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SplitGameAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private int clickTemp = -1;
    private List<SplitGameBean> gameBeen;

    public SplitGameAdapter(Context context, List<SplitGameBean> gameBeen) {
        this.context = context;
        this.gameBeen = gameBeen;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1183, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) return (int) proxyResult.result;

        return gameBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id stays tied to a game only while the
        // order of the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 1184, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) return (View) proxyResult.result;

        MyHomeGridHolder viewholder = null;
        // A new row is inflated and its views are looked up once. Later calls that pass the same
        // recycled view take those views from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_split_game, null);

            viewholder = new MyHomeGridHolder();
            viewholder.iv_game = (ImageView) convertView.findViewById(R.id.iv_game);
            viewholder.tv_gamename = (TextView) convertView.findViewById(R.id.tv_gamename);
            viewholder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewholder);

        } else {

            viewholder = (MyHomeGridHolder) convertView.getTag();
        }

        // The image is drawn through the shared DFImage instance, and all three views are
        // rewritten on every call so a recycled row never keeps the previous game's data.
        DFImage.getInstance().displayRoundImg(viewholder.iv_game, gameBeen.get(position).getUrl(), 4);
        viewholder.tv_gamename.setText(gameBeen.get(position).getName());
        viewholder.tv_content.setText(gameBeen.get(position).getTitle());


        return convertView;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    class MyHomeGridHolder {
        ImageView iv_game;
        TextView tv_gamename, tv_content;
    }
}
