/*
 * Holds two mutable process-wide counters, both starting at zero.
 */
package ads.manager

object AdCounters {
    
    var adShowCount = 0
    var adLoadCount = 0
}
