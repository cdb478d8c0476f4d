/*
 * Builds one shared Picasso image loader that downloads through an OkHttp client, so images can
 * use the same client and HTTPS setup as the app's requests.
 */
package com.zlw.thttp.core;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class HttpsPicasso {

    public static class PicassoHolder {

        private static Picasso picasso;

        /**
         * One Picasso for the app, loading through the first client it is given.
         */
        public static synchronized Picasso getInstance(OkHttpClient client, Context context) {
            if (picasso == null) {
                // The application context is used, so the singleton does not keep hold of the
                // Activity or other context a caller passes.
                picasso = new Picasso.Builder(context.getApplicationContext())
                        .downloader(new OkHttp3Downloader(client))
                        .build();
            }
            return picasso;
        }
    }
}
