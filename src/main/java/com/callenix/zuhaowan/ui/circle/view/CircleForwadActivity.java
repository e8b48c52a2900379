/*
 * Screen for forwarding a circle note, with optional text, @-mentions and an "also comment" flag.
 * initViews reads the token, the note id and any saved draft, and loadData asks the presenter for
 * the forward details. The presenter then calls loadData(bean), which shows a preview, splits the
 * earlier forwarding chain into parallel nick and uid lists, and fills the editor with the
 * mentions put back in. Sending joins the uids and posts them; on success doRelease clears the
 * draft and closes the screen. Leaving with text opens a save/discard popup backed by a single
 * draft slot in preferences.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CircleForDetailBean;
import com.callenix.zuhaowan.ui.circle.bean.BusZfBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleForwadContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleForwadPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.edit.MentionEditText;
import com.callenix.zuhaowan.widget.edit.listener.MentionTextWatcher;
import com.callenix.zuhaowan.widget.edit.util.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CircleForwadActivity extends BaseMvpActivity<CircleForwadPresenter> implements View.OnClickListener, CircleForwadContract.View {
    private ImageView forwad_img;
    private TextView forwad_firstcontenttv;
    private CheckBox forwad_cb;
    private MentionEditText forwad_edit;
    /**
     * noteidsave and contentsave hold the one stored draft, which applies only when noteidsave
     * equals the incoming noteid. oldcontent keeps the server's forwarding title, so the checkbox
     * rule can tell untouched text from the user's own.
     */
    private String token, noteid, noteidsave, oldcontent, contentsave;
    /**
     * Null until the detail callback arrives; the send handler returns early while it is null.
     */
    private CircleForDetailBean forDetailBean;
    private int notetype;
    //保存关键字和id的集合
    private List<String> listnick, listuid;
    /**
     * Users built by pairing listuid and listnick by index, used to put the mentions back into the
     * editor.
     */
    private List<User> listfor;

    /**
     * The current save/discard popup, or null once it has been dismissed through the handlers
     * below.
     */
    private PopupWindow pop;


    @Override
    public int getContentViewId() {
        return R.layout.activity_circleforwad;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        noteid = getIntent().getStringExtra("noteid");
        // Type 1, also the default when the extra is missing, selects the "forward post" title;
        // any other value selects "forward discussion".
        notetype = getIntent().getIntExtra("notetype", 1);
        noteidsave = (String) SharedPreferencesUtils.getParam("circlereleasedraft", "circlezfid", "");
        contentsave = (String) SharedPreferencesUtils.getParam("circlereleasedraft", "circlezfcontent", "");
        listfor = new ArrayList<>();
        listnick = new ArrayList<>();
        listuid = new ArrayList<>();
        // Registration lets zfDelData receive mention-removal events; onDestroy undoes it.
        DFBus.getInstance().register(this);
        forwad_edit = (MentionEditText) findViewById(R.id.forwad_edit);
        forwad_img = (ImageView) findViewById(R.id.forwad_img);
        forwad_firstcontenttv = (TextView) findViewById(R.id.forwad_firstcontenttv);
        forwad_cb = (CheckBox) findViewById(R.id.forwad_cb);
        if (notetype == 1) {
            setTitle("转发动态");
        } else {
            setTitle("转发讨论");
        }
        setListener();
    }

    @Override
    public void loadData() {
        // Either branch sends the same noteId, since the first runs only when the draft id already
        // equals noteid.
        if (!TextUtils.isEmpty(noteidsave) && noteidsave.equals(noteid)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("noteId", noteidsave);
            getPresenter().loadData(Api.POST_QUAN_GETFORWADDETAIL, map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("noteId", noteid);
            getPresenter().loadData(Api.POST_QUAN_GETFORWADDETAIL, map);
        }

    }


    //点击事件
    private void setListener() {

        // An empty editor leaves at once; otherwise the user is asked whether to keep the text as
        // a draft.
        getTitleBar().setLeftImage(R.mipmap.backup_black, v -> {
            if (TextUtils.isEmpty(forwad_edit.getText().toString())) {
                finish();
            } else {
                // The keyboard is hidden first and the popup is posted 500 ms later, giving the
                // keyboard time to close before the full-screen popup appears.
                if (isSoftShowing()) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(forwad_edit.getWindowToken(), 0);
                    //延迟弹出popwindow
                    new Handler().postDelayed(() -> {
                        popSave();
                    }, 500);

                } else {
                    popSave();
                }
            }
        });
        // The box may stay checked only when the editor holds the user's own text. Empty text, or
        // text still equal to the server's "//" forwarding chain, unchecks it again. The nested
        // setChecked(false) calls back here with isChecked false, which does nothing.
        forwad_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String s = forwad_edit.getText().toString();
            if (isChecked) {
                if (s.length() > 2 && s.substring(0, 2).equals("//") && s.equals(oldcontent)) {
                    showToastMsg("请输入你的内容");
                    forwad_cb.setChecked(false);
                } else {
                    if (TextUtils.isEmpty(s)) {
                        showToastMsg("请输入你的内容");
                        forwad_cb.setChecked(false);
                    }
                }
            }
        });
        getTitleBar().setRightText("发送", v -> {
            //发送

            String s = forwad_edit.getText().toString();
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            // The detail bean supplies the circle id, the note type and the source note id, so a
            // send is ignored until the detail callback has run.
            if (forDetailBean == null) {
                return;
            }
            map.put("circleId", forDetailBean.getNoteInfo().getQid());
            map.put("noteType", forDetailBean.getNoteInfo().getNoteType());
            String uids = "";
            // Joins the uids with commas in list order; for example ["5","9"] gives "5,9", and an
            // empty list gives "".
            for (int i = 0; i < listuid.size(); i++) {
                if (!TextUtils.isEmpty(uids)) {
                    uids = uids + "," + listuid.get(i);
                } else {
                    uids = listuid.get(i);
                }
            }
            Log.e("转发", uids + "");
            map.put("forwarding_note_id", forDetailBean.getNoteInfo().getId());
            map.put("forwarding_uids", uids);
            if (TextUtils.isEmpty(s)) {

                map.put("forwarding_title", "");
            } else {
                map.put("forwarding_title", s);
            }
            // is_comment mirrors the checkbox, which the listener above keeps unchecked unless the
            // user wrote something.
            if (forwad_cb.isChecked()) {
                map.put("is_comment", 1);
            } else {
                map.put("is_comment", 0);
            }
            // On success the presenter calls doRelease, which clears the draft and closes the
            // screen.
            getPresenter().doRelease(Api.POST_QUAN_POSTFORWAD, map);

        });
        forwad_edit.addTextChangedListener(new MentionTextWatcher(forwad_edit) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Warns once the text is longer than 118 characters; it only shows a message and
                // leaves the text unchanged.
                if (forwad_edit.getText().toString().length() > 118) {
                    showToastMsg("最多输入120字");
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // count == 1 means a single character was inserted at start, so multi-character
                // insertions such as pastes are not checked.
                if (count == 1) {
                    if (!TextUtils.isEmpty(s)) {
                        //获取输入的字符
                        char isdelete = s.toString().charAt(start);
                        int selectionStartPos = forwad_edit.getSelectionStart();
                        //输入的字符是@则把它删掉
                        if ('@' == (isdelete)) {
                            showToastMsg("不能手动输入@");
                            // Deletes the character just before the cursor, which is the typed '@'
                            // when the cursor sits right after it.
                            forwad_edit.getText().delete(selectionStartPos - 1, selectionStartPos);
                        }
                    }
                }

            }


        });

    }


    /**
     * 判断软键盘是否显示
     */
    private boolean isSoftShowing() {
        // Treats the keyboard as shown when the visible frame ends above two thirds of the window
        // height. For example, a height of 1920 gives 1280, so a frame bottom of 1100 returns true
        // and 1920 returns false.
        int height = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        if (height * 2 / 3 > rect.bottom) {

            return true;
        } else {
            return false;
        }
    }

    private void popSave() {
        showPopSort(getShareView(), true);
    }

    private View getShareView() {
        // Both buttons go to this activity's onClick, which tells them apart by view id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_save, null);
        SaveViewHolder holder = new SaveViewHolder(view);
        holder.saveText.setOnClickListener(this);
        holder.discardText.setOnClickListener(this);
        return view;
    }

    /**
     * 显示popShort
     */
    private void showPopSort(View view, boolean isCenter) {
        // With isCenter set, a tap anywhere on the full-screen content outside the buttons
        // dismisses the popup and clears pop.
        if (isCenter) {
            view.setOnClickListener(view1 -> {
                        if (isPopShowing()) {
                            pop.dismiss();
                            pop = null;
                        }
                    }
            );
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Restores full window opacity on any dismissal, undoing the 0.7 dimming set just below.
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp3 = getWindow().getAttributes();
            lp3.alpha = 1.0f; // 0.0-1.0
            getWindow().setAttributes(lp3);
        });
        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
        lp2.alpha = 0.7f; // 0.0-1.0
        getWindow().setAttributes(lp2);
        //设置popWindow显示的位置，参照某个控件
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }

    }

    /**
     * True only while a popup exists and is on screen; false when pop is null.
     */
    public boolean isPopShowing() {
        if (pop != null) {
            return pop.isShowing();
        }
        return false;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saving writes the draft and closes the screen.
            case R.id.tv_save:

                //保存草稿

                setDraft();
                showToastMsg("保存成功");
                finish();

                break;
            // Discarding closes the popup and the screen; any draft saved earlier stays in
            // preferences untouched.
            case R.id.tv_notsave:
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }

                finish();

                break;
            default:

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Same choice as the title-bar back button, but the popup is shown without first checking
        // the keyboard.
        if (TextUtils.isEmpty(forwad_edit.getText().toString())) {
            finish();
        } else {
            popSave();
        }

    }

    /**
     * 保存草稿
     */

    private void setDraft() {
        // Only one draft slot exists, so saving here replaces any draft kept for another note.
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlezfid", noteid);
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlezfcontent", forwad_edit.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
    }

    @Subscribe
    public void zfDelData(BusZfBean zfBean) {
        // Drops the username's first character before comparing it with the stored nicks.
        String name = zfBean.getUsername().substring(1);
        for (int i = 0; i < listnick.size(); i++) {
            if (name.equals(listnick.get(i))) {
                // Removes the entry from both lists at the same index, so the remaining uids stay
                // paired with their nicks and the send handler leaves out the removed user.
                listnick.remove(i);
                listuid.remove(i);
            }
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void doRelease(String msg) {
        showToastMsg(msg);
        // A successful forward clears the draft slot so it is not offered again.
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlezfid", "");
        SharedPreferencesUtils.setParam("circlereleasedraft", "circlezfcontent", "");
        finish();
    }

    @Override
    public CircleForwadPresenter createPresenter() {
        return new CircleForwadPresenter(this);
    }

    @Override
    public void loadData(CircleForDetailBean circleForDetailBean) {
        if (circleForDetailBean == null) {
            return;
        }
        forDetailBean = circleForDetailBean;
        if (circleForDetailBean.getNoteInfo() != null) {
            // The thumbnail is the first picture, else the video cover, else the author's avatar.
            if (circleForDetailBean.getNoteInfo().getPicsArr() != null && circleForDetailBean.getNoteInfo().getPicsArr().size() != 0) {
                DFImage.getInstance().display(forwad_img, circleForDetailBean.getNoteInfo().getPicsArr().get(0));
            } else if (circleForDetailBean.getNoteInfo().getVideoImg() != null && !TextUtils.isEmpty(circleForDetailBean.getNoteInfo().getVideoImg())) {
                DFImage.getInstance().display(forwad_img, circleForDetailBean.getNoteInfo().getVideoImg());
            } else {
                DFImage.getInstance().display(forwad_img, circleForDetailBean.getNoteInfo().getAvatar());
            }

            // Shows "nick:content" with the nickname in color; the content is rendered as HTML
            // too.
            String html = "<font color=\"#4B72AF\">%s:</font>%s";
            String name = circleForDetailBean.getNoteInfo().getNickName();
            forwad_firstcontenttv.setText(Html.fromHtml(String.format(html, name, circleForDetailBean.getNoteInfo().getContent())));

        }
        if (circleForDetailBean.getForwarding()!=null){
            // oldcontent is the unedited forwarding chain that the checkbox rule compares against.
            oldcontent = circleForDetailBean.getForwarding().getTitle();
            String tempcontent;
            // A non-empty draft for this same note replaces the server's forwarding text as the
            // starting content.
            if (!TextUtils.isEmpty(noteidsave) && noteidsave.equals(noteid)){
                if (!TextUtils.isEmpty(contentsave)){
                    tempcontent=contentsave;

                }else {
                    tempcontent=circleForDetailBean.getForwarding().getTitle();
                }
            }else {
                tempcontent=circleForDetailBean.getForwarding().getTitle();
            }
            String tempuids = circleForDetailBean.getForwarding().getUids();
            // Strips each "@nick：" segment (full-width colon) out of the text and records the
            // nick. For example, "//@Tom：hi" becomes "//hi" with listnick ["Tom"]. An '@' with no
            // '：' after it stops the stripping and stays in the text.
            while (tempcontent.contains("@")) {
                //从@开始
                int b = tempcontent.indexOf("@");
                //@后结束标志"："
                int c = tempcontent.indexOf("：", b);
                if (c < 0) {
                    break;
                }
                String sub = tempcontent.substring(b, c + 1);
                tempcontent = tempcontent.substring(0, b) + tempcontent.substring(c + 1);
                listnick.add(sub.substring(1));
            }

            // Splits the server's uid string: "5,9" becomes ["5","9"], "5" becomes ["5"], and ""
            // adds nothing.
            if (tempuids.contains(",")) {

                String[] strings = tempuids.split(",");
                for (int i = 0; i < strings.length; i++) {
                    listuid.add(strings[i]);
                }
            } else {
                if (tempuids.length() > 0) {
                    listuid.add(tempuids);
                }
            }
            for (int i = 0; i < listuid.size() && i < listnick.size(); i++) {
                // listnick and listuid are parallel lists: the i-th uid belongs to the i-th nick.
                // Uids without a matching nick are skipped here.
                User user = new User(listuid.get(i), listnick.get(i));
                listfor.add(user);
            }
            // The editor first gets the text with every stripped "@nick：" part removed; the loop
            // below puts the mentions back as users.
            forwad_edit.setText(tempcontent);
            int pos=0;
            // The i-th user goes right after the i-th "//". For "//hi//yo" with users Tom and Ann,
            // the "//" at 0 gives pos 2 and Tom is inserted before "hi". The search then resumes
            // from pos 2 in the updated text to find the next "//" for Ann. Where '@' already
            // follows a "//", that user is skipped. A "//" at the very end puts its user at the
            // end of the text.
            for (int i = 0; i < listfor.size(); i++) {
               int next = tempcontent.indexOf("//",pos);
               if (next < 0) {
                   break;
               }
               pos = next+2;

                 if (pos >= tempcontent.length() || !"@".equals(tempcontent.substring(pos,pos+1))){
                     User user1 = new User(listfor.get(i).getUserId(), listfor.get(i).getUserName());
                     forwad_edit.insertUser(user1, pos);
                     // Re-reads the text because the insertion changed it, and later "//" searches
                     // must use the new positions.
                     tempcontent = forwad_edit.getText().toString();
                 }


            }
            // Puts the cursor at the start of the text.
            forwad_edit.setSelection(0);
        }else {

            // Without forwarding data, only a matching draft is restored, as plain text with no
            // mention parsing.
            if (!TextUtils.isEmpty(noteidsave) && noteidsave.equals(noteid)) {
                if (!TextUtils.isEmpty(contentsave)) {
                    forwad_edit.setText(contentsave);
                }
            }
        }

    }

    /**
     * Looks up the save and discard buttons in the inflated popup layout.
     */
    class SaveViewHolder {
        TextView discardText;
        TextView saveText;

        public SaveViewHolder(View view) {
            saveText = (TextView) view.findViewById(R.id.tv_save);
            discardText = (TextView) view.findViewById(R.id.tv_notsave);
        }
    }

}
