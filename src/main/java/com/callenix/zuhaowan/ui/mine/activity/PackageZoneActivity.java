package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ZoneRcvAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.GameZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Zone picker. It returns the chosen zone to its caller by activity result.
 */
public class PackageZoneActivity extends BaseActivity implements View.OnClickListener,ZoneRcvAdapter.OnItemClickerListener{

    private ImageView rent_region;
    private RecyclerView rcv_zone;
    private List<GameZoneBean> zonelist = new ArrayList<>();
    private ZoneRcvAdapter zoneRcvAdapter;
    private int zoneId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_packback_zone);
    }

    @Override
    public void initViews() {
        rent_region = (ImageView) findViewById(R.id.rent_region);
        rcv_zone = (RecyclerView) findViewById(R.id.rcv_zone);
        // Two-column vertical grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcv_zone.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // Display order follows insertion; the ids are not sequential. The name and id pairs are
        // passed through to the caller unchanged.
        zonelist.add(new GameZoneBean("上海电信一区", 320));
        zonelist.add(new GameZoneBean("上海电信二区", 326));
        zonelist.add(new GameZoneBean("广东电信一区", 318));
        zonelist.add(new GameZoneBean("广东电信二区", 327));
        zonelist.add(new GameZoneBean("广东电信三区", 338));
        zonelist.add(new GameZoneBean("广东电信四区", 339));
        zonelist.add(new GameZoneBean("广西电信一区", 353));
        zonelist.add(new GameZoneBean("南方电信大区", 342));
        zonelist.add(new GameZoneBean("湖南电信一区", 341));
        zonelist.add(new GameZoneBean("湖南电信二区", 340));
        zonelist.add(new GameZoneBean("湖北电信一区", 328));
        zonelist.add(new GameZoneBean("湖北电信二区", 329));
        zonelist.add(new GameZoneBean("浙江电信一区", 325));
        zonelist.add(new GameZoneBean("浙江电信二区", 349));
        zonelist.add(new GameZoneBean("江苏电信一区", 344));
        zonelist.add(new GameZoneBean("江苏电信二区", 357));
        zonelist.add(new GameZoneBean("福建电信一区", 324));
        zonelist.add(new GameZoneBean("江西电信一区", 352));
        zonelist.add(new GameZoneBean("陕西电信一区", 330));
        zonelist.add(new GameZoneBean("四川电信一区", 333));
        zonelist.add(new GameZoneBean("四川电信二区", 356));
        zonelist.add(new GameZoneBean("重庆电信一区", 332));
        zonelist.add(new GameZoneBean("安徽电信一区", 347));
        zonelist.add(new GameZoneBean("云南电信一区", 348));
        zonelist.add(new GameZoneBean("北方网通大区", 343));
        zonelist.add(new GameZoneBean("辽宁网通一区", 322));
        zonelist.add(new GameZoneBean("辽宁网通二区", 323));
        zonelist.add(new GameZoneBean("辽宁网通三区", 336));
        zonelist.add(new GameZoneBean("黑龙江网通区", 350));
        zonelist.add(new GameZoneBean("吉林网通一区", 351));
        zonelist.add(new GameZoneBean("北京网通一区", 319));
        zonelist.add(new GameZoneBean("北京网通二区", 321));
        zonelist.add(new GameZoneBean("北京网通三区", 334));
        zonelist.add(new GameZoneBean("北京网通四区", 335));
        zonelist.add(new GameZoneBean("山东网通一区", 346));
        zonelist.add(new GameZoneBean("山东网通二区", 358));
        zonelist.add(new GameZoneBean("山西网通二区", 354));
        zonelist.add(new GameZoneBean("河南网通一区", 345));
        zonelist.add(new GameZoneBean("河南网通二区", 359));
        zonelist.add(new GameZoneBean("河北网通一区", 355));
        zonelist.add(new GameZoneBean("移动专区", 360));
        zonelist.add(new GameZoneBean( "教育网专区",361));

        zoneRcvAdapter = new ZoneRcvAdapter(this, zonelist);
        rcv_zone.setAdapter(zoneRcvAdapter);
        zoneRcvAdapter.setOnItemClickerListener(this);

    }

    @Override
    public void initListeners() {
        rent_region.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rent_region:
                Intent mIntent = new Intent();
                mIntent.putExtra("zoneId", zoneId);
                // Result code 0 carries only zoneId, with no zoneName.
                setResult(0, mIntent);
                finish();
                break;
        }
    }

    @Override
    public void OnItemClicker(View view, int position) {
        Intent mIntent = new Intent();
        // zoneId goes out as an int, which the caller casts directly, and zoneName as a String.
        mIntent.putExtra("zoneId", zonelist.get(position).getGameid());
        mIntent.putExtra("zoneName", zonelist.get(position).getServername());
        // The caller switches on the request code, not on this result code.
        setResult(1, mIntent);
        finish();
    }
}
