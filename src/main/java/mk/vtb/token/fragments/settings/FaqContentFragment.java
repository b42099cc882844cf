/*
 * Shows one FAQ category as a list. The rows, each a question and answer pair, travel through the
 * fragment arguments from the constructor to onCreate. onViewCreated hands them to a
 * FaqContentAdapter inside a padded RecyclerView.
 */
package mk.vtb.token.fragments.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import util.ui2.FaqContentAdapter;
import util.ui3.BaseFragment;

@SuppressLint("ValidFragment")
public class FaqContentFragment extends BaseFragment {

    public FaqContentFragment() {
    }

    /**
     * contents holds one pair a row, the question at index 0 and the answer at index 1, as
     * FaqCategoryClickListener builds them. The rows are kept in the arguments, so that a
     * recreated fragment has them too.
     */
    @SuppressLint("ValidFragment")
    public FaqContentFragment(CharSequence[][] contents) {
        // Each row is stored under its own key, Key_Row0, Key_Row1 and so on; three rows make
        // three keys.
        Bundle bundle = new Bundle();
        for (int i = 0; i < contents.length; i++) {
            bundle.putCharSequenceArray("Key_Row" + i, contents[i]);
        }
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The row count is the number of argument entries, so the bundle must hold only the
        // Key_Row keys, numbered from 0 with no gaps. This method needs arguments to be set; with
        // the no-argument constructor, getArguments returns null unless setArguments was called.
        contents = new CharSequence[getArguments().size()][];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = getArguments().getCharSequenceArray("Key_Row" + i);
        }
    }

    public CharSequence[][] contents;

    @BindView(R.id.faq_list)
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int padding = (int) getResources().getDimension(R.dimen.app_padding);
        recyclerView.setPadding(padding, 0, padding, padding);
        // With clipping to padding turned off, rows scroll through the side and bottom padding
        // instead of being cut at it.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new FaqContentAdapter(contents));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faq;
    }
}
