/*
 * Drives the home screen's RecyclerView, where each row's kind is fixed by its position. Row 0 is
 * the banner with shortcut menu, 1 the notice marquee with hot games, 2 a video strip, 3 a
 * free-trial strip, 4 a strip of game names, 5 up to six sale listings, and every later row one
 * info article. The constructor takes a caller-owned list whose element types must follow that
 * order. getItemViewType maps a position to a type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder hands it to a loadTypeN method that casts list.get(position) and
 * wires views and click handlers. Clicks either start activities, or switch MainActivity.instance
 * to a page and send a broadcast carrying a game id; subclasses supply doLogin for shortcuts that
 * need the stored login flag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.utils.DensityUtils;
import com.callenix.otherapp.play.view.PlayHomeActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.HomeBean;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.buyno.detail.SaleNoDetailActivity;
import com.callenix.zuhaowan.buyno.home.BuyNoHomeActivity;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.circle.GameCircleActivity;
import com.callenix.zuhaowan.ui.circle.adapter.UserHeadRcvAdapter;
import com.callenix.zuhaowan.ui.info.view.InfoActicity;
import com.callenix.zuhaowan.ui.info.view.InfoWebViewUrlActivity;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.main.view.NoticeDetailActivity;
import com.callenix.zuhaowan.ui.main.view.NoticeListActivity;
import com.callenix.zuhaowan.ui.mydl.DlHomeActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MarqueeView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.MyXBanner;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 主页推荐商品数据适配器
 */

