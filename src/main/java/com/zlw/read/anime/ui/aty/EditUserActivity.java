/*
 * Lets a logged-in user edit nickname, gender, birthday and avatar. onCreate finishes at once for
 * a logged-out user; otherwise initTop wires the toolbar and avatar taps, and initView fills the
 * fields from UserManager's current user and wires the pickers and submit. Profile text is sent
 * through UserManager.editInfo. The avatar goes separately: PhotosHelper takes or picks a photo,
 * onActivityResult reads the cropped image from the external cache, saves a copy and hands it to
 * postAvatar for upload. Both paths post EventEditOk on success, and the toolbar menu offers
 * logout.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.LoadingProgress;
import com.zlw.base.ui.utils.PhotosHelper;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.UserManager;
import com.zlw.read.anime.databinding.ActivityEditUserBinding;
import com.zlw.read.anime.ui.uievent.Event;
import com.zlw.read.anime.ui.widget.WarnDialog;
import com.zlw.read.ui.utils.Click;
import com.zlw.thttp.HttpManager;
import com.zlw.thttp.core.Http;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Keep
public class EditUserActivity extends BaseActivity<BaseViewModel, ActivityEditUserBinding> {

    /**
     * Created on the first name tap and reused; its confirm callback reads the input back from the
     * same instance.
     */
    public WarnDialog dialog;
    /**
     * Created lazily by showDialog; onActivityResult forwards results only while it is set, and
     * onDestroy releases and clears it.
     */
    public PhotosHelper photosHelper;

    private void initTop() {
        setAppBarView(binding.appBar);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_message));
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.text_black_222222));
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The avatar image and its button open the same photo chooser; isFastClick drops rapid
        // repeat taps.
        binding.avatarImage.setOnClickListener(v -> {
            if (Click.isFastClick()) {
                return;
            }
            showDialog();
        });

        binding.btnUserAvatar.setOnClickListener(v -> {
            if (Click.isFastClick()) {
                return;
            }
            showDialog();
        });
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // Lower bound of the birthday range; the upper bound is the current time, read again on
        // each tap, so future dates cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);

        binding.btnBirthday.setOnClickListener(v -> {
            if (Click.isFastClick()) {
                return;
            }
            TimePickerView.Builder builder = new TimePickerView.Builder(EditUserActivity.this, (date, v1) -> {
                // Turns the picked date into text such as 1990-03-05; the darker color marks a
                // real value, as opposed to the gray placeholder.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String time = TimeUtils.date2String(date, format);

                binding.birthdayText.setText(time);
                binding.birthdayText.setTextColor(getResources().getColor(R.color.text_black_404040));
            });

            // Flags are year, month, day, hour, minute, second: only the date wheels show, though
            // labels are still passed for all six.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setCancelColor(getResources().getColor(R.color.text_black_404040));
            builder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
            builder.setSubmitText(getString(R.string.sure));
            builder.setCancelText(getString(R.string.cancel));
            builder.isCyclic(false);
            builder.setOutSideCancelable(true);
            builder.setTitleText(getString(R.string.birthday_picker));

            builder.setRangDate(startDate, Calendar.getInstance());
            builder.setDate(Calendar.getInstance());

            builder.setLabel(getString(R.string.year), getString(R.string.month),
                    getString(R.string.day), getString(R.string.hour),
                    getString(R.string.minute), getString(R.string.second));

            TimePickerView timePickerView = builder.build();
            timePickerView.show();
        });

        // An empty stored birthday shows the select_please placeholder, which submit later
        // compares against to detect that no date was picked.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().birthday)) {
            binding.birthdayText.setText(getResources().getString(R.string.select_please));
            binding.birthdayText.setTextColor(getResources().getColor(R.color.text_gray_919191));
        } else {
            binding.birthdayText.setText(UserManager.getInstance().getUser().birthday);
            binding.birthdayText.setTextColor(getResources().getColor(R.color.text_black_404040));
        }

        // same mapping as on submit: women = 2, male = 1
        int checkedId = UserManager.getInstance().getUser().sex == 2 ?
                R.id.rb_women : R.id.rb_male;
        binding.genderGroup.check(checkedId);

        binding.btnSubmit.setOnClickListener(v -> {
            int sex = binding.genderGroup.getCheckedRadioButtonId() == R.id.rb_women ? 2 : 1;

            // The placeholder string is the only marker of a missing birthday; a picked date
            // replaces it, so a match blocks submission.
            if (getString(R.string.select_please).contentEquals(binding.birthdayText.getText())) {
                ToastUtils.showShort(R.string.pickbirthday);
                return;
            }

            // The trimmed name is what gets sent; a blank or whitespace-only name is rejected.
            String name = binding.nameText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.pickname);
                return;
            }

            // Sex goes as the string "1" or "2", and the birthday as the displayed yyyy-MM-dd
            // text. Each result passes through Http::handleResult before UserManager's user
            // consumer gets it. Any error shows its message and keeps the screen open; completion
            // toasts, posts EventEditOk and closes the screen.
            UserManager.getInstance().editInfo(name, "" + sex, binding.birthdayText.getText().toString())
                    .map(Http::handleResult)
                    .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                    .subscribe(UserManager.getInstance().getUserConsumer(), e -> ToastUtils.showShort(e.getMessage()), () -> {
                        ToastUtils.showShort(R.string.commit_ok);
                        EventBus.getDefault().post(new Event.EventEditOk());
                        finish();
                    });
        });

        binding.btnName.setOnClickListener(v -> {
            if (dialog == null) {
                dialog = new WarnDialog(v.getContext());
            }

            // Cancel only dismisses; confirm copies the dialog's input into nameText, which is
            // what submit sends.
            dialog.showInput(getString(R.string.edit_name), getString(R.string.nick_name),
                    v1 -> dialog.dismiss(),
                    v2 -> {
                        binding.nameText.setText(dialog.getInputText());
                        dialog.dismiss();
                    });
        });

        binding.nameText.setText(UserManager.getInstance().getUser().nick);

        // Picasso loads the stored avatar with the default portrait both while loading and on
        // failure; with no avatar, the same drawable is set directly.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().avatar)) {
            RequestCreator creator = HttpManager.getInstance().loadImage(UserManager.getInstance().getUser().avatar);
            creator.placeholder(getResources().getDrawable(R.mipmap.portrait_login));
            creator.error(getResources().getDrawable(R.mipmap.portrait_login));
            creator.into(binding.avatarImage);
        } else {
            binding.avatarImage.setImageResource(R.mipmap.portrait_login);
        }
    }

    /**
     * Every outcome (success, error or completion) dismisses the loading spinner shown in
     * onActivityResult and deletes the uploaded file. On success the returned user goes to
     * UserManager's consumer and EventEditOk is posted.
     */
    @SuppressLint("CheckResult")
    private void postAvatar(File file) {
        UserManager.getInstance().editAvatar(file)
                .map(Http::handleResult)
                .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                .subscribe(user -> {
                    LoadingProgress.dismiss();
                    UserManager.getInstance().getUserConsumer().accept(user);

                    EventBus.getDefault().post(new Event.EventEditOk());
                    file.delete();
                }, e -> {
                    LoadingProgress.dismiss();
                    ToastUtils.showShort(e.getMessage());
                    file.delete();
                }, () -> {
                    LoadingProgress.dismiss();
                    file.delete();
                });
    }

    /**
     * The helper is built once; its first click action calls takePhoto and its second pickPhoto.
     */
    private void showDialog() {
        if (photosHelper == null) {
            photosHelper = new PhotosHelper(this, v -> photosHelper.takePhoto(this),
                    v1 -> photosHelper.pickPhoto(this));
        }
        photosHelper.show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return early, so neither the helper nor
        // super.onActivityResult sees them.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The helper gets the result before the crop request reads the image from the external
        // cache.
        if (photosHelper != null) {
            photosHelper.dismiss();
            photosHelper.onActivityResult(this, requestCode, resultCode, data);
        }

        if (requestCode == PhotosHelper.REQUEST_CROP) {

            // The crop result is expected at avatar.jpg in the external cache; checkTemp.jpg is
            // deleted along with it once the copy is saved.
            File tempFile = new File(getExternalCacheDir() + "/checkTemp.jpg");
            final File file = new File(getExternalCacheDir() + "/avatar.jpg");

            // The Uri for the cache file comes from AndPermission; try-with-resources closes the
            // stream after the bitmap is decoded and shown.
            Uri imageUri = AndPermission.getFileUri(this, file);
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                binding.avatarImage.setImageBitmap(bitmap);
                LoadingProgress.show(this, true);

                // Saves the decoded bitmap to avatar1.jpg, deletes the crop and temp files, and
                // emits one item. The subscriber rebuilds the same avatar1.jpg path and uploads
                // it, so the two paths must stay equal. A failure here dismisses the spinner and
                // shows a generic error.
                Observable.create(emitter -> {
                    File savedAvatar = new File(getExternalCacheDir() + "/avatar1.jpg");
                    PhotosHelper.saveBitmap(bitmap, savedAvatar);
                    file.delete();
                    tempFile.delete();
                    emitter.onNext(new Object());
                }).compose(RxUtils.bindLifecycle(bindToLifecycle()))
                        .subscribe(o -> {
                            File savedAvatar = new File(getExternalCacheDir() + "/avatar1.jpg");
                            postAvatar(savedAvatar);
                        }, throwable -> {
                            LoadingProgress.dismiss();
                            ToastUtils.showShort(R.string.system_error);
                        });
            } catch (Exception e) {
                // If opening or decoding fails, the error is only printed and no upload starts.
                e.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);

        // Returning here skips initTop and initView, so no listeners are wired on a screen that is
        // already finishing.
        if (!UserManager.getInstance().isLoggedIn(UserManager.getInstance().getUser())) {
            ToastUtils.showShort(R.string.please_login);
            finish();
            return;
        }

        initTop();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_search is the reused menu item retitled logout. The returned message is always
        // shown; only code 1 posts EventLogout and closes the screen. Every item returns true,
        // handled or not.
        if (item.getItemId() == R.id.action_search) {
            UserManager.getInstance().logout((code, msg) -> {
                ToastUtils.showShort(msg);
                if (code == 1) {
                    EventBus.getDefault().post(new Event.EventLogout());
                    finish();
                }
            });
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses menu_change's action_search item as the logout entry, retitled and made visible.
        getMenuInflater().inflate(R.menu.menu_change, menu);
        menu.findItem(R.id.action_search).setTitle(R.string.logout);
        menu.findItem(R.id.action_search).setVisible(true);
        // Keeps logout in the toolbar.
        menu.findItem(R.id.action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The null check covers screens that never opened the chooser, including a logged-out user
        // who finished in onCreate.
        super.onDestroy();
        if (photosHelper == null) {
            return;
        }

        photosHelper.release();
        photosHelper = null;
    }
}
