/*
 * Stand-in for Room's RxJava 2 module (androidx.room:room-rxjava2), which the registry does not
 * serve: the error of a Single query that found no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
