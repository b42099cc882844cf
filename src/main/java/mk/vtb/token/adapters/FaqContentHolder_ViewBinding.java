package mk.vtb.token.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;

public class FaqContentHolder_ViewBinding implements Unbinder {
    public FaqContentHolder_ViewBinding(FaqContentHolder target, View source) {
        target.txtQuestion = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.faq_txtQuestion, "field 'txtQuestion'"), R.id.faq_txtQuestion, "field 'txtQuestion'", TextView.class);
        target.txtAnswer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.faq_txtAnswer, "field 'txtAnswer'"), R.id.faq_txtAnswer, "field 'txtAnswer'", TextView.class);
    }
}
