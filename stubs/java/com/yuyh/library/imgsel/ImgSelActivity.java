// Stand-in for ImageSelector (com.yuyh.library.imgsel), not served by any registry: only the
// members the app calls. The picker screen, built in code: a grid of the device's pictures from
// MediaStore (newest first), with a camera cell first when the config asks for it. The chosen file
// paths come back in the "result" extra (INTENT_RESULT) with RESULT_OK.
package com.yuyh.library.imgsel;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.common.Constant;

import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends Activity {

    public static final String INTENT_RESULT = "result";

    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_CAMERA = 2;

    /** The config of the screen being opened; an Intent cannot carry the loader. */
    private static ImgSelConfig sConfig;

    private ImgSelConfig config;
    private final List<String> images = new ArrayList<>();
    private GridAdapter adapter;
    private TextView btnConfirm;
    private Uri cameraUri;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    public static void startActivity(androidx.fragment.app.Fragment fragment, ImgSelConfig config, int requestCode) {
        sConfig = config;
        fragment.startActivityForResult(new Intent(fragment.getContext(), ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = sConfig;
        if (config == null) {
            finish();
            return;
        }
        if (!config.rememberSelected) {
            Constant.imageList.clear();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        setContentView(buildContent());
        updateConfirm();
        String permission = readPermission();
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "没有使用相机的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setPadding(dp(8), 0, dp(8), 0);
        ImageView back = new ImageView(this);
        if (config.backResId != 0) {
            back.setImageResource(config.backResId);
        }
        back.setPadding(dp(8), dp(8), dp(8), dp(8));
        back.setOnClickListener(v -> finish());
        bar.addView(back, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnConfirm = new TextView(this);
        btnConfirm.setTextColor(config.btnTextColor);
        btnConfirm.setTextSize(14);
        btnConfirm.setGravity(Gravity.CENTER);
        btnConfirm.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(config.btnBgColor);
        btnBg.setCornerRadius(dp(3));
        btnConfirm.setBackground(btnBg);
        btnConfirm.setOnClickListener(v -> {
            if (!Constant.imageList.isEmpty()) {
                returnResult(new ArrayList<>(Constant.imageList));
            }
        });
        btnConfirm.setVisibility(config.multiSelect ? View.VISIBLE : View.INVISIBLE);
        bar.addView(btnConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void updateConfirm() {
        btnConfirm.setText("确定(" + Constant.imageList.size() + "/" + config.maxNum + ")");
    }

    private void loadImages() {
        new Thread(() -> {
            List<String> found = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Images.Media.SIZE + ">?", new String[]{"0"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                if (c != null) {
                    while (c.moveToNext()) {
                        String path = c.getString(0);
                        if (path != null) {
                            found.add(path);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                images.clear();
                images.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void onCellClick(int position) {
        if (config.needCamera && position == 0) {
            openCamera();
            return;
        }
        String path = images.get(config.needCamera ? position - 1 : position);
        if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            returnResult(one);
            return;
        }
        toggle(path);
    }

    private boolean toggle(String path) {
        if (Constant.imageList.contains(path)) {
            Constant.imageList.remove(path);
        } else if (Constant.imageList.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Constant.imageList.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
        return true;
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (cameraUri == null) {
            Toast.makeText(this, "无法创建图片文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            // The app declares CAMERA and it is not granted yet: ask, then open again.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } catch (Exception e) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        Uri uri = cameraUri;
        cameraUri = null;
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(uri, null, null);
            return;
        }
        String path = null;
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                path = c.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (path == null) {
            return;
        }
        if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            returnResult(one);
            return;
        }
        images.add(0, path);
        toggle(path);
    }

    private void returnResult(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENT_RESULT, paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && sConfig == config) {
            sConfig = null;
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (config.needCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context ctx = parent.getContext();
            int size = parent.getWidth() > 0 ? (parent.getWidth() - dp(4)) / 3 : dp(110);
            Cell cell = convertView instanceof Cell ? (Cell) convertView : new Cell(ctx);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (config.needCamera && position == 0) {
                cell.image.setImageResource(android.R.drawable.ic_menu_camera);
                cell.image.setScaleType(ImageView.ScaleType.CENTER);
                cell.image.setBackgroundColor(0xFF333333);
                cell.check.setVisibility(View.GONE);
                return cell;
            }
            String path = images.get(config.needCamera ? position - 1 : position);
            cell.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.image.setBackgroundColor(Color.DKGRAY);
            cell.image.setImageDrawable(null);
            if (config.loader != null) {
                config.loader.displayImage(ctx, path, cell.image);
            }
            if (config.multiSelect) {
                cell.check.setVisibility(View.VISIBLE);
                boolean selected = Constant.imageList.contains(path);
                cell.check.setText(selected ? "\u2713" : "");
                ((GradientDrawable) cell.check.getBackground()).setColor(selected ? 0xFF1AAD19 : 0x66000000);
                cell.check.setOnClickListener(v -> toggle(path));
            } else {
                cell.check.setVisibility(View.GONE);
            }
            return cell;
        }
    }

    private class Cell extends FrameLayout {
        final ImageView image;
        final TextView check;

        Cell(Context context) {
            super(context);
            image = new ImageView(context);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            check.setTextSize(14);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(dp(1), Color.WHITE);
            check.setBackground(circle);
            LayoutParams lp = new LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END);
            lp.setMargins(0, dp(4), dp(4), 0);
            addView(check, lp);
        }
    }
}
