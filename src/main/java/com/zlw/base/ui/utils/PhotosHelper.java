/*
 * Builds a two-item dialog for camera or gallery and drives a pick-then-crop flow. The callers'
 * click listeners are expected to call takePhoto or pickPhoto; the host activity forwards its
 * results to onActivityResult, which starts a square crop written to a file in the external cache.
 * release dismisses and drops the dialog, so show and dismiss must not be called after it.
 */
package com.zlw.base.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.permission.AndPermission;
import com.zlw.base.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera or gallery chooser for an avatar. The photo taken goes to externalCache/checkTemp.jpg;
 * either image is then cropped square into externalCache/avatar.jpg, which comes back to the
 * activity under request code 3.
 */
public class PhotosHelper {

    /**
     * Request codes for startActivityForResult; a REQUEST_CROP result is left to the host, since
     * onActivityResult here handles only camera and gallery.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 3;

    public Dialog dialog;

    public PhotosHelper(Activity activity, View.OnClickListener camera, View.OnClickListener gallery) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(item(activity, R.string.take_photo, camera));
        layout.addView(item(activity, R.string.pick_photo, gallery));
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
    }

    private static TextView item(Activity activity, int text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        item.setText(text);
        // Padding in raw pixels, not dp.
        item.setPadding(48, 36, 48, 36);
        item.setOnClickListener(listener);
        return item;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void release() {
        dismiss();
        dialog = null;
    }

    public void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into checkTemp.jpg; onActivityResult rebuilds the same uri to crop it,
        // so both file names must match.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(activity, new File(activity.getExternalCacheDir(), "checkTemp.jpg")));
        // Lets the camera app write through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickPhoto(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, as are gallery results without an image uri.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            crop(activity, AndPermission.getFileUri(activity, new File(activity.getExternalCacheDir(), "checkTemp.jpg")));
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            crop(activity, data.getData());
        }
    }

    private void crop(Activity activity, Uri image) {
        // Crop settings: aspect 1:1 and a 300 by 300 pixel output, written to avatar.jpg rather
        // than returned inline because return-data is false.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(image, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(activity, new File(activity.getExternalCacheDir(), "avatar.jpg")));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop app must read the source uri and write the output uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the stream closes even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
