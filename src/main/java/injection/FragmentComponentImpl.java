/*
 * Mirrors ActivityComponent for a single fragment: fragment(...) stores the fragment and returns
 * this, and build() returns that same object rather than a copy. Because the builder and the
 * component are one instance, the component sees whichever fragment was set last. Beyond that
 * fragment and the singleton, it carries no state.
 */
package injection;

import androidx.fragment.app.Fragment;

import com.evrorex.wosjwd.module.doc.FileListFragmentEntryPoint;
import com.evrorex.wosjwd.module.template.TemplateExcelFragmentEntryPoint;
import com.evrorex.wosjwd.module.template.TemplateFragmentEntryPoint;
import com.evrorex.wosjwd.module.template.TemplateListFragmentEntryPoint;
import com.evrorex.wosjwd.module.template.TemplateSearchFragmentEntryPoint;
import com.evrorex.wosjwd.module.web.WebDocFragmentEntryPoint;
import com.garvevia.base.page.AccountSettingActivityComponent;
import com.garvevia.base.page.FeedbackActivityComponent;
import com.garvevia.base.page.WebActivityComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

// The component of one Hilt fragment: its entry points read the singleton providers through singletonComponent
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, FragmentComponentBuilder,
        AccountSettingActivityComponent, FeedbackActivityComponent, WebActivityComponent,
        TemplateFragmentEntryPoint, TemplateListFragmentEntryPoint, TemplateExcelFragmentEntryPoint,
        TemplateSearchFragmentEntryPoint, WebDocFragmentEntryPoint, FileListFragmentEntryPoint {
    /**
     * Kept as the concrete SingletonComponentImpl rather than as AppEntryPoint, so its providers
     * and its own methods are reachable without a cast.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Stays null until fragment(...) is called.
     */
    public Fragment fragment;

    public FragmentComponentImpl(final SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(final Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return this;
    }
}
