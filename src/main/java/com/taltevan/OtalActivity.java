/*
 * Shows a fixed list of dated holidays and one closing note, with a banner ad beneath. onCreate
 * builds the screen in a set order: it inflates the layout, binds the views and toolbar, starts
 * Firebase, then loads the ad and fills map1 with 18 placeholder rows. The inner adapter takes its
 * row count from map1, but each row's icon, colour, title and date line come from the row's
 * position alone. _radius gives a row its rounded, coloured background. The other helpers are
 * general utilities marked deprecated.
 */
package com.taltevan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class OtalActivity extends AppCompatActivity {
	
	
	
	private String st = "";
	/**
	 * Each map holds only an empty "st" entry, so this list serves as a row count for the adapter,
	 * which keeps a reference to this same list object.
	 */
	private ArrayList<HashMap<String, Object>> map1 = new ArrayList<>();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	
	private ListView listview1;
	private AdView adview2;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.otal);
		// Must run after setContentView, or every findViewById would return null, and before
		// initializeLogic, which uses the list and ad views bound here.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// Once the toolbar is set as the support action bar, getSupportActionBar returns it, so
		// the two calls below can show the up arrow.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The toolbar's navigation arrow runs the same path as the system back button.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		
		listview1 = findViewById(R.id.listview1);
		adview2 = findViewById(R.id.adview2);
	}
	
	/**
	 * Loads the banner ad, then adds 18 maps, one per row position 0 to 17 that getView handles,
	 * and attaches the adapter.
	 */
	private void initializeLogic() {
		adview2.loadAd(new AdRequest.Builder().build());
		HashMap<String, Object> otal0 = new HashMap<>();
		otal0.put("st", "");
		map1.add(otal0);
		
		HashMap<String, Object> otal01 = new HashMap<>();
		otal01.put("st", "");
		map1.add(otal01);
		
		HashMap<String, Object> otal02 = new HashMap<>();
		otal02.put("st", "");
		map1.add(otal02);
		
		HashMap<String, Object> otal03 = new HashMap<>();
		otal03.put("st", "");
		map1.add(otal03);
		
		HashMap<String, Object> otal04 = new HashMap<>();
		otal04.put("st", "");
		map1.add(otal04);
		
		HashMap<String, Object> otal05 = new HashMap<>();
		otal05.put("st", "");
		map1.add(otal05);
		
		HashMap<String, Object> otal06 = new HashMap<>();
		otal06.put("st", "");
		map1.add(otal06);
		
		HashMap<String, Object> otal07 = new HashMap<>();
		otal07.put("st", "");
		map1.add(otal07);
		
		HashMap<String, Object> otal08 = new HashMap<>();
		otal08.put("st", "");
		map1.add(otal08);
		
		HashMap<String, Object> otal09 = new HashMap<>();
		otal09.put("st", "");
		map1.add(otal09);
		
		HashMap<String, Object> otal010 = new HashMap<>();
		otal010.put("st", "");
		map1.add(otal010);
		
		HashMap<String, Object> otal011 = new HashMap<>();
		otal011.put("st", "");
		map1.add(otal011);
		
		HashMap<String, Object> otal012 = new HashMap<>();
		otal012.put("st", "");
		map1.add(otal012);
		
		HashMap<String, Object> otal013 = new HashMap<>();
		otal013.put("st", "");
		map1.add(otal013);
		
		HashMap<String, Object> otal014 = new HashMap<>();
		otal014.put("st", "");
		map1.add(otal014);
		
		HashMap<String, Object> otal015 = new HashMap<>();
		otal015.put("st", "");
		map1.add(otal015);
		
		HashMap<String, Object> otal016 = new HashMap<>();
		otal016.put("st", "");
		map1.add(otal016);
		
		HashMap<String, Object> otal017 = new HashMap<>();
		otal017.put("st", "");
		map1.add(otal017);
		
		// The adapter is given map1 itself, so adding or removing maps here changes the row count,
		// but each new position also needs a matching branch in getView.
		listview1.setAdapter(new Listview1Adapter(map1));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * getCount, getItem and getItemId read from the shared list, while getView ignores the map
	 * contents and picks the row content by position.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// The inflater comes from the activity's base context, and the row layout is inflated
			// with no parent.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row keeps the text, colors and text size it had before, so every position
			// branch sets all the fields it shows, and the date line first gets back the row
			// layout's size, which only the note's branch changes.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.otal2, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			// Resets the date line to the dimension from the resources, in pixels, before any
			// branch runs.
			textview2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.otal2_date));
			
			// Each branch picks an icon, a background colour passed to _radius with radius and
			// elevation 15, a title, and a dated line. A position with no branch leaves the row as
			// it was, which for a recycled view means the previous row's content.
			if (_position == 0) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText("رأس السنة الميلادية");
				textview2.setText("2022-1-1 رأس السنة الميلادية");
			}
			if (_position == 1) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" عيد الجيش");
				textview2.setText("2022-1-6 عيد الجيش");
			}
			if (_position == 2) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" عيد نوروز");
				textview2.setText("2022-3-21 عيد نوروز");
			}
			if (_position == 3) {
				imageview1.setImageResource(R.drawable.ic_event_note_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" يوم التحرير(كردستان فقط)");
				textview2.setText("2022-4-9 يوم التحرير(كردستان فقط)");
			}
			if (_position == 4) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" عيد العمال");
				textview2.setText("2022-5-1 عيد العمال");
			}
			// Positions 5 to 7, and 9 to 12 further on, repeat the same title on consecutive
			// dates, one row per day.
			if (_position == 5) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText("عيد الفطر");
				textview2.setText("2022-5-2 عيد الفطر المبارك");
			}
			if (_position == 6) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText("عيد الفطر");
				textview2.setText("2022-5-3 عيد الفطر المبارك");
			}
			if (_position == 7) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText("عيد الفطر");
				textview2.setText("2022-5-4 عيد الفطر المبارك");
			}
			if (_position == 8) {
				imageview1.setImageResource(R.drawable.ic_event_note_white);
				_radius("#2196F3", "#2196F3", 15, 15, 15, linear1);
				textview1.setText(" تاسيس جمهورية العراق");
				textview2.setText("2022-7-14 تاسيس جمهورية العراق");
			}
			if (_position == 9) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText(" عيد الاضحى");
				textview2.setText("2022-7-19 عيد الاضحى");
			}
			if (_position == 10) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText(" عيد الاضحى");
				textview2.setText("2022-7-20 عيد الاضحى");
			}
			if (_position == 11) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText(" عيد الاضحى");
				textview2.setText("2022-7-21 عيد الاضحى");
			}
			if (_position == 12) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#FF00C853", "#FF00C853", 15, 15, 15, linear1);
				textview1.setText(" عيد الاضحى");
				textview2.setText("2022-7-22 عيد الاضحى");
			}
			if (_position == 13) {
				imageview1.setImageResource(R.drawable.ic_event_note_white);
				_radius("#2196F3", "#2196F3", 15, 15, 15, linear1);
				textview1.setText(" الاول من محرم");
				textview2.setText("2022-8-9 الاول من محرم");
			}
			if (_position == 14) {
				imageview1.setImageResource(R.drawable.ic_event_note_white);
				_radius("#2196F3", "#2196F3", 15, 15, 15, linear1);
				textview1.setText(" العاشر من محرم");
				textview2.setText("2022-8-18 العاشر من محرم");
			}
			if (_position == 15) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" المولد النبوي");
				textview2.setText("2022-10-18 المولد النبوي");
			}
			if (_position == 16) {
				imageview1.setImageResource(R.drawable.ic_event_white);
				_radius("#F44336", "#F44336", 15, 15, 15, linear1);
				textview1.setText(" عيد الميلاد");
				textview2.setText("2022-12-25 عيد الميلاد");
			}
			// The last position holds the longer note instead of a holiday, with its own icon,
			// colour and text.
			if (_position == 17) {
				imageview1.setImageResource(R.drawable.ic_event_note_white);
				_radius("#2196F3", "#2196F3", 15, 15, 15, linear1);
				textview1.setText("محلاظات مهمة");
				textview2.setText("ملاحظة: العطل الميلادية تكون تواريخها مؤكدة، اما العطل الهجرية قد تكون تواريخها تقريبية، سيتم الاعلان عن العطل المفاجئة في قسم اخبار الطلاب...");
				// setTextSize with one argument takes scaled pixels, so the note uses 14 sp
				// instead of the pixel dimension set above.
				textview2.setTextSize(14);
			}
		
			return _view;
		}
	}
	
	
	/**
	 * Only _color2 sets the fill; _Radius and _elev are truncated to int and used as pixels. For
	 * example, 15.0 gives a 15 px corner radius and 15 px of elevation on API 21 and later.
	 */
	public void _radius(final String _color, final String _color2, final double _Radius, final double _strokeSize, final double _elev, final View _view) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color2)); 
		
		gd.setCornerRadius((int)_Radius); 
		
		// The background is applied before the elevation step, so it stays in place even if
		// setting elevation fails.
		_view.setBackground(gd); 
		
		  // The catch block is empty, so an exception from setElevation is dropped and the method
		  // returns normally.
		  try {
		  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { 
		             _view.setElevation((int)_elev); 
		             } 
		  } catch (Exception e) {}
		 
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills a two-element array with x then y relative to the window; this
		// method returns index 0 and getLocationY returns index 1.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 3 and max 5 give nextInt(3), which yields 0 to 2, shifted
		// to 3 to 5. If max is below min the bound is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions mapped to false, so only keys whose value is true
		// are copied, each widened to a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels with the current display metrics; 10 dp at
		// density 2.0 gives 20.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		_input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the display metrics of the current resources, so the value follows the current
		// orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
