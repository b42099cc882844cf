/*
 * Main tab host. It shows the logo and banner, hides the title, and loads the content fragment for
 * the selected tab into the otp_layoutContent child container. The advance tab loads
 * UserListFragment when online and TransactionHandlerFragment when offline, and the basic tab
 * loads BasicOtpFragment. A true "Key_Mode" argument calls setTab(true), and when the customer
 * type is 0 the tabs get a listener and an animation. onDestroyView hides the banner and shows the
 * title again, and result code 1111 re-localizes the tag container.
 */
package mk.vtb.token.fragments.mains;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabContents.TransactionHandlerFragment;
import mk.vtb.token.views.TabsView;

import util.action.ActionListener;
import util.app.AppUtils;
import util.otp.BasicOtpFragment;
import util.otp.FragmentSwitcher;
import util.otp.UserListFragment;
import util.ui.ClickHandler;
import util.ui3.BaseFragment;

import vn.mk.token.sdk.SdkNative;

@SuppressLint("ValidFragment")
public class TabsFragment extends BaseFragment {

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.otp_tabs)
    public TabsView tabsView;

    public ViewGroup tagContainer;

    // region Override methods

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //region Configuration
        icon.setOnClickListener(new ClickHandler(this));

        tagContainer = view.findViewById(R.id.all_tag);

        logo.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);

        banner.setVisibility(View.VISIBLE);

        // getArguments is null after the no-argument constructor, and the null check covers that
        // case. A false Key_Mode leaves the tabs as they are.
        if (getArguments() != null && getArguments().getBoolean("Key_Mode")) {
            tabsView.setTab(true);
        }
        // endregion

        if (SdkNative.getInstance().getCustomerTypeIdWithUserId(new String(SdkNative.getInstance().getSelectedUserId())) == 0) {
            tabsView.tabListener = new ActionListener(this);
            tabsView.scheduleAnimation();
        }

        // Load content only on first time
        if (savedInstanceState == null || !savedInstanceState.getBoolean("Key_outState")) {
            // This runs only on a fresh start. After a restore Key_outState is true and the child
            // fragment manager already holds the restored content, which a replace here would
            // discard.
            setContentFragment(tabsView.advanceSelected);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        banner.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) {
            AppUtils.localizeViews(tagContainer, activity);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This is the marker onViewCreated reads to skip reloading the content fragment.
        outState.putBoolean("Key_outState", true);
    }
    // endregion

    @SuppressWarnings("WeakerAccess")
    public void setContentFragment(boolean advance) {
        FragmentSwitcher _container;
        if (advance) {
            _container = AppUtils.isNetworkConnected(activity)
                    ? new UserListFragment() : new TransactionHandlerFragment();
        } else {
            _container = new BasicOtpFragment();
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace the current content
        transaction.replace(R.id.otp_layoutContent, _container);
        // commit is asynchronous, so the replacement happens on a later main-thread pass and not
        // before this method returns.
        transaction.commit();
    }

    public TabsFragment() {
    }

    @SuppressLint("ValidFragment")
    public TabsFragment(boolean initial) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_Mode", initial);
        setArguments(bundle);
    }
}
