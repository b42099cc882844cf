/*
 * Handles a tap on a category row by pairing that category's question and answer text arrays into
 * a two-column array. It then swaps in a FaqContentFragment that shows the pairs.
 */
package util.ui2;

import android.view.View;

import mk.vtb.token.fragments.settings.FaqContentFragment;
import mk.vtb.token.fragments.settings.FaqFragment;

import util.ui3.BaseFragment;

public class FaqCategoryClickListener implements View.OnClickListener {
    public final FaqCategoryAdapter adapter;
    public final int position;

    public FaqCategoryClickListener(FaqCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter must be a FaqFragment.CategoryAdapter, otherwise this cast throws
        // ClassCastException.
        FaqFragment.CategoryAdapter faqAdapter = (FaqFragment.CategoryAdapter) adapter;
        // questions[position] and answers[position] are resource ids of text arrays for the same
        // category.
        CharSequence[] questions = faqAdapter.outer.getResources().getTextArray(faqAdapter.outer.questions[position]);
        CharSequence[] answers = faqAdapter.outer.getResources().getTextArray(faqAdapter.outer.answers[position]);
        // Sized by the question count, so the answers array needs at least as many entries, and
        // any extra answers are ignored. Example: 3 questions gives a 3 by 2 array.
        CharSequence[][] content = new CharSequence[questions.length][2];
        for (int i = 0; i < content.length; i++) {
            content[i][0] = questions[i];
            content[i][1] = answers[i];
        }

        BaseFragment base = faqAdapter.outer;
        FaqContentFragment fragment = new FaqContentFragment(content);
        base.activity.replaceFragment(true, true, fragment);
    }
}
