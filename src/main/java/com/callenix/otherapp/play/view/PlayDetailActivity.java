/*
 * Detail screen for one player, keyed by the uid and category id taken from the intent. loadData
 * asks the presenter for the detail and the evaluations of that uid, and the presenter reports
 * back through successDetail and successPL. successDetail fills the banner, the agent contacts and
 * the score. It then picks the service whose classId matches and asks the presenter to download
 * its audio. successDown prepares a MediaPlayer on that file, shows its length as mm:ss, and makes
 * the time row start playback with a one-second countdown. onDestroy stops and releases the
 * player.
 */
package com.callenix.otherapp.play.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.otherapp.R;
import com.callenix.otherapp.play.adapter.DetailListAdapter;
import com.callenix.otherapp.play.base.VMVPActivity;
import com.callenix.otherapp.play.bean.EvaluationList;
import com.callenix.otherapp.play.bean.ItemBean;
import com.callenix.otherapp.play.contract.PlayDetailContract;
import com.callenix.otherapp.play.presenter.PlayDetailPresenter;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:陪玩详情
 */

public class PlayDetailActivity extends VMVPActivity<PlayDetailContract.Presenter> implements PlayDetailContract.View {
    private XBanner banner;
    private TextView tvGame;
    private TextView tvName;
    private TextView tvGrade;
    private TextView tvOrderNum;
    private LinearLayout llTime;
    private TextView tvTime;
    private TextView tvGjr;
    private TextView tvQq;
    private TextView tvWx;
    private TextView tvPhone;
    private TextView tvInfo;
    private TextView tvPl;
    private TextView tvPf;
    private RecyclerView recyclerview;
    private int uid;
    /**
     * Same list instance is handed to the adapter, so adding to it and notifying refreshes the
     * comments.
     */
    private List<EvaluationList.DataBean> list = new ArrayList<>();
    private DetailListAdapter mAdapter;
    //分类id
    private int classId;
    private MediaPlayer mediaPlayer;
    /**
     * Audio length in milliseconds, set after prepare(); used to reset the displayed time.
     */
    private int totalTime;
    /**
     * Countdown for the current playback; replaced on each start and cancelled on completion or
     * destroy.
     */
    private CountDownTimer timer;
    @Override
    public int getContentViewId() {
        return R.layout.activity_play_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        banner = (XBanner) findViewById(R.id.xbanner);
        tvGame = (TextView) findViewById(R.id.tv_game);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvGjr = (TextView) findViewById(R.id.tv_gjr);
        tvQq = (TextView) findViewById(R.id.tv_qq);
        tvWx = (TextView) findViewById(R.id.tv_wx);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvPl = (TextView) findViewById(R.id.tv_pl);
        tvPf = (TextView) findViewById(R.id.tv_pf);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        mAdapter = new DetailListAdapter(this, list);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        //关闭RecyclerView的嵌套滚动
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing category id does not close the screen, but then only a service with classId -1
        // could match.
        classId = intent.getIntExtra("id",-1);
        uid = intent.getIntExtra("uid", -1);
        // uid of -1 means the extra was missing; the screen shows an error and finishes.
        if (uid == -1) {
            showToastMsg("参数有误！！！");
            finish();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().loadPlayDetailByUid(uid);
        getPresenter().loadEvaluation(uid);
    }

    @Override
    public void successDetail(ItemBean bean) {
        if (bean != null) {
            final List<ItemBean.TopImgBean> topImgs = bean.topImg;
            // The banner is set only when there is at least one image; otherwise it keeps its
            // previous content.
            if (topImgs != null && topImgs.size() > 0) {
                //设置banner
                banner.setData(topImgs, null);
                banner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // position indexes the same topImgs list passed to setData, so each page
                        // shows its own image path.
                        DFImage.getInstance().display((ImageView) view, topImgs.get(position).path);
                    }
                });
            }
            //设置经纪人信息
            tvGjr.setText("经纪人 : "+bean.jingjiren.name);
            // Agent and player fields are read without null checks, so jingjiren, pwInfo and
            // service must be present in the bean.
            tvQq.setText("QQ : "+bean.jingjiren.qq);
            tvWx.setText("微信 : "+bean.jingjiren.weichat);
            tvPhone.setText("电话 : "+bean.jingjiren.mobile);

            //设置上部分陪玩游戏信息
            tvName.setText(bean.pwInfo.nickname);
            tvPf.setText(bean.pwInfo.scoring+"分");
            // The first service whose classId equals classId fills the game fields and starts the
            // audio download; return ends the loop. If none matches, those fields stay empty and
            // no audio is loaded.
            for (final ItemBean.ServiceBean service : bean.service) {
                if (classId==service.classId) {
                    tvGame.setText(service.name);
                    tvGrade.setText(service.attrName);
                    tvOrderNum.setText("接单次数 ： "+service.orderNum+" 次");
                    tvInfo.setText(service.intro);
                    //下载音频文件
                    getPresenter().loadMp3(this, service.mediaPath);
                    return;
                }
            }
        }
    }

    @Override
    public void successPL(EvaluationList list) {
        if (list!=null) {
            tvPl.setText("评论 （"+list.total+"）");
            // Appends the page of evaluations to the existing items, while the header shows the
            // total from the response.
            this.list.addAll(list.data);
            //通知更新
            mAdapter.notifyDataSetChanged();
        }
    }
    //音频下载完成可以播放 并且播放按钮可以响应了
    @Override
    public void successDown(File mp3) {
        try {
            // A new player is built for each downloaded file; setDataSource and prepare run
            // synchronously, and an IOException only prints the stack trace, so no click listener
            // is set.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mp3.getAbsolutePath());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //重置总时长
                    updateTvTime(totalTime);
                    // Cancelling stops the countdown so a late onTick does not overwrite the reset
                    // time.
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });
            mediaPlayer.prepare();
            //MediaPlayer 参数为 毫秒
            totalTime = mediaPlayer.getDuration();
            updateTvTime(totalTime);
            llTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while audio is playing are ignored; a tap after completion starts it
                    // again with a fresh timer.
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        //倒数计时器
                        timer = new CountDownTimer(totalTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                updateTvTime((int) millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                updateTvTime(totalTime);
                            }
                        };
                        timer.start();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    //更新时间
    private void updateTvTime(int time) {
        // Integer division drops the remainder: 125400 ms gives 125 s, minute 2 and second 5,
        // shown as "02:05". Minutes of 100 or more are shown with every digit, such as "100:00".
        int second = (int) (time / 1000);
        int minute = second / 60;
        second = second % 60;
        StringBuffer sb = new StringBuffer();
        if (minute<10) {
            sb.append("0");
        }
        sb.append(minute).append(":");
        if (second<10) {
            sb.append("0");
        }
        sb.append(second);
        tvTime.setText(sb.toString());
    }

    @Override
    public PlayDetailContract.Presenter createPresenter() {
        return new PlayDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The timer is cancelled and the player stopped and reset only while it is playing;
            // release runs in every case and the field is cleared.
            if (mediaPlayer.isPlaying()) {
                if (timer != null) {
                    timer.cancel();
                }
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
