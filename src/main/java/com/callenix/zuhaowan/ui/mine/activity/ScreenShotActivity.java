/*
 * Loads a list of strings for one unlock code and shows them as rows of a vertical RecyclerView.
 * The unlock code and page title arrive as intent extras, and the token comes from shared
 * preferences; both go to ScreenShotPresenter as request parameters. The presenter answers through
 * the ScreenShotView callbacks, which toggle a spinner and deliver the list that replaces the
 * rows. initData depends on the views that initViews looked up, so initViews has to run first.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ScreenShotRcvAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.ScreenShotPresenter;
import com.callenix.zuhaowan.ui.mine.view.ScreenShotView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenShotActivity extends BaseActivity implements ScreenShotView{

    private LinearLayout ll_back;
    private TextView tv_title;
    private RecyclerView rcv_screen_shot;
    private KProgressHUD hud;
    private ScreenShotPresenter presenter;
    private String unlock_code;
    private String title;
    private String token;
    /**
     * The list handed to the adapter's constructor in initData; onLoadData refills this same
     * object instead of assigning a new list to the field.
     */
    private List<String> listPic = new ArrayList<String>();
    private ScreenShotRcvAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_screen_shot);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rcv_screen_shot = (RecyclerView) findViewById(R.id.rcv_screen_shot);
    }

    @Override
    public void initData() {
        unlock_code = getIntent().getStringExtra("unlock_code");
        title = getIntent().getStringExtra("title");
        // Uses the same preference file and key that ShelvesBuyActivity reads and that
        // SettingActivity's logout clears; an empty string is returned when no value is stored.
        token  = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        tv_title.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        rcv_screen_shot.setLayoutManager(layoutManager);
        adapter = new ScreenShotRcvAdapter(R.layout.item_screen_shot,listPic);
        rcv_screen_shot.setAdapter(adapter);

        presenter = new ScreenShotPresenter(this);
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null token or a missing extra into the text
        // "null" rather than putting a null value in the map.
        map.put("token",""+token);
        map.put("unlockCode",""+unlock_code);
        presenter.doLoadData(map);

    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
    }

    @Override
    public void onLoadData(List<String> list) {
        // A non-empty result replaces every row, while an empty one keeps whatever rows are
        // already shown and only raises a toast.
        if (list.size() > 0){
            listPic.clear();
            for (int i = 0 ; i< list.size() ; i++){
                listPic.add(list.get(i));
            }
            adapter.notifyDataSetChanged();
        } else {
            //没数据
            ToastUtils.shortToast(mContext, "没有获取到任何数据");
        }
    }
}
