package com.zlw.dl.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zlw.anime.data.ChapterImageJson;

import java.util.ArrayList;
import java.util.List;

/**
 * One downloaded chapter of the comic farId. status is 0 waiting or downloading, 1 stopped and
 * 2 completed; finishState is 1 once every page is on disk.
 */
@Entity
public class DlInfo {

    @PrimaryKey(autoGenerate = true)
    public int     id;
    public int     farId;
    public int     comicId;
    public int     chapterId;
    public int     finishState;
    public int     status;
    public int     total;
    public int     progress;
    @Ignore
    public int     paused;
    @Ignore
    public int     completed;
    @Ignore
    public boolean selected;
    @Ignore
    public List<ChapterImageJson> pages = new ArrayList<>();
}
