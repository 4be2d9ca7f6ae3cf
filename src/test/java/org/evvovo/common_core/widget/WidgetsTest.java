/*
 * Builds the tab strip and channel tag widgets directly on the app theme, without a layout, and
 * checks how they follow state. The first test wires a SlidingTabLayout to a ViewPager with a
 * three-page adapter and checks selection both ways: tapping a tab moves the pager, and moving the
 * pager moves the selected tab. The second test gives ChannelTagView enum values, a plain string
 * and null, and checks its text and visibility.
 */
package org.evvovo.common_core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Wrapping the application in AppTheme gives the widgets the app's theme attributes rather
     * than those of the bare application.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.dianshitv.jisu.R.style.AppTheme);

    @Test
    public void tabStripFollowsThePagerAndSwitchesItOnTap() {
        String[] titles = {"央视", "卫视", "地方"};
        ViewPager pager = new ViewPager(context);
        // Minimal adapter in which each page is an empty View added to the container and returned
        // as its own key, which is why isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(context);
        // Called after setAdapter so the strip can take its tab count and titles from the adapter.
        tabs.setViewPager(pager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("卫视", tabs.getTitleView(1).getText().toString());
        assertTrue(tabs.getTitleView(0).isSelected());

        // A click on a title view switches the pager to that page, and the strip updates its
        // selection to match.
        tabs.getTitleView(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTitleView(2).isSelected());
        assertFalse(tabs.getTitleView(0).isSelected());

        // A page change made on the pager alone also moves the strip's selection.
        pager.setCurrentItem(1);
        assertTrue(tabs.getTitleView(1).isSelected());
        assertFalse(tabs.getTitleView(2).isSelected());
    }

    @Test
    public void channelTagShowsTheTagTextAndHidesWithoutOne() {
        ChannelTagView tag = new ChannelTagView(context);
        tag.setChannelTag(ChannelTagEnum.VIP);
        assertEquals("VIP", tag.getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());

        tag.setChannelTag(ChannelTagEnum.NONE);
        assertEquals(View.GONE, tag.getVisibility());

        // Custom text shows as given and makes the tag visible again after NONE hid it.
        tag.setChannelTag("专享");
        assertEquals("专享", tag.getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());

        // The cast picks the enum overload; null hides the tag the same way NONE does.
        tag.setChannelTag((ChannelTagEnum) null);
        assertEquals(View.GONE, tag.getVisibility());
    }
}
