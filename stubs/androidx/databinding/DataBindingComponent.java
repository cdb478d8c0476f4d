/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): the
 * component type the generated code passes around; the app has no binding adapters of its own.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
