/*
 * A card-styled dialog that puts the given text into txt_desc. It closes on its close button or on
 * a tap outside the card.
 */
package com.zlw.read.anime.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zlw.read.anime.R;

/**
 * 金币规则Dialog: shows the coin rules text of the pay config.
 */
public class GoldRuleDialog extends Dialog {

    public GoldRuleDialog(Context context, String text) {
        super(context, R.style.dialog_card);
        setContentView(R.layout.dialog_gold_rule);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.txt_desc)).setText(text);
        findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
    }
}