public abstract class HomeRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, since the constructor assigns the
     * reference and replaces this empty ArrayList. getItemCount reads its size directly, so a
     * caller that changes the list must notify the adapter. The element type expected at each
     * index is set by getItemViewType and the loader casts.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * View type codes 0 to 6, one per row kind. getItemViewType returns them and
     * onCreateViewHolder switches on them, so the two methods must change together.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    final int TYPE_4 = 3;
    final int TYPE_5 = 4;
    final int TYPE_6 = 5;
    final int TYPE_7 = 6;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Broadcast action strings: MAINGAME_NAME is sent after switching MainActivity to page 1,
     * usually with a gameid extra; MAINFREE_NAME is sent after switching to page 2.
     */
    private String MAINGAME_NAME = "maintorent";
    private String MAINFREE_NAME = "maintofree";

    /**
     * Replaced on every bind of the video and trial rows; the item-click handlers' catch blocks
     * refresh whichever adapter is stored here at the moment of the tap.
     */
    HomeMoveRcvAdapter moveAdapter;//热门视频
    HomeTiyanRcvAdapter tiyanAdapter;//试玩体验

    /**
     * The inflater is built once from this context; the same context later starts activities,
     * sends broadcasts and supplies the WindowManager for display metrics.
     */
    public HomeRcvAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the type, so a list of 8 elements yields types 0,1,2,3,4,5,6,6:
        // positions 0 to 5 each get their own layout and every position from 6 up is an info row.
        // The data at each position must match the type its loader casts to.
        int viewtype = 6;
        switch (position) {
            case 0:
                viewtype = TYPE_1;
                break;
            case 1:
                viewtype = TYPE_2;
                break;
            case 2:
                viewtype = TYPE_3;
                break;
            case 3:
                viewtype = TYPE_4;
                break;
            case 4:
                viewtype = TYPE_5;
                break;
            case 5:
                viewtype = TYPE_6;
                break;
            default:
                viewtype = TYPE_7;
                break;
        }
        return viewtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // TYPE_3 and TYPE_4 inflate the same movefree layout; ViewHolder4 also reads tv_movetitle,
        // whose text loadType4 overrides. The default branch builds the same holder as TYPE_7.
        switch (viewType) {
            case TYPE_1:
                viewHolder = new ViewHolder1(inflater.inflate(R.layout.item_home_bannar, parent, false));
                break;
            case TYPE_2:
                viewHolder = new ViewHolder2(inflater.inflate(R.layout.item_home_hotgame, parent, false));
                break;
            case TYPE_3:
                viewHolder = new ViewHolder3(inflater.inflate(R.layout.item_home_movefree, parent, false));
                break;
            case TYPE_4:
                viewHolder = new ViewHolder4(inflater.inflate(R.layout.item_home_movefree, parent, false));
                break;
            case TYPE_5:
                viewHolder = new ViewHolder5(inflater.inflate(R.layout.item_home_buygame, parent, false));
                break;
            case TYPE_6:
                viewHolder = new ViewHolder6(inflater.inflate(R.layout.item_home_buy, parent, false));
                break;
            case TYPE_7:
                viewHolder = new ViewHolder7(inflater.inflate(R.layout.item_home_info, parent, false));
                break;
            default:
                viewHolder = new ViewHolder7(inflater.inflate(R.layout.item_home_info, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on position. Any exception from a loader,
        // such as a ClassCastException when the data at a position is of another kind, is printed
        // and swallowed, so the row keeps whatever views and listeners were set before the throw.
        try {
            if (holder instanceof ViewHolder1) {
                loadType1(holder, position);
            } else if (holder instanceof ViewHolder2) {
                loadType2(holder, position);
            } else if (holder instanceof ViewHolder3) {
                loadType3(holder, position);
            } else if (holder instanceof ViewHolder4) {
                loadType4(holder, position);
            } else if (holder instanceof ViewHolder5) {
                loadType5(holder, position);
            } else if (holder instanceof ViewHolder6) {
                loadType6(holder, position);
            } else if (holder instanceof ViewHolder7) {
                loadType7(holder, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * banner菜单
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        /**
         * rl_home_bannar is looked up by the fl_home_bannar id and is recoloured with the current
         * banner's colour; the five TextDrawables are shortcut entries wired at the end of
         * loadType1.
         */
        RelativeLayout rl_home_bannar;
        View tv_bg_view;
        MyXBanner xBanner;
        TextDrawable td_zhw, td_dl, td_buy, td_play, td_circle;

        public ViewHolder1(View itemView) {
            super(itemView);
            rl_home_bannar = itemView.findViewById(R.id.fl_home_bannar);
            tv_bg_view = itemView.findViewById(R.id.tv_bg_view);
            xBanner = (MyXBanner) itemView.findViewById(R.id.xbanner);
            td_zhw = itemView.findViewById(R.id.td_zhw);
            td_dl = itemView.findViewById(R.id.td_dl);
            td_buy = itemView.findViewById(R.id.td_buy);
            td_play = itemView.findViewById(R.id.td_play);
            td_circle = itemView.findViewById(R.id.td_circle);
        }
    }


    /**
     * Binds the banner row: resolves the banner list, sizes the banner from the screen width,
     * keeps background colours in step with the shown page, sets the image loader and tap routing,
     * then wires the five shortcuts.
     */
    private void loadType1(RecyclerView.ViewHolder holder, int position) {

        ViewHolder1 holder1 = (ViewHolder1) holder;
        List<HomeBean.IndexPicBean> listTemp = null;
        try {
            // Generic types are erased, so this cast only checks that the element is a List; a
            // non-List element throws and falls into the search below, while a List of other beans
            // passes here unchecked.
            listTemp = (List<HomeBean.IndexPicBean>) list.get(position);
        } catch (Exception e) {
            // 当前位置不是banner数据时，从列表中查找banner数据
            if (list != null && list.size() > 0) {
                // Takes the first non-empty List anywhere in the adapter's list whose first
                // element is an IndexPicBean. If none matches, listTemp stays null and liststr
                // below stays empty.
                for (Object obj : list) {
                    if (obj instanceof List || obj instanceof ArrayList) {
                        List<HomeBean.IndexPicBean> objs = (List<HomeBean.IndexPicBean>) obj;
                        if (objs != null && objs.size() > 0) {
                            if (objs.get(0) instanceof HomeBean.IndexPicBean) {
                                listTemp = (List<HomeBean.IndexPicBean>) obj;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Copied into a final local so the anonymous listeners below can capture the resolved
        // list.
        final List<HomeBean.IndexPicBean> picBeans = listTemp;

        // One empty string per banner, so the two lists handed to setData have the same length; 4
        // banners give four empty strings.
        List<String> liststr = new ArrayList<>();
        if (picBeans != null) {
            for (int i = 0; i < picBeans.size(); i++) {
                liststr.add("");
            }
        }
        // Metrics come from the window's default display, so widthPixels is the full screen width
        // rather than the RecyclerView's own width; the other rows size themselves the same way.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Banner height keeps a 2.7:1 ratio to the width left after 10dp of margin on each side.
        // Example: a 1080px screen where dip2px returns 30 gives (1080 - 60) / 2.7 = 377.7,
        // truncated to 377px.
        int spacing = DensityUtils.dip2px(context, 10);
        int bannerHeght = (int) ((outMetrics.widthPixels - 2 * spacing) / 2.7);
        ViewGroup.LayoutParams lp = holder1.xBanner.getLayoutParams();
        lp.height = bannerHeght;
        holder1.xBanner.setLayoutParams(lp);

        // Both this callback and onPageSelected apply one rule: a 6- or 8-character
        // backgroundColor gets a leading '#' and is parsed, so "ff3300" becomes #ff3300 and
        // colours both the banner container and HomeFragment.instance.ll_title. Other lengths are
        // ignored, and a null colour, an unparsable hex string or an out-of-range index throws
        // inside the try and is dropped silently.
        holder1.xBanner.setOnCurrentItemListener(new MyXBanner.OnCurrentItemListener() {
            @Override
            public void onCurrentItem(int position) {
                try {
                    if (picBeans.get(position).backgroundColor.length() == 6 || picBeans.get(position).backgroundColor.length() == 8) {
                        holder1.rl_home_bannar.setBackgroundColor(Color.parseColor("#" + picBeans.get(position).backgroundColor));
                        HomeFragment.instance.ll_title.setBackgroundColor(Color.parseColor("#" + picBeans.get(position).backgroundColor));
                    }

                } catch (Exception e) {

                }

            }
        });
        // Only onPageSelected acts; scroll progress and scroll state changes are ignored.
        holder1.xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (picBeans.get(position).backgroundColor.length() == 6 || picBeans.get(position).backgroundColor.length() == 8) {
                        holder1.rl_home_bannar.setBackgroundColor(Color.parseColor("#" + picBeans.get(position).backgroundColor));
                        HomeFragment.instance.ll_title.setBackgroundColor(Color.parseColor("#" + picBeans.get(position).backgroundColor));
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The loader draws each page from picBeans at the page's position with a corner radius of
        // 10, so page indices must line up with picBeans.
        holder1.xBanner.setData(picBeans, liststr);
        holder1.xBanner.setmAdapter(new MyXBanner.XBannerAdapter() {
            @Override
            public void loadBanner(MyXBanner banner, Object model, View view, int position) {
                DFImage.getInstance().displayRoundImg(((ImageView) view), picBeans.get(position).imgPath, 10);
            }
        });
        // Routes a banner tap by its url: a url containing "dasabi" opens VavationActivity, a url
        // starting with "gameid" switches the main page and broadcasts the id, and anything else
        // opens WebViewUrlActivity with the banner title.
        holder1.xBanner.setOnItemClickListener(new MyXBanner.OnItemClickListener() {
            @Override
            public void onItemClick(MyXBanner banner, int position) {
                Intent intent = new Intent();
                if (picBeans.get(position).url.contains("dasabi")) {
                    intent.setClass(context, VavationActivity.class);
                    context.startActivity(intent);
                } else if (picBeans.get(position).url.startsWith("gameid")) {
                    try {
                        // The jump goes through MainActivity.instance inside a try; if any step
                        // throws, the error is printed and no broadcast is sent.
                        MainActivity.instance.goPage(1);
                        MainActivity.instance.mMainBotRent.setChecked(true);
                        Intent mIntent = new Intent(MAINGAME_NAME);
                        // Worked example: "gameid123?app=1" loses every "gameid" to become
                        // "123?app=1", then the suffix check strips it to "123". The suffix is
                        // removed only when it ends the string.
                        String gameid = picBeans.get(position).url.replace("gameid", "");
                        if (gameid.endsWith("?app=1")) {
                            gameid = gameid.replace("?app=1", "");
                        }
                        mIntent.putExtra("gameid", gameid);
                        context.sendBroadcast(mIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    intent.setClass(context, WebViewUrlActivity.class);
                    intent.putExtra("title", picBeans.get(position).title);
                    if (picBeans.get(position).url.contains("http://") || picBeans.get(position).url.contains("https://")) {
                        intent.putExtra("url", picBeans.get(position).url);
                    } else {
                        intent.putExtra("url", Api.SERVER_URL + picBeans.get(position).url);
                    }

                    context.startActivity(intent);
                }
            }
        });

        // This shortcut switches in place to page 1 and checks mMainBotRent rather than starting
        // an activity, then logs "androidrenthotsuccess" with StatService; a failure anywhere is
        // printed and the later steps are skipped.
        holder1.td_zhw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MainActivity.instance.goPage(1);
                    MainActivity.instance.mMainBotRent.setChecked(true);
                    StatService.onEvent(context, "androidrenthotsuccess", "success");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // td_dl and td_buy both log the event name "androidbuyhotsuccess"; td_buy logs it only
        // when the login flag is set.
        holder1.td_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DlHomeActivity.class);
                context.startActivity(intent);
                StatService.onEvent(context, "androidbuyhotsuccess", "success");
            }
        });
        holder1.td_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the boolean login flag from preferences file "spnameuser", key
                // "spnameuserlogined", defaulting to false. When false the subclass's doLogin runs
                // instead of opening the screen; td_circle below uses the same check.
                boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (islogin) {
                    Intent intent = new Intent(context, BuyNoHomeActivity.class);
                    context.startActivity(intent);
                    StatService.onEvent(context, "androidbuyhotsuccess", "success");
                } else {
                    doLogin();
                }
            }
        });
        holder1.td_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlayHomeActivity.class);
                context.startActivity(intent);
                StatService.onEvent(context, "androidplayhotsuccess", "success");
            }
        });
        holder1.td_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                if (islogin) {
                    Intent intent = new Intent(context, GameCircleActivity.class);
                    context.startActivity(intent);
                    StatService.onEvent(context, "androidcirclehotsuccess", "success");
                } else {
                    doLogin();
                }
            }
        });


    }

    /**
     * 热门游戏
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {

        /**
         * Views of the notices and hot games row; iv_hot1 to iv_hot3 are sized at bind time and
         * gv_hot lists every hot game after the third.
         */
        MarqueeView home_marquee;
        TextView tv_notice;
        FrameLayout fl_hot1, fl_hot2, fl_hot3;
        ImageView iv_hot1, iv_hot2, iv_hot3;
        MyGridView gv_hot;
        TextView tv_hotmore;

        public ViewHolder2(View itemView) {
            super(itemView);
            home_marquee = itemView.findViewById(R.id.home_marquee);
            tv_notice = itemView.findViewById(R.id.tv_notice);
            fl_hot1 = itemView.findViewById(R.id.fl_hot1);
            fl_hot2 = itemView.findViewById(R.id.fl_hot2);
            fl_hot3 = itemView.findViewById(R.id.fl_hot3);
            iv_hot1 = itemView.findViewById(R.id.iv_hot1);
            iv_hot2 = itemView.findViewById(R.id.iv_hot2);
            iv_hot3 = itemView.findViewById(R.id.iv_hot3);
            gv_hot = itemView.findViewById(R.id.gv_hot);
            tv_hotmore = itemView.findViewById(R.id.tv_hotmore);
        }
    }

    /**
     * Expects a Map at this position holding the notice wrapper under "index" and the hot game
     * list under "hotgame"; a missing key or wrong type throws and is caught in onBindViewHolder.
     */
    private void loadType2(RecyclerView.ViewHolder holder, int position) {

        ViewHolder2 holder2 = (ViewHolder2) holder;
        final List<NoticeBean> noticeBeen = ((HomeBean.IndexNoticeList) ((Map) list.get(position)).get("index")).list;

        List<String> info = new ArrayList<>();
        int noticeLength;
        // Caps the marquee at five notices: with 8 notices only indexes 0 to 4 are shown, with 3
        // notices all three are.
        if (noticeBeen.size() > 5) {
            noticeLength = 5;
        } else {
            noticeLength = noticeBeen.size();
        }
        for (int i = 0; i < noticeLength; i++) {
            info.add(noticeBeen.get(i).getPn());
        }

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Sizes the three hot-game images from the screen width. On a 1080px screen with 30px
        // spacing the first is (1080 - 60) / 4.4 = 231px high; for the other two, (1080 - 90) / 2
        // is integer division giving 495, then 495 / 2.8 = 176px.
        int spacing = DensityUtils.dip2px(context, 10);
        int mItemHeight1 = (int) ((outMetrics.widthPixels - 2 * spacing) / 4.4);
        int mItemHeight2 = (int) ((outMetrics.widthPixels - 3 * spacing) / 2 / 2.8);
        ViewGroup.LayoutParams lp1 = holder2.iv_hot1.getLayoutParams();
        ViewGroup.LayoutParams lp2 = holder2.iv_hot2.getLayoutParams();
        ViewGroup.LayoutParams lp3 = holder2.iv_hot3.getLayoutParams();
        lp1.height = mItemHeight1;
        lp2.height = mItemHeight2;
        lp3.height = mItemHeight2;
        holder2.iv_hot1.setLayoutParams(lp1);
        holder2.iv_hot2.setLayoutParams(lp2);
        holder2.iv_hot3.setLayoutParams(lp3);

        holder2.home_marquee.startWithList(info);
        // The marquee's displayed child index is used to look up the notice, which lines up
        // because the marquee was started with the first entries of noticeBeen in the same order.
        holder2.home_marquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                intent.putExtra("id", noticeBeen.get(holder2.home_marquee.getDisplayedChild()).getId());
                context.startActivity(intent);
            }
        });
        holder2.tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NoticeListActivity.class);
                context.startActivity(intent);

            }
        });
        // Opens the rent page with a broadcast that carries no gameid, unlike the single-game taps
        // below.
        holder2.tv_hotmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MainActivity.instance.goPage(1);
                    MainActivity.instance.mMainBotRent.setChecked(true);
                    Intent mIntent = new Intent(MAINGAME_NAME);
                    context.sendBroadcast(mIntent);
                    StatService.onEvent(context, "androidhomemorehot", "success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // gameBeans.get(0) is read without a size check, so an empty hot game list throws here,
        // the exception is caught in onBindViewHolder, and the remaining views of this row keep
        // their earlier state.
        final List<HomeBean.HotGameListBean> gameBeans = (List<HomeBean.HotGameListBean>) ((Map) list.get(position)).get("hotgame");
        DFImage.getInstance().displayRoundImg(holder2.iv_hot1, gameBeans.get(0).appLogo, 10);
        holder2.fl_hot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MainActivity.instance.goPage(1);
                    MainActivity.instance.mMainBotRent.setChecked(true);
                    Intent mIntent = new Intent(MAINGAME_NAME);
                    mIntent.putExtra("gameid", gameBeans.get(0).id);
                    context.sendBroadcast(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The second image needs at least two games; the third image, the grid and the tap
        // handlers for slots two, three and the grid are set only when at least three exist. Grid
        // entries start at index 3, so a list of 7 games puts games 3 to 6 in the grid.
        if (gameBeans.size() >= 2) {
            DFImage.getInstance().displayRoundImg(holder2.iv_hot2, gameBeans.get(1).appLogo, 10);
            if (gameBeans.size() >= 3) {
                DFImage.getInstance().displayRoundImg(holder2.iv_hot3, gameBeans.get(2).appLogo, 10);
                List<HomeBean.HotGameListBean> gameList = new ArrayList();
                for (int i = 3; i < gameBeans.size(); i++) {
                    gameList.add(gameBeans.get(i));
                }
                HomeHotGridAdapter hotGridAdapter = new HomeHotGridAdapter(context, gameList);
                holder2.gv_hot.setAdapter(hotGridAdapter);

                holder2.fl_hot2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MainActivity.instance.goPage(1);
                            MainActivity.instance.mMainBotRent.setChecked(true);
                            Intent mIntent = new Intent(MAINGAME_NAME);
                            mIntent.putExtra("gameid", gameBeans.get(1).id);
                            context.sendBroadcast(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder2.fl_hot3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MainActivity.instance.goPage(1);
                            MainActivity.instance.mMainBotRent.setChecked(true);
                            Intent mIntent = new Intent(MAINGAME_NAME);
                            mIntent.putExtra("gameid", gameBeans.get(2).id);
                            context.sendBroadcast(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder2.gv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int gvposition, long l) {
                        try {
                            MainActivity.instance.goPage(1);
                            Intent mIntent = new Intent(MAINGAME_NAME);
                            // Maps the grid position back to the full list by adding the three
                            // games shown above the grid: grid position 0 is gameBeans index 3.
                            mIntent.putExtra("gameid", gameBeans.get(gvposition + 3).id);
                            context.sendBroadcast(mIntent);
                            MainActivity.instance.mMainBotRent.setChecked(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }


    }

    /**
     * 热门视频
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {

        TextDrawable td_more;
        RecyclerView rcv_home_move;

        public ViewHolder3(View itemView) {
            super(itemView);
            td_more = itemView.findViewById(R.id.td_more);
            rcv_home_move = itemView.findViewById(R.id.rcv_home_move);

        }
    }

    private void loadType3(RecyclerView.ViewHolder holder, int position) {

        ViewHolder3 holder3 = (ViewHolder3) holder;
        // Expects the element at this position to be the video list itself.
        final List<HomeBean.VideoListBean> videoList = (List<HomeBean.VideoListBean>) list.get(position);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Each inner item is a quarter of the screen width, e.g. 270px on a 1080px screen; this
        // width is passed to the inner adapter.
        int mItemWitdh = outMetrics.widthPixels / 4;

        // The layout manager and decoration are set up only on the holder's first bind.
        // addItemDecoration adds to any existing decorations, so repeating it would stack the 20px
        // offsets. The inner adapter is rebuilt on every bind, so it shows the latest list.
        if (holder3.rcv_home_move.getLayoutManager() == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder3.rcv_home_move.setLayoutManager(layoutManager);

            holder3.rcv_home_move.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 20;
                    outRect.top = 20;
                }
            });
        }
        moveAdapter = new HomeMoveRcvAdapter(context, videoList, mItemWitdh);
        holder3.rcv_home_move.setAdapter(moveAdapter);

        // The listener is set before the inner rows bind, so every row gets it.
        moveAdapter.setOnItemClickerListener(new HomeMoveRcvAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                // Switches to page 1 and broadcasts the tapped video's gameid together with its id
                // as "serviceid"; if anything throws, the inner adapter is refreshed instead of
                // the error being printed.
                try {
                    MainActivity.instance.goPage(1);
                    Intent mIntent = new Intent(MAINGAME_NAME);
                    mIntent.putExtra("gameid", videoList.get(position).gameid);
                    mIntent.putExtra("serviceid", videoList.get(position).id);
                    context.sendBroadcast(mIntent);
                    MainActivity.instance.mMainBotRent.setChecked(true);
                } catch (Exception e) {
                    moveAdapter.notifyDataSetChanged();
                }
            }
        });
        holder3.td_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MainActivity.instance.goPage(1);
                    Intent mIntent = new Intent(MAINGAME_NAME);
                    // The row's game is the first video's; position is the row's place in the home list.
                    mIntent.putExtra("gameid", videoList.get(0).gameid);
                    mIntent.putExtra("serviceid", "move");
                    context.sendBroadcast(mIntent);
                    MainActivity.instance.mMainBotRent.setChecked(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 免费体验
     */
    class ViewHolder4 extends RecyclerView.ViewHolder {

        TextView tv_movetitle;
        TextDrawable td_more;
        RecyclerView rcv_home_move;

        public ViewHolder4(View itemView) {
            super(itemView);
            tv_movetitle = itemView.findViewById(R.id.tv_movetitle);
            td_more = itemView.findViewById(R.id.td_more);
            rcv_home_move = itemView.findViewById(R.id.rcv_home_move);

        }
    }

    /**
     * Binds the free-trial row on the shared movefree layout, overriding its title and "more"
     * texts, and routes taps to page 2 instead of page 1.
     */
    private void loadType4(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder4 holder4 = (ViewHolder4) holder;
        final List<HomeBean.TiyanListBean> tiyanList = (List<HomeBean.TiyanListBean>) list.get(position);
        holder4.tv_movetitle.setText("免费体验");
        holder4.td_more.setText("0元畅玩");
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Same quarter-screen item width as the video row.
        int mItemWitdh = outMetrics.widthPixels / 4;

        // Same setup as the video row: the layout manager and decoration once per holder, and
        // tiyanAdapter rebuilt on every bind with the latest list.
        if (holder4.rcv_home_move.getLayoutManager() == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder4.rcv_home_move.setLayoutManager(layoutManager);

            holder4.rcv_home_move.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = 20;
                    outRect.top = 20;
                }
            });
        }
        tiyanAdapter = new HomeTiyanRcvAdapter(context, tiyanList, mItemWitdh);
        holder4.rcv_home_move.setAdapter(tiyanAdapter);

        // The listener type comes from UserHeadRcvAdapter, so HomeTiyanRcvAdapter must accept that
        // interface. A tap sends the trial's id as "gameid" under the MAINFREE_NAME action and
        // clears the selection of main_botm_radia.
        tiyanAdapter.setOnItemClickerListener(new UserHeadRcvAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                try {
                    MainActivity.instance.goPage(2);
                    Intent mIntent = new Intent(MAINFREE_NAME);
                    mIntent.putExtra("gameid", tiyanList.get(position).id);
                    context.sendBroadcast(mIntent);
                    MainActivity.instance.main_botm_radia.clearCheck();
                } catch (Exception e) {
                    tiyanAdapter.notifyDataSetChanged();
                }
            }
        });
        holder4.td_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not wrapped in a try; it only switches to page 2 and clears main_botm_radia's
                // selection, with no broadcast.
                MainActivity.instance.goPage(2);
                MainActivity.instance.main_botm_radia.clearCheck();
            }
        });
    }

    /**
     * 商品游戏名称
     */
    class ViewHolder5 extends RecyclerView.ViewHolder {

        TextDrawable td_buy;
        RecyclerView rcv_buy_name;

        public ViewHolder5(View itemView) {
            super(itemView);
            td_buy = itemView.findViewById(R.id.td_buy);
            rcv_buy_name = itemView.findViewById(R.id.rcv_buy_name);
        }
    }

    /**
     * Binds the game-name strip. The td_buy handler is attached before the null check, so it works
     * even when the data at this position is null; in that case the strip keeps whatever adapter
     * it had before.
     */
    private void loadType5(RecyclerView.ViewHolder holder, int position) {

        ViewHolder5 holder5 = (ViewHolder5) holder;
        holder5.td_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BuyNoHomeActivity.class);
                context.startActivity(intent);
            }
        });
        if (list.get(position)==null){
            return;
        }
        // Copies the elements into a list owned by this bind, so the click handler's indexes refer
        // to the snapshot taken here.
        final List<HomeBean.SaleHotGameListBean.GameListBean> gameList = new ArrayList<>();
        gameList.addAll((Collection<? extends HomeBean.SaleHotGameListBean.GameListBean>) list.get(position));
        final HomeBuyNameAdapter buyAdapter = new HomeBuyNameAdapter(context, gameList);
        // A new layout manager is set on every bind; no item decoration is added here, so
        // rebinding does not stack offsets.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder5.rcv_buy_name.setLayoutManager(layoutManager);
        holder5.rcv_buy_name.setAdapter(buyAdapter);

        buyAdapter.setOnItemClickerListener(new HomeBuyNameAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
                // Records the tapped index in selectPos, asks HomeFragment.instance to load sale
                // recommendations for that game's gid, and redraws the strip with the new
                // selectPos.
                buyAdapter.selectPos = position;
                HomeFragment.instance.getSaleRecommend(gameList.get(position).gid);
                buyAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * 商品游戏，最多显示6个
     */
    class ViewHolder6 extends RecyclerView.ViewHolder {

        /**
         * Slot 1 has the picture, zone/server text, a price with a currency sign and five flag
         * badges; slots 2 to 6 have game name, pn and price only.
         */
        TextDrawable td_buy, td_info;
        RecyclerView rcv_buy_name;
        LinearLayout ll_buy1, ll_buy2, ll_buy3, ll_buy4, ll_buy5, ll_buy6;
        ImageView iv_buy;
        TextView tv_buy1, tv_buy2, tv_buy3, tv_buy4, tv_buy5, tv_buy6;
        TextView tv_buy_qian, tv_buy_wu, tv_buy_pei, tv_buy_shi, tv_buy_tu;
        TextView tv_zone_server, tv_price1, tv_price2, tv_price3, tv_price4, tv_price5, tv_price6;
        TextView tv_game2, tv_game3, tv_game4, tv_game5, tv_game6;

        public ViewHolder6(View itemView) {
            super(itemView);
            td_buy = itemView.findViewById(R.id.td_buy);
            td_info = itemView.findViewById(R.id.td_info);
            rcv_buy_name = itemView.findViewById(R.id.rcv_buy_name);
            ll_buy1 = itemView.findViewById(R.id.ll_buy1);
            ll_buy2 = itemView.findViewById(R.id.ll_buy2);
            ll_buy3 = itemView.findViewById(R.id.ll_buy3);
            ll_buy4 = itemView.findViewById(R.id.ll_buy4);
            ll_buy5 = itemView.findViewById(R.id.ll_buy5);
            ll_buy6 = itemView.findViewById(R.id.ll_buy6);
            iv_buy = itemView.findViewById(R.id.iv_buy);
            tv_buy1 = itemView.findViewById(R.id.tv_buy1);
            tv_buy2 = itemView.findViewById(R.id.tv_buy2);
            tv_buy3 = itemView.findViewById(R.id.tv_buy3);
            tv_buy4 = itemView.findViewById(R.id.tv_buy4);
            tv_buy5 = itemView.findViewById(R.id.tv_buy5);
            tv_buy6 = itemView.findViewById(R.id.tv_buy6);

            tv_buy_qian = itemView.findViewById(R.id.tv_buy_qian);
            tv_buy_wu = itemView.findViewById(R.id.tv_buy_wu);
            tv_buy_pei = itemView.findViewById(R.id.tv_buy_pei);
            tv_buy_shi = itemView.findViewById(R.id.tv_buy_shi);
            tv_buy_tu = itemView.findViewById(R.id.tv_buy_tu);
            tv_zone_server = itemView.findViewById(R.id.tv_zone_server);
            tv_price1 = itemView.findViewById(R.id.tv_price1);
            tv_price2 = itemView.findViewById(R.id.tv_price2);
            tv_price3 = itemView.findViewById(R.id.tv_price3);
            tv_price4 = itemView.findViewById(R.id.tv_price4);
            tv_price5 = itemView.findViewById(R.id.tv_price5);
            tv_price6 = itemView.findViewById(R.id.tv_price6);
            tv_game2 = itemView.findViewById(R.id.tv_game2);
            tv_game3 = itemView.findViewById(R.id.tv_game3);
            tv_game4 = itemView.findViewById(R.id.tv_game4);
            tv_game5 = itemView.findViewById(R.id.tv_game5);
            tv_game6 = itemView.findViewById(R.id.tv_game6);
        }
    }

    /**
     * Expects a SaleHotGameListBean at this position. td_info is wired before the null checks, so
     * it opens InfoActicity even when there are no listings.
     */
    private void loadType6(RecyclerView.ViewHolder holder, int position) {

        ViewHolder6 holder6 = (ViewHolder6) holder;
        final HomeBean.SaleHotGameListBean gameListBean = (HomeBean.SaleHotGameListBean) list.get(position);
        holder6.td_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoActicity.class);
                context.startActivity(intent);
            }
        });
        if (gameListBean == null || gameListBean.haoList == null) {
            return;
        }
        // Slot 1 comes from haoList index 0; its price gets a "￥" prefix, while slots 2 to 6 show
        // saleAmount as is.
        if (gameListBean.haoList.size() > 0) {
            final HomeBean.SaleHotGameListBean.HaoListBean haoBeans0 = gameListBean.haoList.get(0);
            DFImage.getInstance().display(holder6.iv_buy, haoBeans0.gameImg, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
            holder6.tv_buy1.setText(haoBeans0.pn);
            holder6.tv_zone_server.setText(haoBeans0.zoneName + "/" + haoBeans0.serverName);
            holder6.tv_price1.setText("￥" + haoBeans0.saleAmount);
            // Each badge is shown only when its flag is exactly 1; any other value, including 0,
            // hides it with GONE so it takes no space in the layout.
            if (haoBeans0.isPic == 1) {
                holder6.tv_buy_tu.setVisibility(View.VISIBLE);
            } else {
                holder6.tv_buy_tu.setVisibility(View.GONE);
            }
            if (haoBeans0.isSigned == 1) {
                holder6.tv_buy_qian.setVisibility(View.VISIBLE);
            } else {
                holder6.tv_buy_qian.setVisibility(View.GONE);
            }
            if (haoBeans0.isAuthname == 1) {
                holder6.tv_buy_shi.setVisibility(View.VISIBLE);
            } else {
                holder6.tv_buy_shi.setVisibility(View.GONE);
            }
            if (haoBeans0.isFindbp == 1) {
                holder6.tv_buy_pei.setVisibility(View.VISIBLE);
            } else {
                holder6.tv_buy_pei.setVisibility(View.GONE);
            }

            if (haoBeans0.isNogoods == 1) {
                holder6.tv_buy_wu.setVisibility(View.VISIBLE);
            } else {
                holder6.tv_buy_wu.setVisibility(View.GONE);
            }

            holder6.ll_buy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every slot opens SaleNoDetailActivity with its entry's accountId as "id";
                    // each listener captures its own final entry.
                    Intent intent = new Intent(context, SaleNoDetailActivity.class);
                    intent.putExtra("id", haoBeans0.accountId);
                    context.startActivity(intent);
                }
            });

        }
        // Nested size checks fill slot k only when haoList has at least k entries, up to six: a
        // list of 4 fills slots 1 to 4 and leaves slots 5 and 6 untouched. Entries beyond the
        // sixth are ignored.
        if (gameListBean.haoList.size() >= 2) {
            final HomeBean.SaleHotGameListBean.HaoListBean haoBeans1 = gameListBean.haoList.get(1);
            holder6.tv_game2.setText(haoBeans1.gameName);
            holder6.tv_buy2.setText(haoBeans1.pn);
            holder6.tv_price2.setText(haoBeans1.saleAmount);
            holder6.ll_buy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SaleNoDetailActivity.class);
                    intent.putExtra("id", haoBeans1.accountId);
                    context.startActivity(intent);
                }
            });
            if (gameListBean.haoList.size() >= 3) {
                final HomeBean.SaleHotGameListBean.HaoListBean haoBeans2 = gameListBean.haoList.get(2);
                holder6.tv_game3.setText(haoBeans2.gameName);
                holder6.tv_buy3.setText(haoBeans2.pn);
                holder6.tv_price3.setText(haoBeans2.saleAmount);
                holder6.ll_buy3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SaleNoDetailActivity.class);
                        intent.putExtra("id", haoBeans2.accountId);
                        context.startActivity(intent);
                    }
                });
                if (gameListBean.haoList.size() >= 4) {
                    final HomeBean.SaleHotGameListBean.HaoListBean haoBeans3 = gameListBean.haoList.get(3);
                    holder6.tv_game4.setText(haoBeans3.gameName);
                    holder6.tv_buy4.setText(haoBeans3.pn);
                    holder6.tv_price4.setText(haoBeans3.saleAmount);
                    holder6.ll_buy4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, SaleNoDetailActivity.class);
                            intent.putExtra("id", haoBeans3.accountId);
                            context.startActivity(intent);
                        }
                    });
                    if (gameListBean.haoList.size() >= 5) {
                        final HomeBean.SaleHotGameListBean.HaoListBean haoBeans4 = gameListBean.haoList.get(4);
                        holder6.tv_game5.setText(haoBeans4.gameName);
                        holder6.tv_buy5.setText(haoBeans4.pn);
                        holder6.tv_price5.setText(haoBeans4.saleAmount);
                        holder6.ll_buy5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, SaleNoDetailActivity.class);
                                intent.putExtra("id", haoBeans4.accountId);
                                context.startActivity(intent);
                            }
                        });
                        if (gameListBean.haoList.size() >= 6) {
                            final HomeBean.SaleHotGameListBean.HaoListBean haoBeans5 = gameListBean.haoList.get(5);
                            holder6.tv_game6.setText(haoBeans5.gameName);
                            holder6.tv_buy6.setText(haoBeans5.pn);
                            holder6.tv_price6.setText(haoBeans5.saleAmount);
                            holder6.ll_buy6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, SaleNoDetailActivity.class);
                                    intent.putExtra("id", haoBeans5.accountId);
                                    context.startActivity(intent);
                                }
                            });
                        }

                    }

                }

            }

        }


    }

    /**
     * Supplied by the subclass; called from the banner row's buy and circle shortcuts when the
     * stored login flag is false.
     */
    public abstract void doLogin();

    /**
     * 资讯
     */
    class ViewHolder7 extends RecyclerView.ViewHolder {

        ImageView iv_info;
        TextView tv_info_title, tv_info_time;
        TextDrawable tv_info_see;

        public ViewHolder7(View itemView) {
            super(itemView);
            iv_info = itemView.findViewById(R.id.iv_info);
            tv_info_title = itemView.findViewById(R.id.tv_info_title);
            tv_info_time = itemView.findViewById(R.id.tv_info_time);
            tv_info_see = itemView.findViewById(R.id.tv_info_see);

        }
    }

    /**
     * Binds one article row; every position from 6 onward must hold an InfoBean.
     */
    private void loadType7(RecyclerView.ViewHolder holder, int position) {

        ViewHolder7 holder7 = (ViewHolder7) holder;
        final InfoBean infoBean = (InfoBean) list.get(position);
        DFImage.getInstance().display(holder7.iv_info, infoBean.getInformationImgpath(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        holder7.tv_info_title.setText(infoBean.getInformationTitle());
        holder7.tv_info_time.setText(infoBean.getInformationTime());
        // Concatenating with an empty string turns the view count into a String, so a numeric
        // count is never passed to the setText overload that takes a resource id.
        holder7.tv_info_see.setText("" + infoBean.getInformationViews());

        holder7.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, InfoWebViewUrlActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("infobean", infoBean);
                if (infoBean.getInformationLink().contains("http://") || infoBean.getInformationLink().contains("https://")) {
                    intent.putExtra("url", infoBean.getInformationLink());
                } else {
                    intent.putExtra("url", "https://" + infoBean.getInformationLink());
                }
                context.startActivity(intent);
            }
        });
    }
}
