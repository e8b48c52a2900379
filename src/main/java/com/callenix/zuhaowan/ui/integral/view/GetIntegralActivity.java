/*
 * Runs a screen for earning points: each time it resumes it loads the user's total score and a
 * list of profile tasks, then shows them in a list. Tapping a task's button either claims points
 * for a finished task or opens the screen that finishes it. The avatar task opens an image picker.
 * The picked image is fixed for rotation, compressed into a cache file and uploaded through
 * MyProfilePresenter. The returned URL is then set as the avatar, so the callbacks run
 * onActivityResult, onHeadPicloadSuccess, onEditHeadPicSuccess in that order. Claiming points and
 * saving an avatar both end by calling onResume to reload the list and score.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.IntegralTaskAdapter;
import com.callenix.zuhaowan.bean.ScoreBindBean;
import com.callenix.zuhaowan.ui.integral.contract.GetIntegralContract;
import com.callenix.zuhaowan.ui.integral.presenter.GetIntegralPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.contract.MyProfileContract;
import com.callenix.zuhaowan.ui.mine.presenter.MyProfilePresenter;
import com.callenix.zuhaowan.ui.mine.view.BindAliPayActivity;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.EditNickNameActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.PhotoBitmapUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements two view contracts so that both the screen's own presenter and MyProfilePresenter can
 * call back into it, and handles the two bottom links as a click listener.
 */
public class GetIntegralActivity extends BaseMvpActivity<GetIntegralPresenter> implements GetIntegralContract.View, MyProfileContract.View, View.OnClickListener {
    private CircleImageView cv_head;
    private TextView tv_totalScore;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter at creation and refilled in place by getDataResult rather than
     * reassigned; the click handler indexes into it by list position.
     */
    private List<ScoreBindBean.TaskBean> taskBeanList = new ArrayList<>();
    /**
     * Used by the image picker to load thumbnails through Glide.
     */
    private ImageLoader loader = (context, url, imageView) -> Glide.with(context).load(url).into(imageView);

    private IntegralTaskAdapter adapter;
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int REQUEST_CODE_PICK_IMAGE = 0;
    // Uploads and sets the picked avatar the way the profile screen does.
    private MyProfilePresenter profilePresenter = new MyProfilePresenter(this);
    /**
     * Holds the uploaded image URL between the upload callback and the edit callback, which then
     * stores it in preferences.
     */
    private String headImgUrl;

    @Override
    public int statusStyle() {
        return 2;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_get_integral;
    }

