/*
 * Builds a fragment's view from a binding made by the subclass: onCreateView stores it in
 * viewBinding before calling initViews, so initViews can reach the views, and then returns the
 * binding's root.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is the root of the binding its subclass creates.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends v0.u_2 {

    public T viewBinding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = createBinding(inflater, container);
        initViews();
        return viewBinding.getRoot();
    }
}
