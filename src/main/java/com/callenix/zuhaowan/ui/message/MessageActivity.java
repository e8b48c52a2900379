/*
 * Hosts a two-tab message screen: page 0 is a SystemMsgFragment and page 1 is a CircleMsgFragment,
 * both shown in a CustomerViewPager driven by a CommonTabLayout. initData builds the fragment list
 * and registers with DFBus. initViews wires the tabs, opens the page given by the "fragment_type"
 * extra and may show a push-settings dialog. loadData reads the saved token and asks the presenter
 * for the circle unread count. The "more" button opens a popup whose actions call the presenter,
 * and the presenter's success callbacks are passed to the fragment at a fixed index. Tab badges
 * are set from that count and from MessageEventBean bus events.
 */
package com.callenix.zuhaowan.ui.message;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.library.DFBus;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.message.contract.MessageContract;
import com.callenix.zuhaowan.ui.message.fragment.CircleMsgFragment;
import com.callenix.zuhaowan.ui.message.fragment.SystemMsgFragment;
import com.callenix.zuhaowan.ui.message.presenter.MessagePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.NiceDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends VMVPActivity<MessagePresenter> implements MessageContract.View {
    /**
     * Robust patch hook used by every method here. Each method first asks PatchProxy.isSupport
     * whether a loaded patch covers it. If one does, the arguments go to PatchProxy and the
     * patch's result is returned instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonTabLayout msgTab;
    private CustomerViewPager mMessageViewpage;
    /**
     * The order is fixed by initData: index 0 is the system fragment and index 1 is the circle
     * fragment. The success callbacks cast by these indexes, so adding or reordering pages must
     * keep them in step.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled in initViews with one entry per title and then handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ImageView mIvBack, mIvMore;
    /**
     * Shared by the tab entities and the pager's getPageTitle, so it must stay the same length and
     * order as mFragments.
     */
    private String[] mTitles = {"系统消息", "游戏圈消息"};
    /**
     * isswitch holds the system notification check. The other two hold saved "guiduser" preference
     * flags. The push dialog is shown only when all three are false.
     */
    private boolean isswitch, isswitchnext, isswitchnot;
    /**
     * Replaced with a newly built popup on every tap of the more button.
     */
    private PopupWindow mPopWin;
    private TextView tv_all_mark, tv_all_del, tv_all_cir_del;
    /**
     * Read from preferences in loadData, with "" if none is saved. Every popup request sends it.
     */
    private String token;
    /**
     * Index of the page to open first, taken from the intent. It defaults to 0, the system page.
     */
    private int fragment_type = 0;
    /**
     * Set only when the push dialog was shown. onDestroy dismisses it if present.
     */
    private NiceDialog setPushDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * Builds a new popup on each call so its actions match the page shown now. Page 0 offers
     * mark-all-read and delete-all. Any other page offers only the circle clear.
     */
    private void initPopWin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7152, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7152, new Class[0], Void.TYPE);
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_system_msg_marck, null);
        tv_all_mark = (TextView) view.findViewById(R.id.tv_all_mark);
        tv_all_del = (TextView) view.findViewById(R.id.tv_all_del);
        tv_all_cir_del = (TextView) view.findViewById(R.id.tv_all_cir_del);
        if (mMessageViewpage.getCurrentItem() == 0) {
            tv_all_mark.setVisibility(View.VISIBLE);
            tv_all_del.setVisibility(View.VISIBLE);
            tv_all_cir_del.setVisibility(View.GONE);
        } else {
            tv_all_mark.setVisibility(View.GONE);
            tv_all_del.setVisibility(View.GONE);
            tv_all_cir_del.setVisibility(View.VISIBLE);
        }
        tv_all_mark.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7166, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7166, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Mark-all request for the system page. The presenter reports success through
            // onRemarkAllSuccess, which forwards the result to the system fragment.
            Map map = new HashMap<>();
            map.put("token", "" + token);//用户token
            map.put("read_type", "2");
            getPresenter().doRemarkAll(Api.POST_MARK_MESSAGE, map);
            mPopWin.dismiss();
        });
        tv_all_del.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7164, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7164, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The popup closes before the confirm dialog opens. Nothing is sent unless the user
            // confirms.
            mPopWin.dismiss();
            DialogUtils.selectDialog(mContext, "确定清除", "你确定需要全部清空?", (dialog, dialogView) -> {
                if (PatchProxy.isSupport(new Object[]{dialog, dialogView}, this, changeQuickRedirect, false, 7165, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dialog, dialogView}, this, changeQuickRedirect, false, 7165, new Class[]{Dialog.class, View.class}, Void.TYPE);
                    return;
                }
                // Values are Objects here, so del_type goes as an int, while the mark-all map
                // sends its values as strings. Success arrives in onDelAllSuccess.
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("del_type", 2);
                getPresenter().doDelAll(Api.POST_DEL_MESSAGE, map);//删除消息
                dialog.dismiss();
            }).show();

        });
        tv_all_cir_del.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7162, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7162, new Class[]{View.class}, Void.TYPE);
                return;
            }
            mPopWin.dismiss();
            DialogUtils.selectDialog(mContext, "确定清除", "你确定需要全部清空?", (dialog, dialogView) -> {
                if (PatchProxy.isSupport(new Object[]{dialog, dialogView}, this, changeQuickRedirect, false, 7163, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dialog, dialogView}, this, changeQuickRedirect, false, 7163, new Class[]{Dialog.class, View.class}, Void.TYPE);
                    return;
                }
                // The circle clear sends only the token. Success comes back through
                // onCircleDelSuccess, which passes it to the circle fragment.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", token);
                getPresenter().onCircleDel(Api.POST_CIRCLEARMSGLISTV3, map);
                dialog.dismiss();
            }).show();
        });
        // Sized to its content. The background drawable, outside-touchable and focusable settings
        // together let a touch outside the popup close it.
        mPopWin = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWin.setBackgroundDrawable(new BitmapDrawable());
        mPopWin.setOutsideTouchable(true);
        mPopWin.setFocusable(true);
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7149, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7149, new Class[0], Void.TYPE);
            return;
        }
        // Registering here is what lets DFBus deliver MessageEventBean events to setMessageNum.
        // onDestroy undoes it.
        super.initData();
        DFBus.getInstance().register(this);
        // Add order sets the indexes that the presenter callbacks cast against.
        mFragments.add(new SystemMsgFragment());
        mFragments.add(new CircleMsgFragment());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7147, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7147, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Used for both the tab and the pager below, so the highlighted tab and the visible page
        // agree at launch.
        fragment_type = getIntent().getIntExtra("fragment_type", 0);
        isswitch = isNotificationEnabled(this);
        isswitchnext = (Boolean) SharedPreferencesUtils.getParam("guiduser", "shtx", false);
        isswitchnot = (Boolean) SharedPreferencesUtils.getParam("guiduser", "nottx", false);
        // The dialog appears only when the system reports notifications are not allowed and
        // neither saved flag is true. Example: with notifications off and both flags false, it is
        // shown.
        if (!(isswitch || isswitchnot || isswitchnext)) {
            setPushDialog = (NiceDialog) DialogUtils.setPushDialog(getSupportFragmentManager(), this);
        }
        msgTab = (CommonTabLayout) findViewById(R.id.msg_tab);
        mMessageViewpage = (CustomerViewPager) findViewById(R.id.message_viewpage);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvMore = (ImageView) findViewById(R.id.iv_more);
        mMessageViewpage.setScanScroll(false);
        // The adapter reads mFragments and mTitles on each call rather than copying them. The
        // count comes from the fragment list, while titles are looked up by the same position.
        mMessageViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7170, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7170, new Class[0], Integer.TYPE)).intValue();
                }
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7169, new Class[]{Integer.TYPE}, Fragment.class)) {
                    return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7169, new Class[]{Integer.TYPE}, Fragment.class);
                }
                return mFragments.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7171, new Class[]{Integer.TYPE}, CharSequence.class)) {
                    return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7171, new Class[]{Integer.TYPE}, CharSequence.class);
                }
                return mTitles[position];
            }
        });
        // One tab per title, so with two titles the tab layout gets two entries that match the two
        // pages.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        msgTab.setTabData(mTabEntities);
        mIvBack.setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7168, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 7168, new Class[]{View.class}, Void.TYPE);
                return;
            }
            finish();
        });
        // Only tab selection moves the pager. Nothing here moves the tab when the page changes,
        // and tapping the current tab again does nothing.
        msgTab.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7172, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7172, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mMessageViewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        msgTab.setCurrentTab(fragment_type);
        mMessageViewpage.setCurrentItem(fragment_type);
        // The popup is rebuilt on each tap so its items match the current page. It is not shown
        // once the activity is finishing, because attaching a window to a closing activity can
        // fail.
        mIvMore.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7167, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 7167, new Class[]{View.class}, Void.TYPE);
                return;
            }
            initPopWin();
            if (!isFinishing()) {
                mPopWin.showAsDropDown(v);
            }
        });
    }

    //通过反射调用 AppOpsManager.checkOpNoThrow 判断通知是否开启
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7151, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7151, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Reads AppOpsManager's checkOpNoThrow method and its OP_POST_NOTIFICATION constant by
        // reflection. Any of the caught reflection failures falls through to false, which counts
        // as "not enabled" and allows the push dialog.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = null;
        try {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check is made for this app's own uid and package name.
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument passed to get is ignored and the constant's int
            // value is read.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED yields true. Any other mode the check returns gives false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only after one of the reflection exceptions above was caught and logged.
        return false;
    }

    @Override
    public void loadCircleMsgNumData(String stype) {
        if (PatchProxy.isSupport(new Object[]{stype}, this, changeQuickRedirect, false, 7159, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{stype}, this, changeQuickRedirect, false, 7159, new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            // The count arrives as a string. Example: "3" shows a badge of 3 on tab 1, while "0"
            // or "-2" hides it. Text that does not parse, or null, throws and is swallowed, so the
            // badge stays as it was.
            int num = Integer.valueOf(stype);
            if (num > 0) {
                msgTab.showMsg(1, num);
            } else {
                msgTab.hideMsg(1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7148, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7148, new Class[0], Void.TYPE);
            return;
        }
        // The token is refreshed before the request so the popup actions also use the stored
        // value. The presenter call shares its name with loadCircleMsgNumData on this view, which
        // receives the count.
        super.loadData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "999");
        map.put("out_type", 2);
        map.put("token", token);
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        getPresenter().loadCircleMsgNumData(Api.POST_CIRMSGLISTV3, map);
    }

    @Override
    public void onCircleDelSuccess(String extType) {
        if (PatchProxy.isSupport(new Object[]{extType}, this, changeQuickRedirect, false, 7160, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{extType}, this, changeQuickRedirect, false, 7160, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Relies on the circle fragment sitting at index 1. A different order would make this cast
        // fail at runtime.
        CircleMsgFragment circleMsgFragment = (CircleMsgFragment) mFragments.get(1);
        circleMsgFragment.loaDel(extType);
    }

    @Override
    public void onDelAllSuccess(String extType) {
        if (PatchProxy.isSupport(new Object[]{extType}, this, changeQuickRedirect, false, 7158, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{extType}, this, changeQuickRedirect, false, 7158, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Relies on the system fragment sitting at index 0.
        SystemMsgFragment systemMsgFragment = (SystemMsgFragment) mFragments.get(0);
        systemMsgFragment.onDelAllSuccess(extType);
    }

    @Override
    public void onRemarkAllSuccess(String extType) {
        if (PatchProxy.isSupport(new Object[]{extType}, this, changeQuickRedirect, false, 7157, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{extType}, this, changeQuickRedirect, false, 7157, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same index-0 rule as the delete-all callback.
        SystemMsgFragment systemMsgFragment = (SystemMsgFragment) mFragments.get(0);
        systemMsgFragment.onRemarkAllSuccess(extType);
    }

    @Subscribe
    public void setMessageNum(MessageEventBean messageEventBean) {
        if (PatchProxy.isSupport(new Object[]{messageEventBean}, this, changeQuickRedirect, false, 7150, new Class[]{MessageEventBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageEventBean}, this, changeQuickRedirect, false, 7150, new Class[]{MessageEventBean.class}, Void.TYPE);
            return;
        }
        // Type "system" updates tab 0 and type "circle" updates tab 1. Any other type is ignored.
        // A count of 0 or less hides that tab's badge instead of showing it.
        if ("system".equals(messageEventBean.getType())) {
            if (messageEventBean.getNum() > 0) {
                msgTab.showMsg(0, messageEventBean.getNum());
            } else {
                msgTab.hideMsg(0);
            }
        } else if ("circle".equals(messageEventBean.getType())) {
            if (messageEventBean.getNum() > 0) {
                msgTab.showMsg(1, messageEventBean.getNum());
            } else {
                msgTab.hideMsg(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7154, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7154, new Class[0], Void.TYPE);
            return;
        }
        // Unregistering from DFBus stops events reaching a destroyed screen. The push dialog is
        // closed here so it does not outlive the activity.
        super.onDestroy();
        DFBus.getInstance().unRegister(this);
        if (setPushDialog != null) {
            setPushDialog.dismiss();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 7161, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 7161, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Load failures from the presenter are shown as a toast using the base class helper.
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7155, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7155, new Class[0], Void.TYPE);
            return;
        }
        // Progress calls from the presenter map onto the base class loading indicator.
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7156, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7156, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public MessagePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7153, new Class[0], MessagePresenter.class)) {
            return (MessagePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7153, new Class[0], MessagePresenter.class);
        }
        // The presenter is created with this view, which it calls back through
        // MessageContract.View.
        return new MessagePresenter(this);
    }
}
