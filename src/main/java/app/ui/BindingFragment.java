package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teldato.distribution.widget.UserProgressDialog;

/**
 * A fragment whose view is the data binding of getLayoutId().
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * The order charts' level filter, chosen in the dealer list header and shared by every chart.
     */
    public static int instanceCount;

    public B binding;
    public UserProgressDialog progressDialog;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        progressDialog = new UserProgressDialog(getActivity());
        return binding.getRoot();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
