package android.databinding;

/**
 * The app's binding component: the interface data binding generates to hand binding adapters
 * their instances. This app's bindings use only static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
