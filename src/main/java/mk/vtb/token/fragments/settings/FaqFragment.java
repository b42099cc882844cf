/*
 * Lists the FAQ categories named in the faq_categories string array. Each row comes from a
 * CategoryAdapter that keeps a link to this fragment, whose parallel arrays hold the question and
 * answer array ids for each category.
 */
package mk.vtb.token.fragments.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import util.ui2.FaqCategoryAdapter;
import util.ui3.BaseFragment;

public class FaqFragment extends BaseFragment {

    /**
     * Entry i here pairs with entry i of answers. Both follow the order of faq_categories, since
     * the position of the tapped row picks from each.
     */
    public final int[] questions = {R.array.faq_necessary_qs, R.array.faq_register_qs, R.array.faq_cases_qs};

    public final int[] answers = {R.array.faq_necessary_as, R.array.faq_register_as, R.array.faq_cases_as};

    @BindView(R.id.faq_list)
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.setting_questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        String[] subTitles = getResources().getStringArray(R.array.faq_categories);
        recyclerView.setAdapter(new CategoryAdapter(subTitles));
    }

    /**
     * The category rows; FaqCategoryClickListener reads the arrays of outer for the tapped row.
     */
    public class CategoryAdapter extends FaqCategoryAdapter {
        /**
         * Gives code that holds the adapter a way to reach questions and answers.
         */
        public final FaqFragment outer = FaqFragment.this;

        public CategoryAdapter(String[] categories) {
            super(categories);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faq;
    }
}
