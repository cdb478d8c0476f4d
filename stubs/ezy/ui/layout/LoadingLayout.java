/*
 * Stand-in for the ezy LoadingLayout (czy1121 loadinglayout, not served): shows its content, or
 * instead a loading, empty or error view (layouts _loading_layout_*), with the texts and the retry
 * listener set on it.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout._loading_layout_loading, this, false);
        emptyView = inflater.inflate(R.layout._loading_layout_empty, this, false);
        errorView = inflater.inflate(R.layout._loading_layout_error, this, false);
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            view.setVisibility(GONE);
            addView(view);
        }
    }

    /** Puts the view inside a new LoadingLayout, in the view's place. */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(layout, index, view.getLayoutParams());
        }
        layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean state = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility(child == shown || (shown == null && !state) ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    public LoadingLayout setEmptyText(String text) {
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText(text);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        ((TextView) errorView.findViewById(R.id.error_text)).setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        errorView.findViewById(R.id.retry_button).setOnClickListener(listener);
        return this;
    }
}
