package com.callenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Alert dialog with a title, a message, an optional link line ("goto") and a left and a right
 * button, built in code. Its size is a fraction of the screen. Colours are colour resource ids.
 */
public class MDAlertDialog extends Dialog {

    private final Builder builder;

    private MDAlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView());
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = builder.context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = builder.width > 0 ? (int) (dm.widthPixels * builder.width) : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = builder.height > 0 ? (int) (dm.heightPixels * builder.height) : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    private View createView() {
        Context context = builder.context;
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        title.setTextColor(color(builder.titleTextColor, Color.BLACK));
        title.setPadding(pad, pad, pad, 0);
        title.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The message takes the room left between the title and the buttons.
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        body.setPadding(pad, pad / 2, pad, pad / 2);
        TextView content = new TextView(context);
        content.setText(builder.contentText);
        content.setGravity(Gravity.CENTER);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        content.setTextColor(color(builder.contentTextColor, Color.DKGRAY));
        body.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(builder.gotoContentText)) {
            TextView gotoView = new TextView(context);
            gotoView.setText(builder.gotoContentText);
            gotoView.setGravity(Gravity.CENTER);
            gotoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.gotoContentTextSize);
            gotoView.setTextColor(color(builder.gotoContentTextColor, Color.BLUE));
            gotoView.setPadding(0, dp(4), 0, 0);
            gotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.listener != null) {
                        builder.listener.clickGotoButton(MDAlertDialog.this, v);
                    }
                }
            });
            body.addView(gotoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams bodyLp = builder.height > 0
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(body, bodyLp);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = button(builder.leftButtonText, builder.leftButtonTextColor);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.clickLeftButton(MDAlertDialog.this, v);
                }
            }
        });
        TextView right = button(builder.rightButtonText, builder.rightButtonTextColor);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.clickRightButton(MDAlertDialog.this, v);
                }
            }
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, dp(44), 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(right, new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(CharSequence text, int colorRes) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.buttonTextSize);
        tv.setTextColor(color(colorRes, Color.BLACK));
        return tv;
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(builder.context, colorRes) : fallback;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private float height;
        private float width;
        private boolean titleVisible = true;
        private String titleText = "";
        private int titleTextColor;
        private int titleTextSize = 16;
        private String contentText = "";
        private int contentTextColor;
        private int contentTextSize = 14;
        private String gotoContentText;
        private int gotoContentTextColor;
        private int gotoContentTextSize = 14;
        private String leftButtonText = "取消";
        private int leftButtonTextColor;
        private String rightButtonText = "确定";
        private int rightButtonTextColor;
        private int buttonTextSize = 14;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog> listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Fraction of the screen height, e.g. 0.21f. */
        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        /** Fraction of the screen width, e.g. 0.7f. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setGotoContentText(String gotoContentText) {
            this.gotoContentText = gotoContentText;
            return this;
        }

        public Builder setGotoContentTextColor(int gotoContentTextColor) {
            this.gotoContentTextColor = gotoContentTextColor;
            return this;
        }

        public Builder setGotoContentTextSize(int gotoContentTextSize) {
            this.gotoContentTextSize = gotoContentTextSize;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonTextColor(int leftButtonTextColor) {
            this.leftButtonTextColor = leftButtonTextColor;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }

        public Builder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog> listener) {
            this.listener = listener;
            return this;
        }

        public MDAlertDialog build() {
            return new MDAlertDialog(this);
        }
    }
}
