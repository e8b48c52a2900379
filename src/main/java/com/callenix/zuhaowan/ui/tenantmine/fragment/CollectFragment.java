package com.callenix.zuhaowan.ui.tenantmine.fragment;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;

public abstract class CollectFragment<P extends IBasePresenter> extends BaseMvpFragment<P> {
    protected UpdateDelete updateDelete;
    /**
     * The same host callback under the name the newer tabs use; setUpdateDelete sets both.
     */
    protected UpdateDelete listener;

    /**
     * The hosts call these five. Older tabs override them; newer tabs override the delete-mode
     * methods below instead, which these hand on to.
     */
    public boolean isOpenDelete() {
        return isDeleteMode();
    }

    public void openDelete() {
        enterDeleteMode();
    }

    public void cancleDelete() {
        exitDeleteMode();
    }

    public void deleteOK() {
        reloadData();
    }

    public String deleteData() {
        return getSelectedIds();
    }

    public boolean isDeleteMode() {
        return false;
    }

    public void enterDeleteMode() {
    }

    public void exitDeleteMode() {
    }

    public String getSelectedIds() {
        return "";
    }

    public void reloadData() {
    }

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
        this.listener = updateDelete;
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
