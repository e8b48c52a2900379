/*
 * Lets the user filter a game list, passed in through the intent, by typed text and pick one game
 * to continue to WriteMessageActivity. loadData reads the list from the "gameList" extra, binds an
 * initially empty tag adapter and then wires the listeners. doSearch refills two parallel lists:
 * gameBeanList holds the titles shown as tags, and gameBeans holds the matching objects, so a
 * tag's position indexes its game. Tapping a tag continues only when the stored login flag is
 * true; otherwise a dialog offers to log in.
 */
package com.callenix.zuhaowan.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.release.view.WriteMessageActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSearchActivity extends VBaseActivity implements View.OnClickListener {
    ImageView img_title_bar_left;
    TextView tv_search;
    TagFlowLayout history_flowlayout;

    private TagAdapter<String> historyAdapter;
    private LayoutInflater mInflater;
    /**
     * Tag titles, kept index-aligned with gameBeans by doSearch.
     */
    private List<String> gameBeanList;
    /**
     * Full game list from the intent; doSearch only reads it.
     */
    private List<GameBean> list;
    EditText et_search;
    ImageView iv_clear;
    private List<GameBean> gameBeans = new ArrayList<GameBean>();
    private String from;
    private LinearLayout ll_head, ll_rent_search;

    @Override
    public int getContentViewId() {
        return R.layout.activity_release_search;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        img_title_bar_left = (ImageView) findViewById(R.id.img_title_bar_left);
        ll_rent_search = (LinearLayout) findViewById(R.id.ll_rent_search);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        iv_clear = findViewById(R.id.iv_clear);
        history_flowlayout = (TagFlowLayout) findViewById(R.id.history_flowlayout);

    }

    @Override
    public void loadData() {
        super.loadData();
        // The caller must supply this extra, because doSearch iterates it directly.
        list = (List<GameBean>) getIntent().getSerializableExtra("gameList");
        mInflater = LayoutInflater.from(mContext);
        gameBeanList = new ArrayList<String>();
        // The adapter keeps this same list, so doSearch changes it in place and calls
        // notifyDataChanged instead of building a new adapter.
        historyAdapter = new TagAdapter<String>(gameBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing false for attachToRoot leaves adding the view to the flow layout itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        history_flowlayout.setAdapter(historyAdapter);
        initListeners();

    }


    public void initListeners() {
        img_title_bar_left.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // The clear icon is hidden and gets no listener here.
        iv_clear.setVisibility(View.GONE);
        history_flowlayout.setOnTagClickListener((view, position, parent) -> {
            // The login flag is read from shared preferences on every tap and is treated as false
            // when it is unset.
            if ((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)) {
                if(gameBeans.get(position)==null){
                    return true;
                }
                Intent intent = new Intent(mContext, WriteMessageActivity.class);
                intent.putExtra("gameBean", gameBeans.get(position));
                startActivity(intent);
                // The search screen closes after handing the chosen game to the next screen.
                finish();
            } else {
                initMDDialog("您还没有登录，请先登录");
            }
            // Returning true marks the tap as handled in both branches.
            return true;
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Returning false leaves the editor's own handling of the action in place.
            return false;
        });
    }

    private void doSearch() {
        // Both lists are cleared together so that positions stay aligned.
        gameBeanList.clear();
        gameBeans.clear();
        String keyWords = et_search.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getTitle();
            // Matches when either string contains the other: keyword "ab" matches title "abc", and
            // keyword "abcd" matches it too. An empty keyword matches every title, because
            // indexOf("") returns 0.
            if (title.indexOf(keyWords) != -1 || keyWords.indexOf(title) != -1) {
                gameBeanList.add(list.get(i).getTitle());
                gameBeans.add(list.get(i));
            }
        }
        historyAdapter.notifyDataChanged();

    }


    private void initMDDialog(String message) {
        // OK passes this activity to OuatchConfig's selectOuatch and then dismisses, while cancel
        // only dismisses; setOutCancel(false) stops a tap outside from closing the dialog.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog1) {
                holder.setText(R.id.tv_dialog_message, message);
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    OuatchConfig.getInstance().selectOuatch(ReleaseSearchActivity.this);
                    dialog1.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog1.dismiss());
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }
}
