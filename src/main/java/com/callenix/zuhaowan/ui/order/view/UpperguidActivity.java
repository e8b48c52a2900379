/*
 * Shows a full-screen guide made of three images that the user steps through. Each tap on the next
 * text raises a step counter, swaps the image and changes which texts are visible. The replay text
 * goes back to the first image, and the finish text closes the activity. During setup it stores a
 * flag in the private preferences and reads a picture list and a type from the launching intent.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.UpperGuidAdapter;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.List;

public class UpperguidActivity extends Activity {
    private int guidetype;
    private TextView nextText;
    private TextView okgameText;
    private TextView relookText;
    /**
     * Starts at 0 for the first image. The next handler raises it and the replay handler sets it
     * back to 0.
     */
    private int currentstep = 0;
    private UpperGuidAdapter upperGuidAdapter;
    private ImageView img;


    private List<String> listPic;


    private Context context;




    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upperguid);
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The factor of 1 sizes the window to the full pixel size of the default display, so the
        // guide fills the screen.
        lp.height = (int) (d.getHeight() * 1);
        lp.width = (int) (d.getWidth() * 1);// 宽度设置为屏幕
        getWindow().setAttributes(lp);

        initViews();
    }

    public void initViews() {
        // The flag is written as soon as the guide opens, so it is set even if the user leaves
        // before the last step.
        SpUtil.putPrivateValue("spnameuser", "ksguid", true);
        listPic = ((List<String>) this.getIntent().getSerializableExtra("listPic"));
        guidetype = getIntent().getIntExtra("type",0);
        context = this;
        nextText = (TextView)findViewById(R.id.tv_next);
        okgameText = (TextView)findViewById(R.id.tv_okgame);
        relookText = (TextView)findViewById(R.id.tv_relook);
        img = (ImageView)findViewById(R.id.splash_img);

        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentstep++;
                // Step 1 shows the second image and reveals replay. Step 2 shows the third image
                // and swaps next for the finish text, so the counter cannot pass 2.
                if(currentstep==1) {

                    DFImage.getInstance().display(img, R.mipmap.shguid2);
                    relookText.setVisibility(View.VISIBLE);

                }else if(currentstep==2){
                    DFImage.getInstance().display(img, R.mipmap.shguid3);
                    nextText.setVisibility(View.GONE);
                    okgameText.setVisibility(View.VISIBLE);
                    relookText.setVisibility(View.VISIBLE);
                }
            }
        });

        okgameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpperguidActivity.this.finish();

            }
        });

        relookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the counter back to 0 lets the next text walk through the same two steps
                // again.
                currentstep = 0;
                DFImage.getInstance().display(img, R.mipmap.shguid1);
                nextText.setVisibility(View.VISIBLE);
                okgameText.setVisibility(View.GONE);
                relookText.setVisibility(View.GONE);

            }
        });
    }







}
