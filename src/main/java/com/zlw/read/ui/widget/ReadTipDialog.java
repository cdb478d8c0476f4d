package com.zlw.read.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zlw.anime.data.ChapterJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.read.ui.style.R;

/**
 * The notice a chapter carries before it is read; it can be turned off for the whole comic.
 */
public class ReadTipDialog extends Dialog {

    private final TextView titleText;
    private final TextView descText;
    private final CheckBox noTipBox;
    private final TextView confirmButton;
    private int comicId;
    /** The chapter of the tip shown last, which the confirm button opens. */
    public int chapterId;

    public ReadTipDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        setContentView(R.layout.dialog_read_tip);
        titleText = findViewById(R.id.tip_title);
        descText = findViewById(R.id.tip_desc);
        noTipBox = findViewById(R.id.tip_no_more);
        confirmButton = findViewById(R.id.tip_confirm);
        confirmButton.setOnClickListener(v -> {
            if (noTipBox.isChecked()) {
                CdbHelper.getInstance().setComicNoTip(comicId, true);
            }
            onConfirm.onClick(v);
        });
    }

    public void showTip(int comicId, ChapterJson chapter) {
        this.comicId = comicId;
        this.chapterId = chapter.id;
        titleText.setText(chapter.tips.title);
        descText.setText(chapter.tips.desc);
        confirmButton.setText(chapter.tips.button);
        noTipBox.setChecked(false);
        show();
    }
}
