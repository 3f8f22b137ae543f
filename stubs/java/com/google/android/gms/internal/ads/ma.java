// Stand-in for the Google Mobile Ads SDK (shrunk name): the mediation adapter creator.
package com.google.android.gms.internal.ads;

public class ma {}
