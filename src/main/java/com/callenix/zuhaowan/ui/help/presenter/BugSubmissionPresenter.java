/*
 * Drives the bug-report screen: it loads the list of bug categories and submits a report,
 * optionally with pictures, reporting progress and results to the View. A report with pictures is
 * two chained requests. The local images are re-encoded into cache files and uploaded together,
 * the strings returned by the upload are joined into bugImgurl, and only then does bugSubmit post
 * the report. Without pictures, bugImgurl is empty and the report is posted at once. Every
 * callback checks getView() for null before touching the View.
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
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.BugSubmissionContract;
import com.callenix.zuhaowan.ui.help.model.BugSubmissionModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 错误上报
 */
public class BugSubmissionPresenter extends BasePresenter<BugSubmissionModel, BugSubmissionContract.View>
        implements BugSubmissionContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BugSubmissionPresenter(BugSubmissionContract.View view) {
        super(view);
    }

    /**
     * Builds a new BugSubmissionModel. When PatchProxy reports the call as supported, the object
     * in its result is returned instead.
     */
    @Override
    public BugSubmissionModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4931, new Class[0], BugSubmissionModel.class);
        if (result.isSupported) {
            return (BugSubmissionModel) result.result;
        }
        return new BugSubmissionModel();
    }

    /**
     * 获取bug类型
     */
    @Override
    public void getBugType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The category request carries only the user's token, read from the App singleton.
        HashMap<String, Object> mapParams = MapParams.init()
                .put("token", App.getApp().getToken())
                .build();
        getModel().getBugType(mapParams, new MyDFCallBack<BaseResponse<List<BugTypeBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Loading is shown here and hidden in onFinish, so onSuccess and onError do not touch
            // the indicator.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4932, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (BugSubmissionPresenter.this.getView() != null) {
                    BugSubmissionPresenter.this.getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<BugTypeBean>> bugTypeBeanBaseResponse) {
                if (PatchProxy.proxy(new Object[]{bugTypeBeanBaseResponse}, this, changeQuickRedirect, false, 4933, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 counts as success and hands the category list to the View. Any other
                // status shows the server's message as a toast.
                if (bugTypeBeanBaseResponse.getStatus() == 1) {
                    if (BugSubmissionPresenter.this.getView() != null) {
                        BugSubmissionPresenter.this.getView().successBugType(bugTypeBeanBaseResponse.getData());
                    }
                } else {
                    if (BugSubmissionPresenter.this.getView() != null) {
                        BugSubmissionPresenter.this.getView().showToastMsg(bugTypeBeanBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4934, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (BugSubmissionPresenter.this.getView() != null) {
                    BugSubmissionPresenter.this.getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4935, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (BugSubmissionPresenter.this.getView() != null) {
                    BugSubmissionPresenter.this.getView().hideLoading();
                }
            }
        });
    }

    /**
     * Preconditions: pics must be non-null because its size is read directly, and each entry is a
     * local image path. mapParams holds the report fields and gains bugImgurl before it is built,
     * which is why it is final for the callback. Loading is shown once here and stays visible
     * through the upload, because the upload callback has no onStart or onFinish; each failure
     * branch below hides it explicitly.
     */
    @Override
    public void doBugSubmit(final Context context, final MapParams mapParams, List<String> pics) {
        if (PatchProxy.proxy(new Object[]{context, mapParams, pics}, this, changeQuickRedirect, false, 4930, new Class[]{Context.class, MapParams.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (getView() != null) {
            getView().showLoading();
        }

        if (pics.size() > 0) {
            MapParams params = MapParams.init();
            for (int i = 0; i < pics.size(); i++) {
                // Each path is turned into a content Uri and decoded through MediaStore. An
                // IOException is only printed, which leaves bitmap null so that picture is
                // skipped.
                Uri change = FileUtils.imagePath2Uri(context, pics.get(i));
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), change);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    continue;
                }

                // Names use the original index, so a skipped picture leaves a gap. For example, if
                // pics 0 and 2 decode but 1 fails, the map gets avatartemp0.png and
                // avatartemp2.png. The name serves as both the cache file name and the form key,
                // and the same names are reused on every submission.
                String fileName = "avatartemp" + i + ".png";
                File file_head = new File(context.getCacheDir(), fileName);
                BitmapUtils.saveBitmap(context, Uri.fromFile(file_head), bitmap, 50);
                params.put(fileName, file_head);
            }
            // The upload is still sent when every picture was skipped and the map is empty.
            Map<String, Object> params1 = params.build();
            getModel().uploadImages(params1, new MyDFCallBack<List<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(List<String> strings) {
                    if (PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 4940, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each returned string is followed by a '|', including the last, so ["a","b"]
                    // yields "a|b|". That value goes into the caller's MapParams as bugImgurl
                    // before bugSubmit posts the report.
                    if (strings != null && strings.size() > 0) {
                        StringBuffer sb_str = new StringBuffer();
                        for (int i = 0; i < strings.size(); i++) {
                            sb_str.append(strings.get(i));
                            sb_str.append("|");
                        }
                        bugSubmit(mapParams.put("bugImgurl", sb_str.toString()).build());
                    } else {
                        // The codes in the toasts tell which stage failed. -1002 means an empty or
                        // null upload result, -1001 an upload error, and -1003 a failed report
                        // request.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showToastMsg("提交失败(-1002)");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4941, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg("提交失败(-1001):" + errorResponese.getMessage());
                    }
                }
            });
        } else {
            // With no pictures the report is posted immediately with an empty bugImgurl.
            bugSubmit(mapParams.put("bugImgurl", "").build());
        }
    }

    /**
     * Posts the finished report map. The map is changed in place by adding source "5" before it is
     * sent.
     */
    private void bugSubmit(Map<String, Object> mapParams) {
        if (PatchProxy.proxy(new Object[]{mapParams}, this, changeQuickRedirect, false, 4929, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mapParams.put("source", "5");
        getModel().submitBug(mapParams, new MyDFCallBack<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // On the picture path this showLoading repeats one already made in doBugSubmit. On the
            // path without pictures it is the first.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4936, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4938, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On status 1 the View receives successSubmit with the server message, and hiding
                // loading is left to onFinish. Other statuses hide loading at once and show the
                // message.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().successSubmit(baseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4939, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToastMsg("提交失败(-1003):" + errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4937, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
