// androidx.fragment.app.Fragment under a recovered name, with the members the code calls by their minified
// names: S() is requireActivity(), T() is requireContext(), X(intent) is startActivity(intent), w() is isAdded(),
// t() is getViewLifecycleOwner(),
// o() is getLayoutInflater(). Subclasses override onCreateView(inflater,
// container) and onViewCreated(view) with the savedInstanceState argument dropped; the real callbacks hand on
// to them.
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentHost extends Fragment {
    public final FragmentActivity S() {
        return requireActivity();
    }

    public final Context T() {
        return requireContext();
    }

    public final void X(Intent intent) {
        startActivity(intent);
    }

    public final boolean w() {
        return isAdded();
    }

    public final androidx.lifecycle.LifecycleOwner t() {
        return getViewLifecycleOwner();
    }

    public final LayoutInflater o() {
        return getLayoutInflater();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }
}
