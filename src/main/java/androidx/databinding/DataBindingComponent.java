package androidx.databinding;

/**
 * The binding component interface that the data binding compiler normally generates. This app
 * uses no binding adapters, so it declares no methods.
 */
public interface DataBindingComponent {
}
