/*
 * Looks up the question and answer views in a row and stores them into a FaqContentHolder's
 * fields; ButterKnife.bind runs this constructor for that holder.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class FaqContentHolder_ViewBinding implements Unbinder {
    public FaqContentHolder_ViewBinding(FaqContentHolder target, View source) {
        // findRequiredView throws if the row layout lacks the id, and castView throws if the view
        // is not a TextView, so a wrong layout fails when the holder is built.
        target.txtQuestion = Utils.castView(Utils.findRequiredView(source, R.id.faq_txtQuestion, "field 'txtQuestion'"), R.id.faq_txtQuestion, "field 'txtQuestion'", TextView.class);
        target.txtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.faq_txtAnswer, "field 'txtAnswer'"), R.id.faq_txtAnswer, "field 'txtAnswer'", TextView.class);
    }

    /**
     * unbind is empty, so the holder's fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
