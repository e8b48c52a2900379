/*
 * Lets the user enter a shipping address and sends it to the presenter, either as a new address or
 * as an edit of an existing one, based on the "addressType" intent extra. handleIntent reads that
 * extra and the optional address bean, and initViews depends on both, so handleIntent must run
 * first. initViews also posts MSG_LOAD_DATA, and the handler then starts a worker thread that
 * parses detail_province.json from assets into three parallel picker lists. The region picker
 * opens only after that parse reports success. Its choice lands in the selected* fields, which
 * onClick validates and sends. The presenter answers through renderAddOrModifyResult, which hands
 * back the new id or posts the edit on the bus, then closes the page.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.event.DeleteOrModifyAddressBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralAddAdressContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralAddAddressPresenter;
import com.callenix.zuhaowan.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 添加或修改收货地址页
 */
public class IntegralAddAddressActivity extends BaseMvpActivity<IntegralAddAddressPresenter> implements IntegralAddAdressContract.View, View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy guard in this class's methods; whenever that call reports
     * the invocation as supported, the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText et_name;//收货人
    private EditText et_phone;//手机号码
    private TextView tv_save;//保存
    private TextView tv_select_address;//选择所在地
    private EditText et_detail_address;//详细地址
    private LinearLayout ll_default_address_mark;//默认地址标记
    /**
     * Result code given to setResult, together with the new address_id, after a successful add;
     * edits never set a result.
     */
    public static final int RESULIT_CODE_ADD_ADDRESS = 2001;
    /**
     * Comes from the "addressBean" extra and may be null. Edit mode needs it: its fields prefill
     * the form, and its id is sent as address_id and posted on the bus.
     */
    private IntegralAddressBean addressBean;//地址数据bean
    private CheckBox cb_default_address_mark;//设置默认地址

    /**
     * Index-aligned with options2Items and options3Items: for province i and city c,
     * options2Items.get(i).get(c) is the city name and options3Items.get(i).get(c) is that city's
     * district list. For example, a province with 2 cities yields 2 names and 2 district lists at
     * index i.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created by the first MSG_LOAD_DATA only; the null check keeps a repeated message from
     * starting a second parse that would append duplicate rows.
     */
    private Thread thread;

    /**
     * Message codes for mHandler. The worker thread sends SUCCESS or FAILED back so that isLoaded
     * changes on the handler's thread.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Per instance, so each page waits for its own parse. This class sets it only to true and
     * never back to false.
     */
    private boolean isLoaded = false;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5305, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5306, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Parsing runs here, off the handler's thread, so reading and
                                // converting the asset does not block the screen.
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // This flag is the only gate that lets onClick open the picker.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    /**
     * Comes from the "addressType" extra and defaults to 0. initViews treats only 1 as edit, while
     * onClick and renderAddOrModifyResult treat any value other than 0 as edit.
     */
    private int addressType = 0;//收货地址操作状态 0 增加 1 修改

    //解析数据 并获取选中选项值
    private void initJsonData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //-----从assets中拿到创建好的json文件的数据----↓
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        //拿到assets的json文件string串
        String JsonData = getJsonDataUtil.getJsonToStr(this, "detail_province.json");
        //-----从assets中拿到创建好的json文件的数据----↑
        //解析获得数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);/*用Gson 转成实体*/

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        //遍历省份设置城市
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            //遍历城市添加到实体中
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a city whose area is null gets the list [""], so its third
                    // picker column shows one blank entry, and a choice there yields an empty
                    // district.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                // One district list is added per city, so Province_AreaList always has as many
                // entries as CityList, and index c means the same city in both.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Empty until the picker fires or edit mode prefills them. onClick rejects a save only when
     * selectedProvince is empty; city and district are sent as they are.
     */
    String selectedProvince = "";
    String selectedCity = "";
    String selectedDistrict = "";

    //选择省市区
    private void showPickerView() {// 弹出选择器
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(IntegralAddAddressActivity.this, new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (PatchProxy.proxy(new Object[]{new Integer(options1), new Integer(option2), new Integer(options3), v}, this, changeQuickRedirect, false, 5307, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                String res = "";
                // When the lists are empty, each guard leaves its name as "" instead of indexing
                // into them.
                if (options1Items.size() > 0) {
                    res = options1Items.get(options1).getPickerViewText();
                }

                //省
                String tx1 = res;

                String tx2 = "";
                // For example, province index 2 and city index 0 read options2Items.get(2).get(0).
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    tx2 = options2Items.get(options1).get(option2);
                }

                //市
                String tx = tx2;

                String tx3 = "";
                // A city that had no area data holds [""], so tx3 becomes "" here.
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    tx3 = options3Items.get(options1).get(option2).get(options3);
                } else {
                    tx3 = "";
                }
                //区
                String tx4 = tx3;
                selectedProvince = tx1;
                selectedCity = tx;
                selectedDistrict = tx4;
                // Province P, city C and district D give "P C D"; a blank district gives "P C "
                // with a trailing space.
                String msg = tx1
                        + " " + tx
                        + " " + tx4;
                tv_select_address.setText(msg);
            }
        }).setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(16)//设置滚轮文字大小
                .setTitleSize(18)//标题字体大小
                .setTitleText("城市选择")//标题
                .setOutSideCancelable(true)
                .setTitleColor(Color.rgb(51, 51, 51))
                .setSubmitColor(Color.rgb(255, 62, 1))//确定按钮文字颜色
                .setCancelColor(Color.rgb(255, 62, 1))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .isCenterLabel(false)//是否只显示中间选中项的lable文字，false则每项item全部都带有lable
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(Color.rgb(255, 62, 1))//设置选中项文字颜色
                .setLineSpacingMultiplier(2)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The three lists must have matching shapes per index, which initJsonData ensures.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
        pvOptions.show();
    }

    @Override
    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5295, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleIntent(intent);
        addressType = getIntent().getIntExtra("addressType", 0);
        addressBean = (IntegralAddressBean) getIntent().getSerializableExtra("addressBean");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5296, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_save = (TextView) findViewById(R.id.tv_save);
        et_detail_address = (EditText) findViewById(R.id.et_detail_address);
        ll_default_address_mark = (LinearLayout) findViewById(R.id.ll_default_address_mark);
        // The message is only queued here and is handled after initViews returns, so the parse
        // starts a little later on the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        tv_select_address = (TextView) findViewById(R.id.tv_select_address);
        cb_default_address_mark = (CheckBox) findViewById(R.id.cb_default_address_mark);
        // Prefills every field from the bean, so the user can save without reopening the picker. A
        // missing bean shows a toast and closes the page.
        if (addressType == 1) {//修改
            setTitle("修改收货地址");
            if (addressBean != null) {
                et_name.setText(addressBean.getUsername());
                et_phone.setText(addressBean.getPhone());
                selectedProvince = addressBean.getProvince();
                selectedCity = addressBean.getCity();
                selectedDistrict = addressBean.getDistrict();
                tv_select_address.setText(selectedProvince + " " + selectedCity + " " + selectedDistrict);
                et_detail_address.setText(addressBean.getAddress());
                // Only the string "1" checks the box; any other value, including null, leaves it
                // unchecked.
                cb_default_address_mark.setChecked("1".equals(addressBean.getIs_default()));
            } else {
                showToastMsg("数据传输有误");
                finish();
            }
        } else {
            setTitle("添加收货地址");
        }

        tv_select_address.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5300, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_save://保存
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastMsg("收货人姓名不能为空");
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("手机号码不能为空");
                    return;
                }
                if (!phone.startsWith("1")) {
                    showToastMsg("手机号码不合法");
                    return;
                }
                if (TextUtils.isEmpty(selectedProvince)) {
                    showToastMsg("请选择所在地");
                    return;
                }
                String detail_address = et_detail_address.getText().toString().trim();
                if (TextUtils.isEmpty(detail_address)) {
                    showToastMsg("请填写详细地址");
                    return;
                }
                // The checkbox state is mapped to "1" or "0" for is_default.
                String default_mark = "1";
                if (cb_default_address_mark.isChecked()) {//默认地址
                    default_mark = "1";
                } else {
                    default_mark = "0";
                }
                HashMap<String, Object> maps = new HashMap<>();
                // Every request carries the app token next to the form values.
                maps.put("token", App.getApp().getToken());
                maps.put("username", name);//收货人姓名
                maps.put("phone", phone);//手机号码
                maps.put("province", selectedProvince);//省份
                maps.put("city", selectedCity);//城市
                maps.put("district", selectedDistrict);//区或县
                maps.put("address", detail_address);//详细地址
                maps.put("is_default", default_mark);//默认地址
                if (addressType == 0) {//添加
                    getPresenter().addOrModifyAddress(Api.POST_VIP_SCORE_SHOP_ADD_ADDRESS, maps);//添加地址
                } else {//修改
                    // Relies on addressBean being non-null; initViews closes the page in edit mode
                    // when it is null.
                    maps.put("address_id", addressBean.getId());
                    getPresenter().addOrModifyAddress(Api.POST_VIP_SCORE_SHOP_ADDRESS_EDIT, maps);//修改地址
                }
                break;

            case R.id.tv_select_address://选择地址
                // Hides the keyboard opened for et_phone's window before the picker appears. Any
                // failure is ignored so that the picker still opens.
                try {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_phone.getWindowToken(), 0);
                } catch (Exception e) {

                }

                // Before MSG_LOAD_SUCCESS is handled, the user only sees a retry toast.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(IntegralAddAddressActivity.this, "数据加载中，稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Parses the top-level JSON array and converts each element object into a JsonBean with Gson.
     * Any exception, including a non-object element for which optJSONObject returns null, stops
     * the loop, sends MSG_LOAD_FAILED and returns the entries parsed before it.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5303, new Class[]{String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }

        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void renderAddOrModifyResult(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5297, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (addressType == 0) {
            showToastMsg("添加成功");
            if (data != null) {
                //地址id
                try {
                    if (data instanceof Map) {
                        String address_id = (String) ((Map) data).get("address_id");
                        Intent intent = new Intent();
                        intent.putExtra("address_id", address_id);
                        setResult(RESULIT_CODE_ADD_ADDRESS, intent);
                    }
                } catch (Exception e) {

                }
            }
        } else {
            try {
                DFBus.getInstance().post(new DeleteOrModifyAddressBean(addressBean.getId(), 1));
            } catch (Exception e) {

            }
            showToastMsg("修改成功");
        }
        finish();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public IntegralAddAddressPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5294, new Class[0], IntegralAddAddressPresenter.class);
        return proxyResult.isSupported ? (IntegralAddAddressPresenter) proxyResult.result : new IntegralAddAddressPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_add_address;
    }


    /**
     * One province from the asset: its name and its cities. Through getPickerViewText the picker
     * shows the name in the first column.
     */
    public static class JsonBean implements IPickerViewData {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson fills these fields by name, so the JSON keys must be "name" and "city", not
         * "cityList".
         */
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCityList() {
            return city;
        }

        public void setCityList(List<CityBean> cityList) {
            this.city = cityList;
        }

        public static class CityBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String name;
            /**
             * Null when the key is missing from the JSON; initJsonData replaces a null or empty
             * list with [""].
             */
            private List<String> area;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getArea() {
                return area;
            }

            public void setArea(List<String> area) {
                this.area = area;
            }
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
