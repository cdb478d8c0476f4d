/*
 * Runs the search screen: a debounced text box that shows live results in a grid, a row of up to
 * four random hot keywords from the cached config, and the saved search history. onCreate sets up
 * the text watcher, the hot keywords and the history, and creates the result adapter last. The
 * watcher only queries after a 500 ms delay, by which time the adapter exists. Tapping a hot
 * keyword or a history entry opens the detail page for that comic id.
 */
package com.zlw.read.anime.ui.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zlw.anime.data.ConfigJson;
import com.zlw.anime.db.CdbHelper;
import com.zlw.anime.db.SearchHistory;
import com.zlw.base.ui.aty.BaseActivity;
import com.zlw.base.ui.utils.RxUtils;
import com.zlw.base.ui.utils.StatManage;
import com.zlw.base.ui.vm.BaseViewModel;
import com.zlw.read.anime.R;
import com.zlw.read.anime.data.Cache;
import com.zlw.read.anime.data.DataConsole;
import com.zlw.read.anime.data.http.HttpErrorHandle;
import com.zlw.read.anime.databinding.ActivitySearchBinding;
import com.zlw.read.anime.ui.fragment.main.vm.SearchWordsHelper;
import com.zlw.read.ui.adapter.AnimeAdapter;
import com.zlw.thttp.ApiManager;
import com.zlw.thttp.data.Data;
import com.zlw.thttp.data.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class SearchAty extends BaseActivity<BaseViewModel, ActivitySearchBinding> {
    /**
     * Created with the looper of the thread that constructs the activity, so the delayed checks
     * run on that thread.
     */
    public Handler handler = new Handler();
    public SearchWordsHelper historyHelper;
    public SearchWordsHelper hotsHelper;
    /**
     * The time of the most recent text change, which each delayed check compares against.
     */
    public long time;
    public AnimeAdapter adapter;

    @SuppressLint("CheckResult")
    private void doPreQuery(final String text) {
        ApiManager.request(DataConsole.searchApi, text, "0")
                .compose(RxUtils.bindLifecycle(bindToLifecycle()))
                .subscribe(object -> {
                    // Only Data results update the grid; any other result type leaves the list
                    // unchanged.
                    if (object instanceof Data) {
                        Data dataColumn = (Data) object;
                        // Results replace the list instead of being appended; a null or empty list
                        // hides the grid after it has been cleared.
                        adapter.clear();
                        adapter.addItems(dataColumn.list);
                        binding.resultRecycler.setVisibility(View.VISIBLE);
                        if (dataColumn.list == null || dataColumn.list.size() <= 0) {
                            binding.resultRecycler.setVisibility(View.GONE);
                        }
                    }
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                    HttpErrorHandle.handleError(e);
                });
    }

    private void initSearchResultRlv() {
        adapter = new AnimeAdapter();
        // A grid 12 units wide in which each item spans its own weight. For example, weight 4 puts
        // three items in a row and weight 12 fills the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 12);
        // This lookup is replaced below before the adapter is set, so only the weight-based lookup
        // takes effect.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 12;
            }
        });
        binding.resultRecycler.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the item list, and entries that are not Item, take the full row
                // of 12.
                return position < adapter.items.size() && adapter.items.get(position) instanceof Item ? ((Item) adapter.items.get(position)).weight : 12;
            }
        });
        binding.resultRecycler.setAdapter(adapter);
    }

    private void initView() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入停止 500ms 后才进行预搜索
                time = System.currentTimeMillis();
                handler.postDelayed(() -> {
                    if (System.currentTimeMillis() - time >= 500) {
                        if (binding != null) {
                            String text = binding.searchEdit.getText().toString().trim();

                            // Empty or whitespace-only text hides the results instead of querying.
                            if (TextUtils.isEmpty(text)) {
                                binding.resultRecycler.setVisibility(View.GONE);
                                return;
                            }
                            doPreQuery(text);
                        }
                    }
                }, 500);
            }
        });

        binding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @SuppressLint("CheckResult")
    private void loadHistory() {
        if (historyHelper == null) {
            historyHelper = new SearchWordsHelper();
        }

        // The delete callback only hides the three history views; it does not reset the words in
        // the container.
        binding.clearHistory.setOnClickListener(v -> {
            CdbHelper.getInstance().deleteSearchHistory(object -> {
                binding.historyTitle.setVisibility(View.GONE);
                binding.clearHistory.setVisibility(View.GONE);
                binding.historyContainer.setVisibility(View.GONE);
            });
        });
        CdbHelper.getInstance().getAllHistory()
                .compose(com.zlw.thttp.core.RxUtils.applySchedulers())
                .subscribe((list, t) -> {
                    if (list != null && list.size() > 0) {
                        binding.historyTitle.setVisibility(View.VISIBLE);
                        binding.clearHistory.setVisibility(View.VISIBLE);
                        binding.historyContainer.setVisibility(View.VISIBLE);
                        List<String> stringList = new ArrayList<>();
                        for (SearchHistory history : list) {
                            stringList.add(history.keyword);
                        }
                        historyHelper.setWords(binding.historyContainer, stringList);
                        // The position indexes the same list the words were built from, so word
                        // pos opens the comic of history record pos.
                        historyHelper.setOnItemClickListener(pos -> {
                            SearchHistory history = list.get(pos);
                            ARouter.getInstance().build("/activity/detail").withInt("comic_id", history.comicId).navigation();
                        });
                    }
                });
    }

    /**
     * The hot keywords currently shown; the click handler reads the tapped name from this list by
     * position.
     */
    public List<String> list = new ArrayList<>();

    private void randomHotKey() {
        if (hotsHelper == null) {
            hotsHelper = new SearchWordsHelper();
        }

        ConfigJson json = (ConfigJson) Cache.getInstance().get(Cache.Key.CONFIG);
        if (json != null && json.def != null && json.def.hotKeywords != null) {
            list.clear();
            for (ConfigJson.HotJson hotKeyword : json.def.hotKeywords) {
                list.add(hotKeyword.name);
            }

            // Shuffles and then keeps the first four. For example, ten configured keywords give a
            // random four on each refresh.
            Collections.shuffle(list);
            if (list.size() > 4) {
                list = list.subList(0, 4);
            }

            hotsHelper.setWords(binding.hotKeysLayout, list);
            hotsHelper.setOnItemClickListener(pos -> {
                // Matches the tapped word back to its config entry by name, with the first match
                // winning for duplicates, and parses that entry's appUrl id as an int.
                for (ConfigJson.HotJson hotKeyword : json.def.hotKeywords) {
                    if (TextUtils.equals(hotKeyword.name, list.get(pos))) {
                        ARouter.getInstance().build("/activity/detail").withInt("comic_id", Integer.valueOf(hotKeyword.appUrl.id)).navigation();
                        break;
                    }
                }
            });
        }

        // The refresh button calls this method again to get a new random set. If the config or its
        // keyword list is missing, no words are set, but the button is still wired.
        binding.refreshButton.setOnClickListener(v -> randomHotKey());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setAppBarView(binding.appBar);
        // Records one page-view event each time the activity is created.
        StatManage.onEvent("page_search");
        initView();
        randomHotKey();
        loadHistory();

        initSearchResultRlv();
    }
}
