package com.callenix.zuhaowan.ui.order.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The solution step of the complaint flow. TsDecActivity closes it once a complaint is submitted;
 * nothing in the tree opens it or gives it content.
 */
public class TsSolutionActivity extends AppCompatActivity {
}
