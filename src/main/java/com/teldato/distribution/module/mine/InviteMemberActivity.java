/*
 * Builds a shareable invite poster for the member code passed in the intent. InviteViewModel
 * fetches the poster data, and the background image is then loaded. After the container's next
 * layout pass, the store name, content text and a base64 QR image are positioned as fractions of
 * the container's measured size. The toolbar download icon requests storage permissions, draws the
 * container into a bitmap, writes it to a fixed file under DCIM and hands the path to
 * InviteShareCallback. The subscription from that request is disposed in onDestroy.
 */
package com.teldato.distribution.module.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityInviteBinding;
import app.mine.ui.InviteShareCallback;
import app.util.ToastUtils;
import viewmodel.mine.InviteViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.http.RxDisposeManager;
import com.teldato.distribution.util.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InviteMemberActivity extends BaseToolBarActivity<ActivityInviteBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.txt_title_invite));
        String memberCode = getIntent().getStringExtra("member_code");
        InviteViewModel viewModel = ViewModelProviders.of(this).get(InviteViewModel.class);
        showLoading();
        // The request starts before the observers are attached; LiveData gives the latest value to
        // an observer once it becomes active, so a result posted in between still arrives.
        viewModel.invite(this, memberCode);
        viewModel.inviteResult.observe(this, inviteEntity -> {
            hideLoading();
            if (inviteEntity != null) {
                // SOURCE caching keeps the original download on disk; the bundled poster drawable
                // is shown while loading and on failure.
                Glide.with(this).load(inviteEntity.getBackImgUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        error(R.drawable.bg_invite_poster).placeholder(R.drawable.bg_invite_poster).into(binding.secondImage);
                // Texts and QR code are placed relative to the poster's measured size.
                binding.secondContainer.getViewTreeObserver().addOnGlobalLayoutListener(posterLayoutListener = () -> {
                    // Runs once: the layout params set below start another layout pass, which
                    // would call this again on every pass.
                    binding.secondContainer.getViewTreeObserver().removeOnGlobalLayoutListener(posterLayoutListener);
                    RelativeLayout.LayoutParams secondLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are fractions of a 357 by 603 reference poster. At that size this
                    // top margin is 0.3432836 × 603 = 207 px, the content label sits at 236 px,
                    // and its side margins are 0.184 × 357 ≈ 65 px.
                    secondLabelParams.topMargin = (int) (binding.secondContainer.getHeight() * 0.3432836F);
                    secondLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.secondLabel.setLayoutParams(secondLabelParams);
                    binding.secondLabel.setText(inviteEntity.getStoreName());
                    RelativeLayout.LayoutParams firstLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    firstLabelParams.topMargin = (int) (binding.secondContainer.getHeight() * 0.39137647F);
                    firstLabelParams.leftMargin = (int) (binding.secondContainer.getWidth() * 0.184F);
                    firstLabelParams.rightMargin = (int) (binding.secondContainer.getWidth() * 0.184F);
                    firstLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.firstLabel.setLayoutParams(firstLabelParams);
                    binding.firstLabel.setText(inviteEntity.getContent());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The QR image keeps 96 of 603 in height and 90 of 357 in width. On a 714 by
                    // 1206 container it becomes 180 wide and 192 high, with a top margin of 714 +
                    // 15 = 729.
                    params.height = (int) (binding.secondContainer.getHeight() / 603F * 96);
                    params.width = (int) (binding.secondContainer.getWidth() / 357F * 90);
                    params.topMargin = (int) (binding.secondContainer.getHeight() * 0.5920398F) + 15;
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.firstImage.setLayoutParams(params);
                    // The code image arrives as base64 data after the first comma.
                    String codeData = inviteEntity.getzCodeUrl().split(",")[1];
                    byte[] bmpByte = Base64.decode(codeData, Base64.DEFAULT);
                    // decodeByteArray returns null when the bytes do not form an image, which
                    // leaves the view with no bitmap.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bmpByte, 0, bmpByte.length);
                    binding.firstImage.setImageBitmap(bitmap);
                });
            }
        });
        viewModel.inviteError.observe(this, throwable -> {
            if (throwable != null) {
                hideLoading();
                ToastUtils.showToastDuration(InviteMemberActivity.this, Toast.LENGTH_SHORT, throwable.getMessage());
            }
        });
        setRightIcon(R.drawable.icon_download, v -> {
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The subscriber receives a boolean from PermissionUtil; when it is false nothing is
            // saved and no message is shown here.
            disposable = Observable.just(perms)
                    .compose(PermissionUtil.INS.ensure(this, perms))
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            try {
                                // The capture uses the container as currently drawn, so the texts
                                // and QR image appear in it only once the layout listener has run.
                                saveBitmap(captureView(binding.secondContainer), new InviteShareCallback(InviteMemberActivity.this));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxDisposeManager.dispose(disposable);
    }

    public Disposable disposable;
    public ViewTreeObserver.OnGlobalLayoutListener posterLayoutListener;

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen leaves firstContainer hidden.
        if (binding.firstContainer.getVisibility() == View.VISIBLE) {
            binding.firstContainer.setVisibility(View.GONE);
        }
    }

    public Bitmap captureView(View view) {
        // Needs a laid-out view, because createBitmap rejects a zero width or height. ARGB_8888
        // uses four bytes per pixel, so a 714 by 1206 container takes about 3.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public final void saveBitmap(Bitmap bitmap, ShareCallback callback) throws IOException {
        String root;
        // One device brand keeps the file inside its camera folder and the others use DCIM
        // directly. Either way the base name is fixed and gets a .jpg suffix.
        if (Build.BRAND.equals("Xiaomi")) {
            root = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/distribution_share";
        } else {
            root = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + "distribution_share";
        }
        File file = new File(root + ".jpg");
        // Deleting first means each save replaces the single poster file rather than adding a new
        // one.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // The stream is flushed and closed, and the callback and media scan are triggered,
            // only when compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)) {
                stream.flush();
                stream.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                ((InviteShareCallback) callback).onBitmapSaved(file.getPath());
                // The media scan broadcast lets gallery apps index the new file.
                sendBroadcast(intent);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToastDuration(((InviteShareCallback) callback).activity, Toast.LENGTH_SHORT, e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToastDuration(((InviteShareCallback) callback).activity, Toast.LENGTH_SHORT, e.getMessage());
        }
    }

    // Receiver of the saved image; implemented by InviteShareCallback.
    public interface ShareCallback {
        void onBitmapSaved(String res);
    }
}
