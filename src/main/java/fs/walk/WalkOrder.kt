/*
 * Chooses whether FileWalker yields a directory before or after its contents.
 */
package fs.walk

public enum class WalkOrder {
    
    TOP_DOWN,
    
    BOTTOM_UP
}
