/*
 * Runs a one-to-one private-message screen with another user and acts as the view for a presenter
 * that makes every network request. The other user's id and name come from the launching intent.
 * The session token is reread from shared preferences on each resume, and both go into every
 * request map the screen builds. Text is sent as is. A picture is taken through the camera screen
 * or picked through the chooser screen, each behind a runtime permission check, then saved as a
 * compressed cache file and uploaded through the UpYun form upload, and its resulting URL is sent
 * as the message body. Results come back through the contract callbacks, which page the list,
 * prepend sent text, empty it after clearing, and show or hide the receive-setting banner.
 */
package com.callenix.zuhaowan.ui.personletter.view;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.chooser.ChooserConfig;
import com.callenix.library.chooser.view.ChooserActivity;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.PersonLetterBean;
import com.callenix.zuhaowan.ui.circle.view.CameraActivity;
import com.callenix.zuhaowan.ui.mine.view.PrivacySwichActivity;
import com.callenix.zuhaowan.ui.personletter.SendLetterAdapter;
import com.callenix.zuhaowan.ui.personletter.contract.PresonLetterContract;
import com.callenix.zuhaowan.ui.personletter.presenter.PresonLetterPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.KeyUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * @Description 私信详情
 */
public class SendLetterActivity extends BaseMvpActivity<PresonLetterPresenter> implements PresonLetterContract.View, View.OnClickListener {
    private LinearLayout ll_root;
    private SwipeRefreshLayout swiprf_letter;
    private RecyclerView rec_letter;
    /**
     * Handed to the adapter at construction and never assigned here, so the adapter starts from
     * whatever this holds and all later rows arrive through addData and setNewData.
     */
    private List<MultiItemEntity> objLists;
    private SendLetterAdapter adapter;
    private EditText et_message;
    private Button btn_send_pic;
    private Button btn_send;
    private RelativeLayout rl_setpersonletter;
    /**
     * Next page to request from the server; it starts at 1 and is advanced only by setLetterData,
     * and only when a page comes back with at least one message.
     */
    private int page = 1;
    /**
     * Filled in onResume, so requests built before the first resume carry an empty token.
     */
    private String token = "";
    /**
     * Id of the user being messaged; it is used as viewUid when loading, clearing and checking the
     * receive setting, and as toUid when sending.
     */
    private String viewUid = "";
    private String viewUname = "";
    /**
     * Built only by getImageFromAlbum; toChooser does nothing while it is still null.
     */
    private ChooserConfig config;
    private int chooseType = 0;
    /**
     * Passed to the chooser config as the preselected list; nothing in this class adds to it.
     */
    private List<String> listSelect = new ArrayList<>();
    /**
     * Permission request codes; PermissionGen routes each grant or denial to the annotated method
     * with the matching requestCode, so 101 serves the album path and 102 the camera path.
     */
    private final int permissionCode = 101;
    private final int permissionCode2 = 102;
    /**
     * Compared with the "type" extra returned by the camera screen. It shares the value 101 with
     * permissionCode, but the two are never compared with each other.
     */
    public static final int CAMERA_TYPE_PICTURE = 101;

