/*
 * Activation screen that repeats the parent's setup and also sets the logo to GONE, which removes
 * it from the layout.
 */
package util.ui4;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

public class ActiveTitleFragment extends ActiveFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.active_title);
        icon.setVisibility(View.INVISIBLE);
        new Presenter(this, view);
        logo.setVisibility(View.GONE);
    }
}
