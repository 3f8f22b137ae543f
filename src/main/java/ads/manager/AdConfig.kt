/*
 * Holds two fixed ranges: delays of 1100 to 5500 and counts of 26 to 60.
 */
package ads.manager

object AdConfig {
    
    val delayRange: LongRange = 1100L..5500L
    val countRange: IntRange = 26..60
}
