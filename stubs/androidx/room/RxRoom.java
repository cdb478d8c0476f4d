/*
 * Stand-in for Room's RxJava 2 module (androidx.room:room-rxjava2), which the registry does not
 * serve: the part that Room's generated DAOs call for queries that return a Single.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
