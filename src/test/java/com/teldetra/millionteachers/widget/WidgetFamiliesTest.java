/*
 * Checks under Robolectric two UI rules. The first is that MoldAdapter puts one header row before
 * each section's questions and keeps a common view type for question rows. The second is that
 * tapping the mine view on HomeCustomMainActivity moves the selection in the tab bar from child 0
 * to child 2 and leaves a MineFragment as the visible app fragment.
 */
package com.teldetra.millionteachers.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.adapter.mold.MoldAdapter;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.SecondarySheetRsp;
import com.teldetra.millionteachers.ui.fragment.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The rules two widget families carry: the section adapter's positions and the home tab bar. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFamiliesTest {

    /**
     * Builds a section holding the given number of empty questions; only the list length matters
     * to the positions checked below.
     */
    private static SecondarySheetRsp section(int questions) {
        SecondarySheetRsp s = new SecondarySheetRsp();
        List<MoldPraticeTopRsp> list = new ArrayList<>();
        for (int i = 0; i < questions; i++) {
            list.add(new MoldPraticeTopRsp());
        }
        s.setMoldPraticeBean(list);
        return s;
    }

    @Test
    public void theSectionAdapterPutsAHeaderBeforeEachSectionsItems() {
        MoldAdapter adapter = new MoldAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(Arrays.asList(section(2), section(3)));
        // Two headers plus 2 + 3 questions give 7 rows, so the sections add no footer rows: the
        // headers are at 0 and 3, the questions at 1–2 and 4–6.
        assertEquals(7, adapter.getItemCount());
        assertTrue(adapter.isSectionHeaderPosition(0));
        assertFalse(adapter.isSectionHeaderPosition(2));
        assertTrue(adapter.isSectionHeaderPosition(3));
        // Position 6 is the second section's last question, so it is not a footer.
        assertFalse(adapter.isSectionFooterPosition(6));
        // Row 1, the first question of the first section, and row 6, the last question of the
        // second, must share one view type.
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(6));
    }

    @Test
    public void theTabBarSwitchesTheHomeTabs() {
        BackendServer backend = AppHost.backend();
        AppHost.signIn(backend, "13800000001");
        HomeCustomMainActivity home = AppHost.open(HomeCustomMainActivity.class, new Intent());
        ViewGroup bar = home.findViewById(R.id.bbl);
        // When the screen opens, the first child of the bar is the selected one.
        assertTrue(bar.getChildAt(0).isSelected());

        home.findViewById(R.id.mine).performClick();
        // Advances AppHost by 500 before checking, so the switch started by the click can complete
        // first.
        AppHost.run(500);
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        Fragment shown = null;
        // If several app fragments are visible, the last one the manager lists is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // the app's own tabs only: Glide adds its own fragment to the screen when it loads a picture
            if (!f.isHidden() && f.getClass().getName().startsWith("com.teldetra.")) {
                shown = f;
            }
        }
        assertTrue(shown instanceof MineFragment);
    }
}
