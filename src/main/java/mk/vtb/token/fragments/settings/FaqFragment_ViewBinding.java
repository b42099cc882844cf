/*
 * Looks up the required faq_list view of FaqFragment, casts it to RecyclerView and stores it in
 * the fragment; unbind does not clear it.
 */
package mk.vtb.token.fragments.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class FaqFragment_ViewBinding implements Unbinder {

    public FaqFragment_ViewBinding(FaqFragment target, View view) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.faq_list, "field 'recyclerView'"),
                R.id.faq_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
