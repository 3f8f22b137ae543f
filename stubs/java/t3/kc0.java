// Stand-in for the Google Mobile Ads SDK (shrunk name): the client factory.
package t3;

public class kc0 {}
