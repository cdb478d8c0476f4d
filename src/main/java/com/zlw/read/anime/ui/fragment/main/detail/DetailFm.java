package com.zlw.read.anime.ui.fragment.main.detail;

import androidx.fragment.app.Fragment;

/**
 * Route /detail/detail. Nothing opens it: the detail screen draws the comic itself.
 */
public class DetailFm extends Fragment {
}
