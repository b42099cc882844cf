package util.res;

/**
 * AppCompat attribute arrays read by util.holder: the action bar's, and the text view's in
 * textAttrs.
 */
public final class Styleable {

    public static final int[] ActionBar = androidx.appcompat.R.styleable.ActionBar;

    public static final int[] textAttrs = androidx.appcompat.R.styleable.AppCompatTextView;
}
