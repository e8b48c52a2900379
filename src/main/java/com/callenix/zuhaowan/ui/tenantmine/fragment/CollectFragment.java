package com.callenix.zuhaowan.ui.tenantmine.fragment;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;

public abstract class CollectFragment<P extends IBasePresenter> extends BaseMvpFragment<P> {
    protected UpdateDelete updateDelete;

    public abstract boolean isOpenDelete();

    public abstract void openDelete();

    public abstract void cancleDelete();

    public abstract void deleteOK();

    public abstract String deleteData();

    /**
     * Selection cap taken from the host. With no host registered it falls back to 1, so only one
     * item can be picked.
     */
    public int max() {
        if (updateDelete != null) {
            return updateDelete.max();
        }
        return 1;
    }

    public void setUpdateDelete(UpdateDelete updateDelete) {
        this.updateDelete = updateDelete;
    }

    /**
     * Reports the selected count to the host. It does nothing when no host is registered.
     */
    public void update(int size) {
        if (updateDelete != null) {
            updateDelete.update(size);
        }
    }

    public interface UpdateDelete {
        void update(int size);

        int max();
    }
}
