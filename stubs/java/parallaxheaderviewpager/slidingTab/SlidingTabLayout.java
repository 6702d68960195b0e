// Stand-in for the sliding tab strip, which no registry serves: a row of tabs, one per page title,
// in which a tapped tab selects its page.
package parallaxheaderviewpager.slidingTab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        LinearLayout strip = new LinearLayout(getContext());
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setPadding(32, 24, 32, 24);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            strip.addView(tab);
        }
        removeAllViews();
        addView(strip);
    }
}
