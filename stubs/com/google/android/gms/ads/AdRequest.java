// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: an ad service is not
// rebuilt. It holds nothing; only the members that the app calls are here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * An empty request; the library's builder takes options like keywords.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
