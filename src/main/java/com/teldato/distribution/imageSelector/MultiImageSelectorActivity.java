/*
 * Hosts an image-picker grid fragment and keeps the list of picked file paths, returning it as the
 * "select_result" string-list extra with RESULT_OK. Options arrive as intent extras and are passed
 * to the fragment in an argument bundle on first creation only. The fragment's callbacks add or
 * remove paths and refresh a "done (n)" counter. The counter's click, a camera capture or a
 * preview ends the activity with the list. The list is saved in instance state and read back after
 * a recreation, so the counter and the result survive it.
 */
package com.teldato.distribution.imageSelector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding2.ImageselectorActivityDefaultBinding;
import app.imageselector.ConfirmClickListener;
import app.imageselector.MultiImageSelectorFragment;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择
 *
 */
public class MultiImageSelectorActivity extends BaseToolBarActivity<ImageselectorActivityDefaultBinding> implements MultiImageSelectorFragment.Callback {

    public TextView countTextView;
    /**
     * Upper limit forwarded to the fragment; 18 applies when the caller passes no
     * "max_select_count" extra.
     */
    public int maxSelectCount = 18;
    public ArrayList<String> selectedPaths = new ArrayList<>(); //所有已选的照片地址

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("max_select_count", 18);
        // mode 1 allows selecting several images
        final int mode = intent.getIntExtra("select_count_mode", 1);
        final boolean isShow = intent.getBooleanExtra("show_camera", true);
        final boolean isCamera = intent.getBooleanExtra("open_camera", false);
        if (savedInstanceState != null) {
            // After a recreation the selection goes on from the saved one, as the restored grid's does.
            selectedPaths = savedInstanceState.getStringArrayList("default_list");
        } else if (mode == 1 && intent.hasExtra("default_list")) {
            selectedPaths = intent.getStringArrayListExtra("default_list");
        }
        setToolbarTitle(R.string.tip_image_selector);
        countTextView = getRightTextView();

        // The counter, which doubles as the confirm button, exists only in multi mode; single mode
        // finishes through the capture or preview callbacks instead.
        if (mode == 1) {
            updateCountText(selectedPaths);
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setOnClickListener(new ConfirmClickListener(this));
        } else {
            countTextView.setVisibility(View.GONE);
        }

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // here would put a second grid in R.id.image_grid.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", maxSelectCount);
            bundle.putInt("select_count_mode", mode);
            bundle.putBoolean("show_camera", isShow);
            bundle.putBoolean("open_camera", isCamera);
            bundle.putStringArrayList("default_list", selectedPaths);
            Fragment imageSelectorFragment = Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, imageSelectorFragment)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a rotation keeps both the counter and the eventual result.
        outState.putStringArrayList("default_list", selectedPaths);
    }

    @Override
    public int getLayoutId() {
        return R.layout.imageselector_activity_default;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up button returns RESULT_CANCELED, which drops whatever was picked.
        if (itemId == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageSelected(String name) {
        // The contains check keeps paths distinct, so the counter shows distinct images.
        if (!selectedPaths.contains(name)) {
            selectedPaths.add(name);
        }

        updateCountText(selectedPaths);
    }

    /**
     * Null or empty lists count as 0; a list of three paths gives the done label followed by "
     * (3)".
     */
    public final void updateCountText(ArrayList<String> list) {
        int count = 0;
        if (list != null && list.size() > 0) {
            count = list.size();
        }
        String text = getResources().getString(R.string.mis_action_done) + " (" + count + ")";
        countTextView.setText(text);
    }

    @Override
    public void onImageUnselected(String path) {
        // Unselecting a path that was never recorded changes nothing but still refreshes the
        // counter.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }

        updateCountText(selectedPaths);
    }

    @Override
    public void onCameraImageCaptured(File file) {
        // With a null file the activity finishes without setting a result here.
        if (file != null) {
            //发广播通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Intent data = new Intent();
            // The fresh capture is appended after any earlier picks, so all of them are returned
            // together.
            selectedPaths.add(file.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onImagePreview(String file) {
        //预览时即选中
        Intent data = new Intent();
        // The previewed path is appended straight after the earlier picks and returned at once,
        // with no contains check here.
        selectedPaths.add(file);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);

        finish();
    }
    

    /**
     * Static wrapper that delegates to returnSelectedPaths on the given activity.
     */
    public static void finishSelection(MultiImageSelectorActivity context) {
        context.returnSelectedPaths();
    }

    /**
     * 返回已选的所有路径
     */
    public final void returnSelectedPaths() {
        // The same list the counter reflects is sent back, then the activity ends.
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }
    
    
}
