/*
 * A frame layout that shows one comment card. The constructor inflates the layout into this view
 * and caches references to the avatar, user id, rating bar and two text rows. fillCommectData then
 * copies one MarkInfoBean into those cached views. The views are found only once, in initView, so
 * fillCommectData can rebind another comment without inflating again.
 */
package com.callenix.zuhaowan.widget.rentdesc;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields are assigned only in initView; they remain null if that method returned
     * early through PatchProxy.
     */
    private ImageView iv_user_avatar;
    private TextView tv_appraise_buyer_userid;
    private XLHRatingBar ratingbar_appraise;
    private TextView tv_appraise_buyer_r_t;
    private TextView tv_appraise_buyer_r_n;

    public CommentDetailView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommentDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Limited to API 21 and later because the four-argument FrameLayout constructor only exists
     * from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommentDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14094, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // inflate with this as root attaches the inflated content to this view and returns this
        // view. The findViewById calls below therefore search its new children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_comment_detail_view, this);
        iv_user_avatar = rootView.findViewById(R.id.iv_user_avatar);
        tv_appraise_buyer_userid = rootView.findViewById(R.id.tv_appraise_buyer_userid);
        ratingbar_appraise = rootView.findViewById(R.id.ratingbar_appraise);
        tv_appraise_buyer_r_t = rootView.findViewById(R.id.tv_appraise_buyer_r_t);
        tv_appraise_buyer_r_n = rootView.findViewById(R.id.tv_appraise_buyer_r_n);
    }

    public void fillCommectData(RentGoodsDetailbean.MarkInfoBean markInfo) {
        // markInfo must not be null, because its fields are read directly below.
        if (PatchProxy.proxy(new Object[]{markInfo}, this, changeQuickRedirect, false, 14095, new Class[]{RentGoodsDetailbean.MarkInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same placeholder drawable is passed for both the loading image and the error image.
        DFImage.getInstance().displayCircleImg(iv_user_avatar, markInfo.headImg, R.mipmap.portrait_user, R.mipmap.portrait_user);
        tv_appraise_buyer_userid.setText(markInfo.userid);
        // markInfo.f sets the rating bar's selected count.
        ratingbar_appraise.setCountSelected(markInfo.f);
        tv_appraise_buyer_r_t.setText(markInfo.t);
        tv_appraise_buyer_r_n.setText(markInfo.n);
    }


}