    @Override
    public GetIntegralPresenter createPresenter() {
        return new GetIntegralPresenter(this);
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("获取积分");
        findViewById(R.id.img_title_bar_left).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new IntegralTaskAdapter(R.layout.item_integral_task, taskBeanList);
        // Only the tv_taskOperation button in a row reacts; other child clicks fall through and do
        // nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_taskOperation) {
                // The handler treats list positions as fixed tasks: 0 picks an avatar image, 1
                // opens EditNickNameActivity, 2 opens BindPhoneActivity, 3 leads to
                // BindAliPayActivity. With fewer than four tasks, every tap is ignored.
                if (taskBeanList != null && taskBeanList.size() >= 4) {
                    ScoreBindBean.TaskBean taskBean = taskBeanList.get(position);
                    if (taskBean == null) {
                        return;
                    }
                    // Every position follows the same rule. If a task is bound but not yet
                    // claimed, its type is sent to claim points; for example is_bind 1 and
                    // is_get_score 0 calls getScore(type). If it is bound and already claimed,
                    // nothing happens. If it is unbound, the task's own screen opens.
                    if (position == 0) {
                        if (taskBean.is_bind == 1) {
                            if (taskBean.is_get_score != 1) {
                                getScore(taskBean.type);
                            }
                        } else {
                            getImageFromAlbum();
                        }
                    } else if (position == 1) {
                        if (taskBean.is_bind == 1) {
                            if (taskBean.is_get_score != 1) {
                                getScore(taskBean.type);
                            }
                        } else {
                            // Opens the nickname editor with extra type 1.
                            Intent intent = new Intent(mContext, EditNickNameActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    } else if (position == 2) {
                        if (taskBean.is_bind == 1) {
                            if (taskBean.is_get_score != 1) {
                                getScore(taskBean.type);
                            }
                        } else {
                            startActivity(new Intent(mContext, BindPhoneActivity.class));
                        }
                    } else if (position == 3) {
                        if (taskBean.is_bind == 1) {
                            if (taskBean.is_get_score != 1) {
                                getScore(taskBean.type);
                            }
                        } else {
                            // Alipay binding is gated on three preference flags, each defaulting
                            // to false when unset. They are checked in order: payment password, ID
                            // card, phone. The first one missing shows a dialog with type 1, 2 or
                            // 3. For example, a password set but no ID card gives dialog type 2.
                            // Only when all three are true does the binding screen open.
                            boolean isPassword = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
                            boolean isIdcard = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasidcard", false);
                            boolean isPhone = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasphone", false);
                            if (!isPassword) {
                                initMDDialog("请先设置支付密码", 1);
                            } else if (!isIdcard) {
                                initMDDialog("请先绑定身份证", 2);
                            } else if (!isPhone) {
                                initMDDialog("请先绑定手机号", 3);
                            } else {
                                startActivity(new Intent(this, BindAliPayActivity.class));
                            }
                        }
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
        cv_head = findViewById(R.id.cv_head);
        tv_totalScore = findViewById(R.id.tv_totalScore);
        tv_totalScore.setIncludeFontPadding(false);
        findViewById(R.id.tv_rent).setOnClickListener(this);
        findViewById(R.id.tv_pj).setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        if (getPresenter() != null) {
            getPresenter().getData(map, Api.GET_SCORE_BIND_LIST);
        }
    }

    /**
     * Sends the tapped task's type with the token; a successful claim comes back in
     * getScoreSuccess.
     */
    private void getScore(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        map.put("type", type);
        if (getPresenter() != null) {
            getPresenter().getScore(map, Api.GET_GET_SCORE);
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void getDataResult(ScoreBindBean scoreBindBean) {
        if (scoreBindBean == null) return;
        DFImage.getInstance().display(cv_head, (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserheadpicurl", ""), R.mipmap.portrait_user, R.mipmap.portrait_user);
        tv_totalScore.setText(scoreBindBean.totalScore);
        // Clearing first keeps repeated reloads from appending duplicate tasks. An empty or
        // missing task list installs the empty view instead.
        taskBeanList.clear();
        if (scoreBindBean.taskBeanList != null && scoreBindBean.taskBeanList.size() > 0) {
            taskBeanList.addAll(scoreBindBean.taskBeanList);
        } else {
            adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getScoreSuccess(String msg) {
        showToastMsg(msg);
        // Re-runs onResume to fetch the updated score and task states after a claim.
        onResume();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * The type decides which screen OK opens: 1 payment password, 2 ID card, 3 phone. Any other
     * value only closes the dialog, and both buttons close it. setOutCancel(false) keeps a tap
     * outside from closing it, so the user must choose a button.
     */
    private void initMDDialog(String message, int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)    //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog1) {
                        holder.setText(R.id.tv_dialog_message, message);
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, (view) -> {
                            Intent intent = new Intent();
                            if (type == 1) {
                                intent.setClass(mContext, SetPayPswActivity.class);
                                startActivity(intent);
                            } else if (type == 2) {
                                intent.setClass(mContext, BindIDcardActivity.class);
                                startActivity(intent);
                            } else if (type == 3) {
                                intent.setClass(mContext, BindPhoneActivity.class);
                                startActivity(intent);
                            }
                            dialog1.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, (view) -> {
                            dialog1.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    public void getImageFromAlbum() {
        // maxNum(1) limits the pick to one image, with the camera offered and cropping off; the
        // crop size has no effect while needCrop is false.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(true)
                .btnBgColor(Color.WHITE)
                .btnTextColor(getResources().getColor(R.color.bg_orange_text))
                .statusBarColor(getResources().getColor(R.color.bg_modular_color))
                .backResId(R.drawable.backup_black)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.bg_modular_color))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        ImgSelActivity.startActivity(this, config, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a null result intent.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // Each returned path is rotated upright, turned into a content Uri and decoded. A
                // path whose Uri or bitmap comes back null is skipped.
                for (String photoPath : data.getStringArrayListExtra("result")) {
                    Uri imgUri = FileUtils.imagePath2Uri(mContext, PhotoBitmapUtils.amendRotatePhoto(photoPath, this));
                    Bitmap bmp = imgUri == null ? null : MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                    if (bmp == null) {
                        continue;
                    }
                    // Writes the bitmap at quality 50 to a fixed cache file, overwriting any
                    // earlier one, then uploads that same file under the avatartemp0_png key. An
                    // IOException from decoding or saving ends the loop and shows a failure toast.
                    BitmapUtils.saveBitmap(this, Uri.fromFile(new File(getCacheDir(), "avatartemp0.png")), bmp, 50);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("avatartemp0_png", new File(getCacheDir(), "avatartemp0.png"));
                    profilePresenter.doPicUploadRequest(Api.POST_AVATAR_UPLOAD, params);
                }
            } catch (IOException e) {
                e.printStackTrace();
                showToastMsg("图片处理失败");
            }
        }
    }

    @Override
    public void onHeadPicloadSuccess(String imgUrl) {
        // Keeps the URL so it can be stored once the server accepts it, then makes a second
        // request that sets it as the avatar.
        headImgUrl = imgUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.getApp().getToken());
        map.put("headImgUrl", imgUrl);
        profilePresenter.doEditHeadPicData(Api.POST_AVATAR_EDIT, map);
    }

    @Override
    public void onEditHeadPicSuccess(String msg) {
        // Stores the URL only after the edit succeeds; getDataResult reads this key when drawing
        // the header.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserheadpicurl", headImgUrl);
        showToastMsg(msg);
        // Reloads the tasks, so the avatar task and the header show the new avatar.
        onResume();
    }

    /**
     * Required by MyProfileContract.View but not used on this screen.
     */
    @Override
    public void onEditYxSuccess(String msg, String tag) {
    }

    @Override
    public void onClearRunNumSuccess(String msg) {
    }

    @Override
    public void renderBirthDayStatus(int status, String msg) {
    }

    @Override
    protected void onDestroy() {
        // The profile presenter is created by this class rather than by the base class, so it is
        // released here before the base teardown.
        profilePresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rent://租号
                Intent intent01 = new Intent(this, MainActivity.class);
                startActivity(intent01);
                // MainActivity.instances is a static reference. When it is set, it is switched to
                // page index 1 right after the start; when it is null, only the start happens.
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(1);
                }
                break;
            case R.id.tv_pj://评价
                Intent intent = new Intent(this, TenantLeaseOrderActivity.class);
                // Opens the tenant order list with ordertype 2 and tab 4.
                intent.putExtra("ordertype", 2);
                intent.putExtra("tab", 4);
                startActivity(intent);
                break;
        }
    }
}
