/*
 * Tests the language picker. It shows 40 rows with a mark on the stored language. A tap stores
 * that row's code and applies it as the activity's locale. The Next button opens MainActivity on a
 * first run, or returns RESULT_OK when the screen is opened with language_screen_available.
 */
package com.sms.messges.textmessages.Language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass;
import com.sms.messges.textmessages.AppTestSupport;
import com.sms.messges.textmessages.R;
import com.sms.messges.textmessages.feature.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * The list is measured and laid out by hand so that findViewHolderForAdapterPosition has
     * holders to return. The result is the drawable resource that the row's icon was created from.
     */
    private static int markOf(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapStoresLanguageMovesMarkAndAppliesLocale() {
        // Storing "bn" puts the selected mark on row 2 and leaves row 0 unselected.
        Pack5AdsPreferenceClass.setLanguage("bn");
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerViewLanguage);
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_unselected, markOf(list, 0));
        assertEquals(R.drawable.ic_selcted, markOf(list, 2));

        // Tapping row 1 stores "hi", and the mark moves from row 2 to row 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.idle();
        assertEquals("hi", Pack5AdsPreferenceClass.getLanguage());
        assertEquals("hi", controller.get().getResources().getConfiguration().locale.getLanguage());
        list = controller.get().findViewById(R.id.recyclerViewLanguage);
        assertEquals(R.drawable.ic_selcted, markOf(list, 1));
        assertEquals(R.drawable.ic_unselected, markOf(list, 2));

        // Region codes are written as resource qualifiers: "pt-rBR" is Portuguese in Brazil.
        markOf(list, 26);
        // The markOf call just above is there for its layout side effect, so that row 26 has a
        // holder to click.
        list.findViewHolderForAdapterPosition(26).itemView.performClick();
        AppTestSupport.idle();
        assertEquals("pt-rBR", Pack5AdsPreferenceClass.getLanguage());
        // The stored code keeps the qualifier form, while the locale splits it into language "pt"
        // and country "BR".
        assertEquals("pt", controller.get().getResources().getConfiguration().locale.getLanguage());
        assertEquals("BR", controller.get().getResources().getConfiguration().locale.getCountry());
    }

    @Test
    public void nextOpensMainOrReturnsResultWithBackShown() {
        LanguageActivity first = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // With no extras this is treated as a first run, so the back arrow stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.ivBack).getVisibility());
        first.findViewById(R.id.tvNext).performClick();
        // The language_screen flag is written to the MY_PREFERANCE file read by
        // AppTestSupport.settings.
        assertTrue(AppTestSupport.settings().getBoolean("language_screen", false));
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted());

        Intent fromSettings = new Intent().putExtra("language_screen_available", true);
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivBack).getVisibility());
        again.findViewById(R.id.tvNext).performClick();
        // When opened from elsewhere, Next returns RESULT_OK and finishes instead of opening
        // MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
