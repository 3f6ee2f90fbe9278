package android.databinding;

/**
 * The component interface data binding 1.x expects the app to provide (normally generated). No
 * binding in the app uses an instance binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
