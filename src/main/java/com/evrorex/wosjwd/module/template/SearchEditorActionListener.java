/*
 * Runs the search fragment's search when the soft keyboard's search action fires on a text field,
 * and leaves every other editor action unhandled.
 */
package com.evrorex.wosjwd.module.template;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    //region 字段
    public final TemplateSearchFragment searchFragment;
    //endregion

    /**
     * 构造函数
     */
    public SearchEditorActionListener(TemplateSearchFragment searchFragment) {
        // Kept for the listener's lifetime; each search action calls into this fragment.
        this.searchFragment=searchFragment;
    }

    //region 响应
    /*----------------------------------------------------------------------以下是响应处理---------------------------------------------------------------------------- */

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        //软键盘的搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // Triggered for the search action id only, regardless of the view or key event passed
            // in.
            this.searchFragment.search();
            // True tells the text view the action was consumed.
            return true;
        } else {
            // False lets other actions go to default handling.
            return false;
        }
    }
    //endregion
}
