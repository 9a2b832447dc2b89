// Stand-in for the data binding runtime's android.databinding.InverseBindingListener: told when
// a two-way bound view attribute changed, so the binding copies it back into its variable.
package android.databinding;

public interface InverseBindingListener {
    void onChange();
}
