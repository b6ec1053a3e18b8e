/*
 * Robolectric tests that start the app's launcher screen through Start.launch and check what it
 * shows and what its helper methods return. The @Before method starts a fresh activity for every
 * test and keeps its toolbar and list, which the tests then read. The tests cover the toolbar
 * label, the up arrow, Firebase setup and the banner. They check each list row's color, icon,
 * title and date line, and that the up arrow closes the screen. They also cover the helpers for
 * toasts, view locations, random numbers, checked positions, dips, display size and rounded
 * backgrounds.
 */
package com.taltevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.FirebaseApp;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtalActivityTest {

	private OtalActivity screen;
	private Toolbar toolbar;
	private ListView list;

	@Before
	public void launch() throws Exception {
		// The cast holds only while the manifest's launcher is OtalActivity; any other launcher
		// makes every test fail here with a ClassCastException.
		screen = (OtalActivity) Start.launch();
		toolbar = screen.findViewById(R.id._toolbar);
		list = screen.findViewById(R.id.listview1);
	}

	@Test
	public void startShowsLabelUpArrowFirebaseAndBanner() {
		assertEquals(screen.getString(R.string.app_name), toolbar.getTitle().toString());
		assertNotNull(toolbar.getNavigationIcon());
		// FirebaseApp.getInstance throws when no default app exists, so this also proves the
		// screen set Firebase up with the google_app_id resource.
		assertEquals(screen.getString(R.string.google_app_id), FirebaseApp.getInstance().getOptions().getApplicationId());
		// The banner is the stub AdView, which shows "Ad" only after loadAd, so this checks that
		// the screen requested an ad.
		assertEquals("Ad", ((TextView) screen.findViewById(R.id.adview2)).getText().toString());
	}

	@Test
	public void eachRowComesFromItsPosition() {
		// G, R and B: green, red and blue; E and N: ic_event_white and ic_event_note_white.
		String colors = "GRRRRGGGBGGGGBBRRB", icons = "EEENEEEENEEEENNEEN";
		// Both strings hold one letter per row, 18 in all, so the count must match them exactly.
		assertEquals(colors.length(), list.getCount());
		float dateSize = screen.getResources().getDimension(R.dimen.otal2_date);
		// Starting from LocalDate.MIN lets the first holiday pass the ordering check.
		LocalDate last = LocalDate.MIN;
		View row = null;
		for (int i = 0; i < list.getCount(); i++) {
			// Passing the previous row back in as the recycled view makes the adapter reuse one
			// view, so anything it does not reset from the position would leak into later rows.
			row = list.getAdapter().getView(i, row, list);
			int color = ((GradientDrawable) row.findViewById(R.id.linear1).getBackground()).getColor().getDefaultColor();
			// For example, position 0 is 'G', so its background must be #00C853.
			assertEquals(Color.parseColor(colors.charAt(i) == 'G' ? "#00C853" : colors.charAt(i) == 'R' ? "#F44336" : "#2196F3"), color);
			int icon = shadowOf(((ImageView) row.findViewById(R.id.imageview1)).getDrawable()).getCreatedFromResId();
			assertEquals(icons.charAt(i) == 'E' ? R.drawable.ic_event_white : R.drawable.ic_event_note_white, icon);
			String title = ((TextView) row.findViewById(R.id.textview1)).getText().toString().trim();
			TextView body = row.findViewById(R.id.textview2);
			// Rows 0 to 16 are holidays and row 17 is the note.
			if (i < 17) {
				// Holidays come in date order, each date line naming its row's title, at the layout's size.
				String[] line = body.getText().toString().split(" ", 2);
				// The pattern yyyy-M-d accepts one- or two-digit months and days, and the split
				// keeps the whole rest of the line for the title check.
				LocalDate date = LocalDate.parse(line[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
				// isAfter is strict, so two holidays on the same date would fail.
				assertTrue(date.isAfter(last) && line[1].contains(title));
				last = date;
				assertEquals(dateSize, body.getTextSize(), 0);
			} else {
				assertEquals("محلاظات مهمة", title);
				// 14sp is converted to pixels with the screen's own metrics, so the check holds at
				// any density.
				assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, screen.getResources().getDisplayMetrics()), body.getTextSize(), 0);
			}
		}
		// A row scrolled back into view over the note's recycled view keeps its own size.
		TextView body = list.getAdapter().getView(2, row, list).findViewById(R.id.textview2);
		// Row 17 left this view at 14sp, so the adapter must set the date size again.
		assertEquals(dateSize, body.getTextSize(), 0);
	}

	@Test
	public void upArrowClosesTheScreen() {
		ArrayList<View> up = new ArrayList<>();
		// Toolbar gives no public handle on its navigation button, so the button is found by its
		// content description.
		toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		up.get(0).performClick();
		assertTrue(screen.isFinishing());
	}

	/**
	 * At 400x700dp and xhdpi (density 2), the display is 800x1400 pixels and 16dp is 32 pixels.
	 */
	@Test
	@Config(qualifiers = "w400dp-h700dp-xhdpi")
	public void helpersReadTheScreenAndItsViews() {
		screen.showMessage("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());

		View bar = screen.findViewById(R.id._app_bar);
		assertEquals(0, screen.getLocationX(list));
		// The list must start exactly where the app bar ends.
		assertEquals(screen.getLocationY(bar) + bar.getHeight(), screen.getLocationY(list));

		Set<Integer> seen = new HashSet<>();
		// With 300 draws, every value from 1 to 6 turns up with near certainty, which shows both
		// bounds are inclusive.
		for (int i = 0; i < 300; i++) {
			seen.add(screen.getRandom(1, 6));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6)), seen);
		assertThrows(IllegalArgumentException.class, () -> screen.getRandom(6, 1));

		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(1, false);
		// Positions come back as doubles, and unchecking 1 drops it, which leaves only 3.0.
		assertEquals(List.of(3.0), screen.getCheckedItemPositionsToArray(list));

		assertEquals(32f, screen.getDip(16), 0);
		assertEquals(800, screen.getDisplayWidthPixels());
		assertEquals(1400, screen.getDisplayHeightPixels());

		View view = new View(screen);
		// The asserts pin the second color as the fill, 15 as the corner radius and 4 as the
		// elevation; the first color and the 2 go unchecked.
		screen._radius("#000000", "#F44336", 15, 2, 4, view);
		GradientDrawable background = (GradientDrawable) view.getBackground();
		assertEquals(Color.parseColor("#F44336"), background.getColor().getDefaultColor());
		assertEquals(15f, background.getCornerRadius(), 0);
		assertEquals(4f, view.getElevation(), 0);
	}
}
