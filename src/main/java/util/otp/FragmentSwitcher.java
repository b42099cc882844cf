package util.otp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabsFragment;

import util.ui3.BaseFragment;

public abstract class FragmentSwitcher extends BaseFragment {
	// Shows the given fragment in the OTP content area of the parent tabs fragment
	public void showFragment(FragmentSwitcher fragment) {
		// When F is null, nothing is shown.
		Fragment parentFragment = (TabsFragment) this.F;
		if (parentFragment != null) {
			FragmentManager manager = parentFragment.l();
			androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
			// The new fragment is placed in otp_layoutContent through the parent's fragment
			// manager.
			transaction.f(R.id.otp_layoutContent, fragment, null, 2);
			transaction.d();
		}
	}
}
