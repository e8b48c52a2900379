/*
 * Runs a help screen's problem search and its form submission with optional images, between a
 * TSCSContract.View and a TSCSModel. A search passes the caller's map straight to the model and
 * sends back either the result map or the server message. A submission first reads each picked
 * image path as a bitmap, writes it into the app cache and uploads those files. The returned URLs
 * are then joined into the form, and tscsSubmit posts it; with no images the form is posted at
 * once. Every network callback checks getView() for null before it touches the view.
 */
package com.callenix.zuhaowan.ui.help.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.BitmapUtils;
import com.callenix.library.utils.FileUtils;
import com.callenix.zuhaowan.ui.help.contract.TSCSContract;
import com.callenix.zuhaowan.ui.help.model.TSCSModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TSCSPresenter extends BasePresenter<TSCSModel, TSCSContract.View> implements TSCSContract.Presenter {
    /**
     * Passed to PatchProxy.proxy at the top of every method; when the patch it refers to supports
     * a call, isSupported is true and the method returns at once, using the patch's result instead
     * of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TSCSPresenter(TSCSContract.View view) {
        super(view);
    }

    @Override
    public TSCSModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4954, new Class[0], TSCSModel.class);
        if (result.isSupported) {
            return (TSCSModel) result.result;
        }
        // When no patch supplies the model, a fresh TSCSModel backs this presenter.
        return new TSCSModel();
    }

    /**
     * 问题搜索
     *
     * @param params
     */
    @Override
    public void getTSCSSearch(HashMap<String, Object> params) {
        // A supported patch replaces the whole body here, including the network call.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4951, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callbacks drive the view: onStart shows the loader, onFinish hides it, and onSuccess
        // or onError decide what the user sees.
        getModel().getTSCSSearch(params, new MyDFCallBack<BaseResponse<Map<String, String>>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4958, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4955, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, String>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4956, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 marks a successful search and hands the result map to the view; any
                // other status shows the server message as a toast.
                if (1 == data.getStatus()) {
                    //搜索成功
                    if (getView() != null) {
                        getView().successTSCSSearch(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 4957, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failures reported to this callback show the error's own message rather than a
                // fixed code.
                if (getView() != null) {
                    getView().showToastMsg(error.getMessage());
                }
            }
        });
    }

    /**
     * 提交
     *
     * @param context
     * @param params
     * @param urlList
     */
    @Override
    public void doSubmit(Context context, MapParams params, List<String> urlList) {
        if (PatchProxy.proxy(new Object[]{context, params, urlList}, this, changeQuickRedirect, false, 4953, new Class[]{Context.class, MapParams.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loader goes up before any image work, because reading and saving the bitmaps runs in
        // this call before any request starts.
        getView().showLoading();
        // With no images the form is posted straight away; with images, tscsSubmit only runs after
        // the upload returns a non-empty URL list.
        if (urlList.size() > 0) {
            MapParams build = MapParams.init();
            for (int i = 0; i < urlList.size(); i++) {
                // Each stored path is turned into a Uri so MediaStore can decode the bitmap
                // through the content resolver.
                Uri uri = FileUtils.imagePath2Uri(context, urlList.get(i));
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A path that throws or decodes to null is skipped, so fewer files than paths may
                // be uploaded, and names can have gaps, e.g. avatartemp0.png then avatartemp2.png
                // when the second image fails.
                if (bitmap == null) {
                    continue;
                }
                int quality = 50;
                // The same name serves as the cache file name and the upload key, so each index
                // gives a distinct part, and a later submit overwrites the cache file left by an
                // earlier one.
                String imgName = "avatartemp" + i + ".png";
                File cacheFile = new File(context.getCacheDir(), imgName);
                // The bitmap is written to the cache file at quality 50 before the File itself is
                // put into the upload map.
                BitmapUtils.saveBitmap(context, Uri.fromFile(cacheFile), bitmap, quality);
                build.put(imgName, cacheFile);
            }
            // The fixed source value is added after the loop, so it goes with every upload, even
            // one whose bitmaps were all skipped.
            build.put("source", "7");
            getModel().uploadImages(build.build(), new MyDFCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4963, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // URLs are joined with a trailing separator, e.g. [a, b] gives "a|b|", and
                    // stored under imgurls in the caller's params before the form is posted.
                    if (data != null && data.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < data.size(); i++) {
                            sb.append(data.get(i)).append("|");
                        }
                        tscsSubmit(params.put("imgurls", sb.toString()).build());
                    } else {
                        // A null or empty URL list counts as failure; the loader is hidden here
                        // because tscsSubmit, whose onFinish would hide it, is never reached.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 4964, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Upload errors show a fixed code instead of the error message, and the loader
                    // shown in doSubmit is hidden.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败(-1001)");
                    }
                }
            });
        } else {
            // The image-free branch sends an empty bugImgurl instead of imgurls.
            tscsSubmit(params.put("bugImgurl", "").build());
        }
    }

    /**
     * 提交
     *
     * @param params
     */
    private void tscsSubmit(Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4952, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches of doSubmit end here, so the loader that onStart shows may already be up
        // from doSubmit.
        getModel().submit(params, new MyDFCallBack<BaseResponse>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4960, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4959, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4961, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
                // Status 1 passes the server message to successSubmit; any other status shows it
                // as a toast.
                if (1 == data.getStatus()) {
                    //提交成功
                    if (getView() != null) {
                        getView().successSubmit(data.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 4962, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors show a third fixed code, distinct from the two upload codes, so a report
                // tells which stage failed.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToastMsg("提交失败(-1003)");
                }
            }
        });
    }

}
