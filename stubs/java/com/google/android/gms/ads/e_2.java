// Stand-in for the Google Mobile Ads SDK (shrunk name): a load error ("no fill").
package com.google.android.gms.ads;

public class e_2 {}
