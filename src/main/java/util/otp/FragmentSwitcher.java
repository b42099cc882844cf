package util.otp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabsFragment;

import util.ui3.BaseFragment;

public abstract class FragmentSwitcher extends BaseFragment {
	// Shows the given fragment in the OTP content area of the parent tabs fragment
	public void showFragment(FragmentSwitcher fragment) {
		// When there is no parent fragment, nothing is shown.
		Fragment parentFragment = (TabsFragment) getParentFragment();
		if (parentFragment != null) {
			FragmentManager manager = parentFragment.getChildFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
			// The new fragment is placed in otp_layoutContent through the parent's fragment
			// manager.
			transaction.replace(R.id.otp_layoutContent, fragment);
			transaction.commit();
		}
	}
}
