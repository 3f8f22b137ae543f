// Stand-in for the Google Mobile Ads SDK (shrunk name): the internal ad request data.
package t3;

public class ug {}
