/*
 * Builds one transformer usable with compose on Observable, Single, Flowable and Maybe: it
 * subscribes upstream on the io scheduler, delivers on the Android main thread, and, when given a
 * lifecycle transformer, ends the stream with the screen's lifecycle. applySchedulers passes no
 * lifecycle; the bindLifecycle overloads pass one.
 */
package com.zlw.base.ui.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Work on the io thread, results on the main thread, for any kind of source; optionally ended with
 * a screen's lifecycle.
 */
public class RxUtils {

    public static <T> Schedulers2Main<T> applySchedulers() {
        return new Schedulers2Main<>(null);
    }

    /** As applySchedulers, and the stream ends with the screen's lifecycle. */
    public static <T> Schedulers2Main<T> bindLifecycle(LifecycleTransformer<T> lifecycle) {
        return new Schedulers2Main<>(lifecycle);
    }

    public static <T> Schedulers2Main<T> bindLifecycle(LifecycleProvider<?> provider) {
        // Asks the provider for a transformer bound to its lifecycle; the explicit type argument
        // keeps T matching the stream's type.
        return bindLifecycle(provider.<T>bindToLifecycle());
    }

    public static class Schedulers2Main<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
            FlowableTransformer<T, T>, MaybeTransformer<T, T> {

        /**
         * Null when built by applySchedulers, which then skips the lifecycle step.
         */
        private final LifecycleTransformer<T> lifecycle;

        Schedulers2Main(LifecycleTransformer<T> lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public Observable<T> apply(Observable<T> upstream) {
            // The lifecycle binding is composed after observeOn, so its termination applies
            // downstream of the thread switch; all four apply methods keep this order.
            upstream = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return lifecycle == null ? upstream : upstream.compose(lifecycle);
        }

        @Override
        public Single<T> apply(Single<T> upstream) {
            upstream = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return lifecycle == null ? upstream : upstream.compose(lifecycle);
        }

        /**
         * Returns Publisher as FlowableTransformer requires; the value is still a Flowable.
         */
        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            upstream = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return lifecycle == null ? upstream : upstream.compose(lifecycle);
        }

        @Override
        public Maybe<T> apply(Maybe<T> upstream) {
            upstream = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return lifecycle == null ? upstream : upstream.compose(lifecycle);
        }
    }
}
