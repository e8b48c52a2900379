/*
 * Binds role entries to rows of a BaseQuickAdapter list. Each row shows name, level, profession,
 * description and an optional round image, plus a delete button. The profession id becomes a
 * display name through a linear search of the occupation list passed to the constructor. Delete
 * taps go to the listener with the row's adapter position, read at tap time.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.RoleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<RoleBean,BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Occupation id and name pairs searched by getNameById; it must be non-null whenever a role
     * has a non-null profession.
     */
    private List<AddAccountBean.DNFoccupationListBean> listDNF;

    private ItemDeleteListener listener;

    public interface ItemDeleteListener {
        void deleteClick(int position);
    }

    public RoleListAdapter(int layoutResId, @Nullable List<RoleBean> data,List<AddAccountBean.DNFoccupationListBean> list,ItemDeleteListener listener) {
        super(layoutResId, data);
        listDNF = list;
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, RoleBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1132, new Class[]{BaseViewHolder.class, RoleBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1132, new Class[]{BaseViewHolder.class, RoleBean.class}, Void.TYPE);
            return;
        }
        // An empty name from the lookup leaves the role line blank instead of showing the label
        // with nothing after it.
        String nameById = getNameById(item.getProfession());
        //角色信息
        helper.setText(R.id.name, item.getName())
                .setText(R.id.level, item.getLevel()+"级")
                .setText(R.id.role,TextUtils.isEmpty(nameById) ? "" : "职业：" + nameById)
                .setText(R.id.desc, item.getCharacteristic());
        String imgs = item.getImgs();
        // A null image string clears the view, so a recycled row does not keep the previous role's
        // picture.
        if (imgs != null){
            ImageView imageView = helper.getView(R.id.image);
            DFImage.getInstance().displayCircleImg(imageView, imgs);
        } else {
            ((ImageView) helper.getView(R.id.image)).setImageDrawable(null);
        }
        //删除按钮
        helper.getView(R.id.tv_item_delete).setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{helper, view}, this, changeQuickRedirect, false, 1134, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{helper, view}, this, changeQuickRedirect, false, 1134, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE);
                return;
            }
            if (listener != null){
                // The position is read when tapped rather than captured at bind time, so it stays
                // current after rows above are removed. It can be RecyclerView.NO_POSITION (-1)
                // while a layout update is pending.
                listener.deleteClick(helper.getAdapterPosition());
            }
        });

    }

    /**
     * Returns the name of the first occupation whose id equals the argument, or "" when id is null
     * or nothing matches; with entries ("3", "X") and ("3", "Y"), id "3" yields "X".
     */
    private String getNameById(String id){
        String res = "";
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 1133, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 1133, new Class[]{String.class}, String.class);
        }
        if (id == null)
            return res;
        for (AddAccountBean.DNFoccupationListBean bean : listDNF) {
            if (id.equals(bean.id)) {
                res = bean.name;
                break;
            }
        }
        return res;
    }
}
