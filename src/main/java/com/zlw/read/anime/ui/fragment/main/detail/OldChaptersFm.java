package com.zlw.read.anime.ui.fragment.main.detail;

import androidx.fragment.app.Fragment;

/**
 * Route /detail/old_chapters. Nothing opens it: the detail screen lists the chapters itself.
 */
public class OldChaptersFm extends Fragment {
}
