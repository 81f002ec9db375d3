/*
 * Displays an image stored at the file path given in the bitmap_path extra and offers a horizontal
 * menu of actions on it. Each menu tap decodes the file again. The first item only confirms the
 * save; the others hand the bitmap to ShareUtil with one platform constant each and report the
 * outcome through a ShareResultListener bound to this activity.
 */
package com.teldato.distribution.module.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DisShareBinding;
import app.mine.ui.ServiceMenuAdapter;
import app.mine.ui.ShareResultListener;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseActivity;

import java.io.File;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public class DisShareActivity extends BaseActivity<DisShareBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("bitmap_path");
        File file = new File(path);
        Glide.with(this).load(file).into(binding.shareImage);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The orientation passed to the constructor is replaced here, so the menu scrolls
        // horizontally.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        ServiceMenuAdapter adapter = new ServiceMenuAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Created before any menu item can be tapped, so every share call below has a listener.
        shareListener = new ShareResultListener(this);
        binding.closeView.setOnClickListener(v ->
                finish()
        );
        // Item 0 only confirms the saved image; the others share it to a platform.
        adapter.listener = position -> {
            // The file is decoded again on each tap rather than kept; positions beyond 4 match no
            // case and do nothing.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            switch (position) {
                case 0:
                    ToastUtils.showToastDuration(DisShareActivity.this, Toast.LENGTH_SHORT, "保存成功~");
                    break;
                case 1:
                    // Menu positions 1 to 4 map to platform constants 3, 4, 1 and 2, in that
                    // order.
                    ShareUtil.shareImage(DisShareActivity.this, 3, bitmap, shareListener);
                    break;
                case 2:
                    ShareUtil.shareImage(DisShareActivity.this, 4, bitmap, shareListener);
                    break;
                case 3:
                    ShareUtil.shareImage(DisShareActivity.this, 1, bitmap, shareListener);
                    break;
                case 4:
                    ShareUtil.shareImage(DisShareActivity.this, 2, bitmap, shareListener);
                    break;
            }
        };
    }

    public ShareListener shareListener;

}
