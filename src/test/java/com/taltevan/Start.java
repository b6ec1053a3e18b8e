/*
 * Locates and starts the launcher activity the way a device would, and dumps the started screen's
 * toolbar, banner and every list row to standard output. OtalActivityTest's setup also uses
 * launch, so both start the same activity.
 */
package com.taltevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does and prints what its screen shows. Run it with
 * mvn test -Dtest=Start (a plain mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the manifest's launcher activity, as the launcher does. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// This is null when the manifest declares no launcher activity, and the next line then
		// throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws a ClassCastException if the resolved component is not an Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start, resume and becoming visible, so its
		// views exist before they are read.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		Activity screen = launch();
		Toolbar toolbar = screen.findViewById(R.id._toolbar);
		System.out.println("Toolbar: " + toolbar.getNavigationContentDescription() + " | " + toolbar.getTitle());
		System.out.println("Banner: " + ((TextView) screen.findViewById(R.id.adview2)).getText());
		ListView list = screen.findViewById(R.id.listview1);
		for (int i = 0; i < list.getCount(); i++) {
			// A null recycled view builds every row fresh, unlike the test, which reuses rows.
			View row = list.getAdapter().getView(i, null, list);
			int color = ((GradientDrawable) row.findViewById(R.id.linear1).getBackground()).getColor().getDefaultColor();
			// Masking drops alpha so six hex digits print, e.g. 0xFF00C853 gives 00C853.
			System.out.printf("%2d #%06X %s | %s%n", i, color & 0xFFFFFF,
					((TextView) row.findViewById(R.id.textview1)).getText(), ((TextView) row.findViewById(R.id.textview2)).getText());
		}
	}
}
