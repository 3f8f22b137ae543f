// Stand-in for the Google Mobile Ads SDK (shrunk name): an ad error.
package com.google.android.gms.ads;

public class a_2 {}
