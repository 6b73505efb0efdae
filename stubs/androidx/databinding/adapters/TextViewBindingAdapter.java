// Stand-in for androidx.databinding's runtime (not served by any registry): android:text binding.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Compares characters only, so text differing just in spans is skipped; the library
        // compares Spanned text with equals.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