    /**
     * Static hook read at the top of every method: when it is set and PatchProxy reports support
     * for that method's numeric id, the call is dispatched through PatchProxy and the method body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_letter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Same PatchProxy guard as every other method and lambda in this class; each uses its own
        // numeric id and argument types, and methods that return a value return the dispatched
        // object instead of their own result.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9200, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9200, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        ll_root = findViewById(R.id.ll_root);
        rl_setpersonletter = findViewById(R.id.rl_setpersonletter);
        et_message = findViewById(R.id.et_message);
        btn_send_pic = findViewById(R.id.btn_send_pic);
        btn_send = findViewById(R.id.btn_send);
        // The title bar's right text clears the whole conversation, but only after the user
        // confirms in a two-button dialog; the server call happens in cleanLetter and the list is
        // emptied later, in the cleanLetter(String) callback.
        getTitleBar().setRightText("清空", v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9235, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9235, new Class[]{View.class}, Void.TYPE);
                return;
            }

            DialogUtils.selectDialog(mContext, "温馨提示", "确定清空？", (dialog, view) -> {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, 9236, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dialog, view}, this, changeQuickRedirect, false, 9236, new Class[]{Dialog.class, View.class}, Void.TYPE);
                    return;
                }

                // Only starts the request; the dialog is dismissed right away rather than after
                // the server answers.
                cleanLetter();
                dialog.dismiss();
            }).show();
        });
        swiprf_letter = findViewById(R.id.swiprf_letter);
        rec_letter = findViewById(R.id.rec_letter);
        // Reverse layout puts adapter position 0 at the bottom of the screen, and stacking from
        // the end keeps a short list pinned there. With newest messages at position 0 this reads
        // like a chat, and adding at index 0 shows a new message at the bottom.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        gridLayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示

        gridLayoutManager.setReverseLayout(true);//列表翻转
        rec_letter.setLayoutManager(gridLayoutManager);
        adapter = new SendLetterAdapter(objLists);
        rec_letter.setAdapter(adapter);
        // Pulling to refresh fetches the next older page using the current page value, not page 1;
        // setLetterData stops the spinner when the answer arrives.
        swiprf_letter.setOnRefreshListener(() -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9234, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9234, new Class[0], Void.TYPE);
                return;
            }

            loadLetter();
        });
        btn_send.setOnClickListener(this);
        btn_send_pic.setOnClickListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 9237, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 9237, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                Editable editable = et_message.getText();
                int len = editable.length();
                // Caps a message at 800 characters. For example, pasting text that makes the
                // length 805 with the cursor at 805 shows a toast, cuts the text to its first 800
                // characters, and clamps the cursor to 800. The setText call re-enters this
                // watcher with length 800, which does not pass the check again.
                if (len > 800) {
                    showToastMsg("单条私信不能超过800字");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 800);
                    et_message.setText(newStr);
                    Editable newEditable = et_message.getText();

                    //新字符串的长度
                    int newLen = newEditable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = newLen;
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 9238, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 9238, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }

                // The send button is visible only while the field holds at least one character; a
                // field of spaces still shows it, and sendMessage then rejects the trimmed empty
                // text.
                if (TextUtils.isEmpty(s.toString())) {
                    btn_send.setVisibility(View.GONE);
                } else {
                    btn_send.setVisibility(View.VISIBLE);
                }
            }
        });
        // The receive-setting banner opens the privacy switch screen; onResume re-queries the
        // setting when the user comes back.
        rl_setpersonletter.setOnClickListener(v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9233, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9233, new Class[]{View.class}, Void.TYPE);
                return;
            }

            startActivity(new Intent(mContext, PrivacySwichActivity.class));
        });
    }

    /**
     * Requests one page of the conversation, page size Constant.PAGESIZE, for the current page
     * value; the reply arrives in setLetterData or showLoadFailMsg.
     */
    private void loadLetter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9202, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9202, new Class[0], Void.TYPE);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("viewUid", viewUid);
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().doLoadLetter(map, Api.POST_PERSONLETTER);
    }

    /**
     * Requires the launching intent to carry extras with "uid" and "uname"; getExtras returns null
     * when there are none, and the chained getString would then throw.
     */
    @Override
    public void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9199, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9199, new Class[0], Void.TYPE);
            return;
        }

        super.initData();
        viewUid = getIntent().getExtras().getString("uid");
        viewUname = getIntent().getExtras().getString("uname");
        // The signed-in user's id, defaulting to an empty string when none is stored.
        String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        setTitle(viewUname);
        // Messaging yourself is refused by closing the screen. finish does not return from this
        // method, so the next check still runs.
        if (userid.equals(viewUid)) {
            showToastMsg("不能私信自己");
            finish();
        }
        // A viewed uid of "0" is treated as a user who cannot receive private messages.
        if ("0".equals(viewUid)) {
            showToastMsg("该用户不能接受私信");
            finish();
        }
    }

    @Override
    public PresonLetterPresenter createPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], PresonLetterPresenter.class)) {
            return (PresonLetterPresenter) PatchProxy.accessDispatchObject(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], PresonLetterPresenter.class);
        }

        return new PresonLetterPresenter(this);
    }


    /**
     * Runs on first show and on every return to this screen: it refreshes the token, asks the
     * presenter whether this user receives private messages (answered in setPersonISReceive), and
     * loads the current page.
     */
    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9206, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9206, new Class[0], Void.TYPE);
            return;
        }

        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("viewUid", viewUid);
        map.put("token", token);
        getPresenter().doISReceive(map, Api.POST_ISREVEICEPM);
        loadLetter();
    }

    /**
     * Sends only the viewed uid and token; the presenter's success path calls cleanLetter(String)
     * with the server's message.
     */
    private void cleanLetter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9201, new Class[0], Void.TYPE);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("viewUid", viewUid);
        map.put("token", token);
        getPresenter().doCleanLetter(map, Api.POST_CLEANPRIVATEMSG);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9203, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9203, new Class[]{View.class}, Void.TYPE);
            return;
        }

        switch (v.getId()) {
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.btn_send_pic:
                sendPic();
                break;
        }
    }

    /**
     * Sends the trimmed text. The false flag marks a text send, so sendLetterSuccess clears the
     * field and inserts the returned message into the list.
     */
    private void sendMessage() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9204, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9204, new Class[0], Void.TYPE);
            return;
        }

        String msgContent = et_message.getText().toString().trim();
        if (TextUtils.isEmpty(msgContent)) {
            ToastUtils.showToast(mContext, "", 0);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("toUid", viewUid);
        map.put("msgContent", msgContent);
        map.put("token", token);

        getPresenter().doSendLetter(map, Api.PSOT_SENDPERSONLETTER, false);
    }

    private void sendPic() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9205, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9205, new Class[0], Void.TYPE);
            return;
        }

        loadPicDialog();
    }

    /**
     * 选择拍摄或从相册选择图片
     */
    public void loadPicDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9214, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9214, new Class[0], Void.TYPE);
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_bottom_pic, null);
        final TextView camera = (TextView) view.findViewById(R.id.tv_camera);
        camera.setText("拍摄");
        final TextView tvAlbum = (TextView) view.findViewById(R.id.tv_Album);
        tvAlbum.setText("从手机选择");
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // 添加选择窗口关闭事件
        camera.setOnClickListener(v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, v}, this, changeQuickRedirect, false, 9232, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dialog, v}, this, changeQuickRedirect, false, 9232, new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }

            dialog.dismiss();
            checkPermission2();
        });
        tvAlbum.setOnClickListener(v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, v}, this, changeQuickRedirect, false, 9231, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dialog, v}, this, changeQuickRedirect, false, 9231, new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }

            getImageFromAlbum();
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dialog, v}, null, changeQuickRedirect, true, 9230, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dialog, v}, null, changeQuickRedirect, true, 9230, new Class[]{Dialog.class, View.class}, Void.TYPE);
                return;
            }

            dialog.dismiss();
        });
        // 设置布局
        dialog.setContentView(view);
        // Pins the dialog to the bottom, 20 pixels above the edge along the window's y offset, and
        // stretches it to the full display width so it looks like an action sheet.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.y = 20;
        lp.width = d.getWidth(); //设置宽度
        dialogWindow.setAttributes(lp);
        dialog.show();// 显示对话框
    }


    /**
     * 从相册获取图片
     */
    public void getImageFromAlbum() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9215, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9215, new Class[0], Void.TYPE);
            return;
        }

        config = new ChooserConfig()
                .setChooserType(chooseType)
                .setNeedCamera(false)
                .setListSelect(listSelect)
                .setMaxNum(1);
        checkPermission();

    }

    /**
     * From API 23 (M) permission is asked at run time, and the outcome arrives in
     * permissionSuccess or permissionFailure through onRequestPermissionsResult. Older versions
     * grant it at install, so the chooser opens directly.
     */
    private void checkPermission() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9216, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9216, new Class[0], Void.TYPE);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(SendLetterActivity.this, permissionCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            toChooser();
        }
    }

    /**
     * The camera screen needs storage, audio and camera permissions. On API 23 and up all three
     * are requested under code 102, and below that the camera screen is started at once with
     * request code 100 and noteType 2, the same launch permissionSuccess2 performs.
     */
    private void checkPermission2() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9220, new Class[0], Void.TYPE);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(SendLetterActivity.this, permissionCode2, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        } else {
            Intent roleIntent = new Intent(mContext, CameraActivity.class);
            roleIntent.putExtra("noteType", 2);
            startActivityForResult(roleIntent, 100);
        }
    }

    /**
     * Called by PermissionGen when the storage request under code 101 is granted.
     */
    @PermissionSuccess(requestCode = permissionCode)

    public void permissionSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9218, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9218, new Class[0], Void.TYPE);
            return;
        }

        toChooser();
    }

    /**
     * Called on denial under code 101; the screen stays open and nothing else happens.
     */
    @PermissionFail(requestCode = permissionCode)
    public void permissionFailure() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9219, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9219, new Class[0], Void.TYPE);
            return;
        }

        ToastUtils.longToast(this, getResources().getString(R.string.sd_permission2));
    }

    /**
     * Starts the camera screen for result; its answer is handled under request code 100 in
     * onActivityResult.
     */
    @PermissionSuccess(requestCode = permissionCode2)
    public void permissionSuccess2() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9221, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9221, new Class[0], Void.TYPE);
            return;
        }

        Intent roleIntent = new Intent(mContext, CameraActivity.class);
        roleIntent.putExtra("noteType", 2);
        startActivityForResult(roleIntent, 100);
    }

    /**
     * Called when any of the three camera-path permissions is denied.
     */
    @PermissionFail(requestCode = permissionCode2)
    public void permissionFailure2() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9222, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9222, new Class[0], Void.TYPE);
            return;
        }

        ToastUtils.longToast(this, getResources().getString(R.string.sd_camera_permission));
    }


    /**
     * The null check matters only when this is reached without getImageFromAlbum having run;
     * otherwise config is set. The chooser's answer returns under request code 1001.
     */
    private void toChooser() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9223, new Class[0], Void.TYPE);
            return;
        }

        if (config != null) {
            Intent intent = new Intent(SendLetterActivity.this, ChooserActivity.class);
            intent.putExtra("config", config);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Handles only RESULT_OK. Request code 100 is the camera screen and 1001 is the chooser; both
     * end by uploading the same cache file, avatartemp.png.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9224, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9224, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Only a result whose "type" extra equals CAMERA_TYPE_PICTURE (101) is
                    // processed; any other type falls through to the break without uploading.
                    if ((int) data.getExtras().get("type") == CAMERA_TYPE_PICTURE) {
                        String pathcode = (String) data.getExtras().get("path");
                        // The camera returns a file path, so it is turned into a MediaStore
                        // content URI before the bitmap is decoded. An IOException leaves bitmap
                        // null, and the null check then abandons the send.
                        Uri imageUri = getImageContentUri(mContext, pathcode);
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap == null) {
                            break;
                        }
                        // Rewrites the image into the cache directory with quality 50, then
                        // uploads that file rather than the original, so each send reuses and
                        // overwrites the single temp file.
                        Uri saveUri = Uri.fromFile(new File(getCacheDir(), "avatartemp.png"));
                        BitmapUtils.saveBitmap(this, saveUri, bitmap, 50);
                        loadUpdataVideo(new File(getCacheDir(), "avatartemp.png"));
                    }
                    break;
                case 1001:
                    // The chooser reports its media type, defaulting to 2 when missing; only type
                    // 0 results are uploaded. The config allows one selection, so the loop
                    // normally runs once, and paths that fail to decode are skipped.
                    int type = data.getIntExtra("type", 2);
                    List<String> chooseResult = data.getStringArrayListExtra("chooser_result");
                    if (type == 0) {
                        for (int i = 0; i < chooseResult.size(); i++) {
                            String pathcode = chooseResult.get(i);
                            Uri imageUri = getImageContentUri(mContext, pathcode);
                            Bitmap bitmap = BitmapUtils.getBitmapFormUri(imageUri);
                            if (bitmap == null) {
                                continue;
                            }
                            Uri saveUri = Uri.fromFile(new File(getCacheDir(), "avatartemp.png"));
                            BitmapUtils.saveBitmap(this, saveUri, bitmap, 50);
                            loadUpdataVideo(new File(getCacheDir(), "avatartemp.png"));

                        }
                    }
                    break;
            }
        } else {
            if (requestCode != 110 && resultCode == RESULT_OK) {
                showToastMsg("选择的文件无效，请重新选择");
            }
        }

    }

    /**
     * Maps a file path to a content URI for images on external storage. It looks up the row whose
     * DATA column equals the path and, when found, appends that row's _ID to the images media base
     * URI. When no row matches, it inserts a new row for the path and returns whatever the
     * resolver's insert gives back. The cursor is closed on both branches.
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, imagePath}, null, changeQuickRedirect, true, 9197, new Class[]{Context.class, String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatchObject(new Object[]{context, imagePath}, null, changeQuickRedirect, true, 9197, new Class[]{Context.class, String.class}, Uri.class);
        }

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{imagePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // 如果图片不在手机的共享图片数据库，就先把它插入。
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imagePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * The flag is true for picture messages, which get only the toast. For text, the field is
     * cleared and the first returned item is given the signed-in user's stored avatar URL before
     * the returned list is inserted at position 0. Because the layout is reversed, that position
     * is the bottom, and the scroll shows it.
     */
    @Override
    public void sendLetterSuccess(PersonLetterBean personLetterBean, boolean isUpdataimgh) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{personLetterBean, new Byte(isUpdataimgh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9209, new Class[]{PersonLetterBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{personLetterBean, new Byte(isUpdataimgh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9209, new Class[]{PersonLetterBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        showToastMsg("发送成功");
        if (!isUpdataimgh) {
            et_message.setText("");
            personLetterBean.lists.get(0).fromUidAvatar = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserheadpicurl", "");
            adapter.addData(0, personLetterBean.lists);
            rec_letter.smoothScrollToPosition(0);// 将滑动到最底部
        }
    }

    /**
     * Passing null to setNewData empties the adapter; page is not changed here.
     */
    @Override
    public void cleanLetter(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 9212, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 9212, new Class[]{String.class}, Void.TYPE);
            return;
        }

        showToastMsg(msg);
        adapter.setNewData(null);
    }

    /**
     * Sorts the returned page using its items' own natural order before adding it. With page 1 the
     * list is scrolled to position 0, the bottom on screen. A non-empty page is appended after the
     * existing rows, which in the reversed layout means above them, and advances page. For
     * example, 10 messages on page 1 make the next request ask for page 2. An empty page leaves
     * page unchanged, and the spinner is stopped in every case.
     */
    @Override
    public void setLetterData(PersonLetterBean personLetterBean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{personLetterBean}, this, changeQuickRedirect, false, 9210, new Class[]{PersonLetterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{personLetterBean}, this, changeQuickRedirect, false, 9210, new Class[]{PersonLetterBean.class}, Void.TYPE);
            return;
        }

        Collections.sort(personLetterBean.lists);
        if (page == 1) {
            rec_letter.smoothScrollToPosition(0);// 将滑动到最底部

        }
        if (personLetterBean.lists.size() > 0) {
            page++;
            adapter.addData(personLetterBean.lists);
        }
        swiprf_letter.setRefreshing(false);
    }

    /**
     * Matching is by substring and "1" is tested first, so a reply containing "1" hides the
     * banner, one containing only "0" shows it, and any other reply leaves it as it was.
     */
    @Override
    public void setPersonISReceive(String rtnmsg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rtnmsg}, this, changeQuickRedirect, false, 9211, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{rtnmsg}, this, changeQuickRedirect, false, 9211, new Class[]{String.class}, Void.TYPE);
            return;
        }

        if (rtnmsg.contains("1")) {
            rl_setpersonletter.setVisibility(View.GONE);
        } else if (rtnmsg.contains("0")) {
            rl_setpersonletter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading callbacks from the presenter are mapped straight onto the base activity's loading
     * indicator.
     */
    @Override
    public void showProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9207, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9207, new Class[0], Void.TYPE);
            return;
        }

        showLoading();
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9208, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9208, new Class[0], Void.TYPE);
            return;
        }

        hideLoading();
    }

    /**
     * Failure messages from the presenter are shown as a toast without touching the list or the
     * refresh spinner.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 9213, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 9213, new Class[]{String.class}, Void.TYPE);
            return;
        }

        showToastMsg(msg);
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9227, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9227, new Class[0], Void.TYPE);
            return;
        }

        super.onDestroy();
    }

    /**
     * Must forward to PermissionGen, or the annotated success and failure methods are never called
     * on API 23 and up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 9217, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 9217, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Starts an UpYun form upload of the given file and shows the loading indicator; the indicator
     * is hidden in the completion callback.
     */
    private void loadUpdataVideo(File mfile) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{mfile}, this, changeQuickRedirect, false, 9225, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mfile}, this, changeQuickRedirect, false, 9225, new Class[]{File.class}, Void.TYPE);
            return;
        }

        String bucket = "zhwpic";
        // 空间下的路径，类似文件夹
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        //上传的路径，其中｛｝为相比于图片url自带的参数
        //上传时间，文件后缀等
        paramsMap.put("bucket", bucket);
        // The upload service fills in the braced placeholders, giving a date-based folder and a
        // random name that keeps the local file's suffix.
        paramsMap.put("save-key", "/image/gameQuanVideo/{year}{mon}{day}/{random32}{.suffix}");
        // 回调
        UpCompleteListener completeListener = (isSuccess, result) -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, 9229, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, 9229, new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                return;
            }

            L.e(TAG, isSuccess + ":" + result);
            hideLoading();
            onVideoUploadSuccess(result);
        };
        // 进度条
        UpProgressListener progressListener = (progress, total) -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(progress), new Long(total)}, this, changeQuickRedirect, false, 9228, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Long(progress), new Long(total)}, this, changeQuickRedirect, false, 9228, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }

            // 处理进度条
            L.e(TAG, (100L * progress / total) + "%");
        };
        // The upload key is rebuilt at run time by KeyUtils from a string-array resource rather
        // than held as one string in code.
        String key = KeyUtils.decodeShiftedCodes(getResources().getStringArray(R.array.upyun_key));
        UploadEngine.getInstance().formUpload(
                mfile, paramsMap, bucket, key, completeListener, progressListener
        );
        // Runs after formUpload returns, so the indicator appears while the upload continues.
        showLoading();
    }

    /**
     * Reads the stored path out of the upload response through JsonUtils. If no path can be read,
     * it shows a toast and sends nothing.
     */
    public void onVideoUploadSuccess(String responseUrl) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{responseUrl}, this, changeQuickRedirect, false, 9226, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{responseUrl}, this, changeQuickRedirect, false, 9226, new Class[]{String.class}, Void.TYPE);
            return;
        }

        String mUrl = JsonUtils.jsonUPVideo2Url(responseUrl);
        if (MatcherUtils.isEmpty(mUrl)) {
            showToastMsg("视频上传失败，请重试");
            return;
        }
        // The response holds a path relative to the image host, so the host is prefixed to form
        // the URL sent as the message body.
        mUrl = "http://images.example" + mUrl;
        HashMap<String, Object> map = new HashMap<>();
        map.put("toUid", viewUid);
        map.put("msgContent", mUrl);
        map.put("token", token);

        // The true flag marks a picture send, so sendLetterSuccess only shows the toast and leaves
        // the text field and the list unchanged.
        getPresenter().doSendLetter(map, Api.PSOT_SENDPERSONLETTER, true);
    }
}
