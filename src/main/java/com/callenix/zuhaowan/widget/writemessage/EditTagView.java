/*
 * Holds an editable list of tags, shown as removable chips in a TagFlowLayout, with an add button
 * that opens a bottom input dialog. The list data backs everything. setNewData replaces it, the
 * dialog and the chip delete buttons change it, and each change calls updateView, which rebuilds
 * the adapter. getDataStr joins the tags with commas. Only the add button and the dialog check the
 * four-tag limit, and the dialog needs the context to be an AppCompatActivity.
 */
package com.callenix.zuhaowan.widget.writemessage;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTagView extends FrameLayout {
    /**
     * Each constructor sets this before calling initViews, which needs it to get the inflater
     * service.
     */
    private Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single source of the tags; every change to it is followed by updateView so the chips
     * match.
     */
    private List<String> data = new ArrayList<>();
    private TagFlowLayout fl_tag;
    private View tv_add;
    /**
     * Null until initViews runs; updateView does nothing while it is null.
     */
    LayoutInflater inflater;

    public EditTagView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EditTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public EditTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.layout_edit_tag_view, this);
        fl_tag = itemView.findViewById(R.id.fl_tag);
        tv_add = itemView.findViewById(R.id.tv_add);
        // The add button opens the dialog only while there are fewer than four tags; at four it
        // shows a toast instead.
        tv_add.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14145, new Class[]{View.class}, Void.TYPE).isSupported)
                return;
            if (data.size() < 4) {
                showTagDialog();
            } else {
                ToastUtils.shortToast(getContext(), "最多添加4个标签");
            }
        });
        // Renders the current list, which starts empty, so the flow layout has an adapter from the
        // start.
        updateView();
    }

    /**
     * Holds the input field of the latest dialog. The delayed focus task, the text watcher and the
     * add button all read this field, so opening a new dialog replaces what they see.
     */
    EditText editText;

    /**
     * Empty or null input returns without touching the current tags. The text is split on commas
     * with String.split rules: "a,b" gives two tags and trailing empty pieces are dropped, but
     * "a,,b" keeps an empty middle tag.
     */
    public void setNewData(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14139, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String[] split = data.split(",");
        this.data.clear();
        if (split != null) {
            this.data.addAll(Arrays.asList(split));
        }
        updateView();
    }

    /**
     * Unlike the String overload, null clears the tags. The elements are added into this view's
     * own list, so later changes to the caller's list do not show here.
     */
    public void setNewData(List<String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14138, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        updateView();
    }

    /**
     * A new adapter is built on every call, so each chip's delete handler is tied to the position
     * the chip had at this rebuild.
     */
    public void updateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (inflater == null) {
            return;
        }
        TagAdapter adapter = new TagAdapter<String>(data) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 14146, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
                if (proxy.isSupported) {
                    return (View) proxy.result;
                }

                // Passing fl_tag with attachToRoot false gives the chip its parent's layout params
                // but leaves adding it to the flow layout.
                View itemView = inflater.inflate(R.layout.item_edit_tag, fl_tag, false);
                TextView textView = itemView.findViewById(R.id.tv_title);
                textView.setText(s);
                View delete = itemView.findViewById(R.id.iv_delete);
                delete.setOnClickListener((view) -> {
                    if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 14147, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported)
                        return;
                    // The size check guards against a stale position. remove with an int argument
                    // removes by index, and the rebuild that follows renumbers the remaining
                    // chips.
                    if (data.size() > position) {
                        data.remove(position);
                        updateView();
                    }
                });
                return itemView;
            }
        };
        fl_tag.setAdapter(adapter);
    }


    public void showTagDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setEnabled(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        // Showing the dialog needs the activity's support fragment manager, so any other context
        // type returns without opening one.
        if (getContext() != null && !(getContext() instanceof AppCompatActivity)) {
            return;
        }
        HideSoftNiceDialog dialog = HideSoftNiceDialog.init();
        // The dialog keeps this view so it can use its window token to hide the keyboard when it
        // is destroyed.
        dialog.setEditTagView(this);
        dialog.setLayoutId(R.layout.dialog_edit_tag)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        if (PatchProxy.proxy(new Object[]{holder, niceDialog}, this, changeQuickRedirect, false, 14148, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported)
                            return;
                        editText = holder.getView(R.id.et_dialog_tag);
                        // Focus and the soft keyboard are requested 100 ms later rather than
                        // during convertView, and any exception there is ignored.
                        editText.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14149, new Class[0], Void.TYPE).isSupported)
                                    return;
                                try {
                                    editText.setFocusable(true);
                                    editText.setFocusableInTouchMode(true);
                                    editText.requestFocus();
                                    InputMethodManager inputMethodManager = (InputMethodManager)
                                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                } catch (Exception e) {
                                }
                            }
                        }, 100);
                        editText.addTextChangedListener(new TextWatcher() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                                          int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before,
                                                      int count) {
                                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 14150, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                                    return;
                                String text = editText.getText().toString();
                                // Each edit passes through stringFilter; for example, typing "a
                                // b-1" leaves "ab1".
                                String str = stringFilter(text);
                                // Rewriting only when the text changed ends the loop: setText
                                // fires onTextChanged again, and the second pass finds nothing to
                                // change. The cursor is then moved to the end because setText
                                // resets it.
                                if (!text.equals(str))
                                {
                                    editText.setText(str);
                                    editText.setSelection(str.length());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        holder.getView(R.id.tv_dialog_add).setOnClickListener(new OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14151, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The filtered text holds no spaces, so input made only of spaces
                                // or symbols is already empty here and is refused with a toast.
                                if (editText.getText().toString().length() == 0) {
                                    ToastUtils.shortToast(getContext(), "输入不能为空");
                                } else {
                                    // The limit is checked again here; at four tags the dialog
                                    // closes without adding. Duplicate tags are accepted.
                                    if (data.size() < 4) {
                                        data.add(editText.getText().toString());
                                        updateView();
                                    }
                                    niceDialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager());
    }

    private String stringFilter(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 14143, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Keeps ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5 and removes
        // everything else, commas included. So tags added through the dialog never break the comma
        // format of getDataStr.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Joins the tags with commas and no trailing comma: [a, b] gives "a,b", and an empty list
     * gives an empty string. setNewData(String) reads this format back.
     */
    public String getDataStr() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14142, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String str = data.get(i);
            if (i == data.size() - 1) {
                sb.append(str);
            } else {
                sb.append(str);
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * The number of tags currently held, including any loaded past four through setNewData.
     */
    public int getSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14144, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return data.size();
    }

}
