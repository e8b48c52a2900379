/*
 * Installs apps into the virtual environment and launches them for an install screen. addApp and
 * addAppNoProgress run the same deferred chain. A background step either registers an already
 * installed package through MultiAppHelper, which yields a user id, or adds the app through the
 * repository. The next step fetches the stored app record, and the last step marks it loading,
 * notifies the view and starts handleLoadingApp to clear that flag later. addApp also shows a
 * progress dialog, which is dismissed on both failure and completion.
 */
package com.callenix.autologin.orderstatus.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.callenix.autologin.orderstatus.contract.InstallContract;
import com.callenix.vm.abs.ui.VUiKit;
import com.callenix.vm.start.models.AppData;
import com.callenix.vm.start.models.AppInfoLite;
import com.callenix.vm.start.models.MultiplePackageAppData;
import com.callenix.vm.start.models.PackageAppData;
import com.callenix.vm.start.repo.AppRepository;
import com.callenix.vm.start.repo.PackageAppDataStorage;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.lody.virtual.open.MultiAppHelper;
import com.lody.virtual.remote.InstalledAppInfo;

public class InstallPresenter implements InstallContract.Presenter {

    private Activity mActivity;
    private InstallContract.View mView;
    private AppRepository mRepo;

    public InstallPresenter(InstallContract.View view) {
        mView = view;
        mActivity = mView.getActivity();
        // The repository is built from the view's activity, so the view must already return a
        // usable activity when the presenter is constructed.
        mRepo = new AppRepository(mActivity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void launchApp(final int userId,String packageName) {
        // A package that needs a 64-bit process is refused with a toast while the 64-bit engine is
        // missing, and nothing is launched.
        if (VirtualCore.get().isRun64BitProcess(packageName) && !VirtualCore.get().is64BitEngineInstalled()) {
            Toast.makeText(mActivity, "Please install 64bit engine.", Toast.LENGTH_SHORT).show();
            return;
        }
       VActivityManager.get().launchApp(userId, packageName);


    }

    @Override
    public void addApp(AppInfoLite info) {
        // A local holder is used because the lambdas can only capture effectively final locals;
        // the final reference lets each step write into its fields.
        class AddResult {
            private PackageAppData appData;
            private int userId;
        }
        try {
            final AddResult result = new AddResult();
            final ProgressDialog actionDialog = ProgressDialog.show(mActivity, null, "启动中，请耐心等待，整体时长约40秒");


            // Throwing from this background step is what routes the chain to fail instead of then.
            VUiKit.defer().when(() -> {
                /* called in io thread */
                InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(info.packageName, 0);
                if (installedAppInfo != null) {
                    // Only this branch sets userId; the other paths leave it at its default 0,
                    // which the last step reads as a plain, single-user install.
                    result.userId = MultiAppHelper.installExistedPackage(installedAppInfo);

                } else if (!mRepo.addVirtualApp(info).isSuccess) {
                    /*切换到 fail 函数执行*/
                    throw new IllegalStateException();
                }
            }).then(v -> {
                /* Success called in client thread; Failed function not exec*/
                result.appData = PackageAppDataStorage.get().acquire(info.packageName);

            }).fail(res -> {
                /* called in client thread */
                actionDialog.dismiss();
                /*安装异常----*/
                mView.installAppFail("启动失败，请退出APP重新上号");
            }).done(v -> {
                /* execute finally called in client thread*/
                if (result.userId == 0) {
                    // The record can be null if acquire found nothing; in that case the view gets
                    // no success call, but the dialog is still dismissed below.
                    PackageAppData data = result.appData;
                    if (data != null) {
                        data.isLoading = true;
                        // The QQ package gets its own view callback, and every other package goes
                        // to installAppSuccess.
                        if (data.packageName.equals("com.tencent.mobileqq")) {
                            mView.installQQSuccess(data);
                        } else {
                            mView.installAppSuccess(data);
                        }
                        handleLoadingApp(data);
                    }
                } else {
                    // A nonzero user id wraps the fetched record together with that id, so the
                    // view receives a per-user entry.
                    MultiplePackageAppData data = new MultiplePackageAppData(result.appData, result.userId);
                    data.isLoading = true;
                    if (data.packageName.equals("com.tencent.mobileqq")) {
                        mView.installQQSuccess(data);
                    } else {
                        mView.installAppSuccess(data);
                    }
                    handleLoadingApp(data);
                }

                // The dialog is dismissed only after the view has been notified and the loading
                // timer has started.
                actionDialog.dismiss();


            });
        } catch (Exception e) {
            // Only exceptions raised while the dialog is shown or the chain is set up reach this
            // catch, because the deferred steps run later.
            e.printStackTrace();
        }

    }

    @Override
    public void addAppNoProgress(AppInfoLite info) {
        class AddResult {
            private PackageAppData appData;
            private int userId;
        }

        final AddResult result = new AddResult();

        // The chain is the same as in addApp, but no dialog is shown, so fail only reports to the
        // view.
        VUiKit.defer().when(() -> {
            /* called in io thread */


            InstalledAppInfo installedAppInfo = VirtualCore.get().getInstalledAppInfo(info.packageName, 0);
            if (installedAppInfo != null) {
                result.userId = MultiAppHelper.installExistedPackage(installedAppInfo);

            } else if (!mRepo.addVirtualApp(info).isSuccess) {
                /*切换到 fail 函数执行*/
                throw new IllegalStateException();
            }
        }).then(v -> {
            /* Success called in client thread; Failed function not exec*/
            result.appData = PackageAppDataStorage.get().acquire(info.packageName);

        }).fail(res -> {
            /* called in client thread */
            /*安装异常----*/
            mView.installAppFail("启动失败，请退出APP重新上号");
        }).done(v -> {
            /* execute finally called in client thread*/
            if (result.userId == 0) {
                PackageAppData data = result.appData;
                if (data != null) {
                    data.isLoading = true;
                    if (data.packageName.equals("com.tencent.mobileqq")) {
                        mView.installQQSuccess(data);
                    } else {
                        mView.installAppSuccess(data);
                    }
                    handleLoadingApp(data);
                }
            } else {
                MultiplePackageAppData data = new MultiplePackageAppData(result.appData, result.userId);
                data.isLoading = true;
                if (data.packageName.equals("com.tencent.mobileqq")) {
                    mView.installQQSuccess(data);
                } else {
                    mView.installAppSuccess(data);
                }
                handleLoadingApp(data);
            }


        });
    }


    /**
     * Waits on a background thread, then clears isLoading and sets isFirstOpen on the record
     * passed in.
     */
    private void handleLoadingApp(final AppData data) {
        VUiKit.defer().when(() -> {
            long time = System.currentTimeMillis();
            // Delta is measured straight after time is taken, so it is about 0 and the sleep lasts
            // nearly the full 1500 ms (delta 0 gives a sleep of 1500 ms).
            long delta = System.currentTimeMillis() - time;
            if (delta < 1500L) {
                try {
                    Thread.sleep(1500L - delta);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).done(res -> {
            // The flags are set through a cast to whichever concrete type was passed; any other
            // AppData is left unchanged.
            if (data instanceof PackageAppData) {
                PackageAppData appData = (PackageAppData) data;
                appData.isLoading = false;
                appData.isFirstOpen = true;
            } else if (data instanceof MultiplePackageAppData) {
                MultiplePackageAppData appData = (MultiplePackageAppData) data;
                appData.isLoading = false;
                appData.isFirstOpen = true;
            }
        });
    }
}
