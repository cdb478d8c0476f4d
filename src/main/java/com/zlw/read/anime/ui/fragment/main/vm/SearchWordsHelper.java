/*
 * setWords clears the container and adds one padded TextView per word, each with a click handler
 * that holds its own index. The handler looks up the listener at click time, so the listener can
 * be set before or after setWords.
 */
package com.zlw.read.anime.ui.fragment.main.vm;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows words as rows of a container; a tap on a row gives the listener the word's position.
 */
public class SearchWordsHelper {
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setWords(ViewGroup container, List<String> words) {
        container.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            // A final copy per pass, because the lambda can't capture the changing loop variable
            // i.
            final int position = i;
            TextView word = new TextView(container.getContext());
            word.setText(words.get(i));
            // 24 pixels above and below each word, and none at the sides.
            word.setPadding(0, 24, 0, 24);
            word.setOnClickListener(v -> {
                // Taps made before a listener is set are dropped.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            container.addView(word);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
