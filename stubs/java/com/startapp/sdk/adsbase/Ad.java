// Stand-in for the StartApp SDK: a loaded ad.
package com.startapp.sdk.adsbase;

public class Ad {}
