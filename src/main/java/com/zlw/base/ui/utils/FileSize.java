package com.zlw.base.ui.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The size of a folder, measured off the main thread within a few seconds.
 */
public class FileSize {

    public long getSize(File file) throws InterruptedException, ExecutionException, TimeoutException {
        return Executors.newSingleThreadExecutor().submit(() -> FileUtils.getLength(file)).get(5, TimeUnit.SECONDS);
    }

    public String format(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }
}
