/*
 * Fills each task row with its name, a reward line, an explanation and an icon chosen by type,
 * plus an action button whose label, text color and background show the task's state. The button
 * has three states, decided from is_bind and is_get_score. The button is the only view registered
 * for child clicks, so the host decides what a tap does in each state.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ScoreBindBean;

import java.util.List;

public class IntegralTaskAdapter extends BaseQuickAdapter<ScoreBindBean.TaskBean, BaseViewHolder> {
    public IntegralTaskAdapter(int layoutResId, @Nullable List<ScoreBindBean.TaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScoreBindBean.TaskBean item) {
        // The reward line is built from score, so a score of 10 shows "+10积分".
        helper.setText(R.id.iv_taskName, item.type_desc)
                .setText(R.id.tv_taskExplain2,"+"+item.score+"积分");

        //根据type图片
        int type = item.type;
        // task4_icon is the default. Type 5 and any unlisted type keep it. An unlisted type also
        // leaves tv_taskExplain unset in this call, so a recycled view keeps its earlier text.
        int resid = R.drawable.task4_icon;
        if  (type==4){//更换头像
            helper.setText(R.id.tv_taskExplain, "更新头像并保存");
            resid = R.drawable.task3_icon;
        }else if (type==5){//更换昵称
            helper.setText(R.id.tv_taskExplain, "更换昵称并保存");
        }else if (type==1){//绑定手机号
            helper.setText(R.id.tv_taskExplain, "完成绑定手机号");
            resid = R.drawable.task5_icon;
        }else if (type==2){//绑定支付宝
            helper.setText(R.id.tv_taskExplain, "完成绑定支付宝");
            resid = R.drawable.task6_icon;
        }

        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_task), resid);//设置本地图片

        // is_get_score is only checked when is_bind is 1. Any other is_bind value gives the
        // gradient button, whatever is_get_score holds.
        if (item.is_bind==1){//已完成
            if (item.is_get_score==1){
                helper.setText(R.id.tv_taskOperation, "已完成");
                helper.setTextColor(R.id.tv_taskOperation,App._context.getResources().getColor(R.color.color_gray_a1a0ab));//改文字色
                helper.getView(R.id.tv_taskOperation).setBackgroundResource(R.drawable.bg_f5f5f5_22dp);//改背景色
            }else {
                helper.setText(R.id.tv_taskOperation, "领奖励");
                helper.setTextColor(R.id.tv_taskOperation,App._context.getResources().getColor(R.color.color_ff930d));//改文字色
                helper.getView(R.id.tv_taskOperation).setBackgroundResource(R.drawable.bg_fff2e8_22dp);//改背景色
            }
        }else {//去完成
            helper.setText(R.id.tv_taskOperation, "去完成");
            helper.setTextColor(R.id.tv_taskOperation,App._context.getResources().getColor(R.color.white));//改文字色
            helper.getView(R.id.tv_taskOperation).setBackgroundResource(R.drawable.button_gradient_ffd100_ff900d_bg);//改背景色
        }


        // Taps on the button reach the host's OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.tv_taskOperation);//设置点击事件
    }
}
