/*
 * Walks a file tree lazily as a Sequence, yielding the root and every file and directory beneath
 * it in pre-order or post-order. Each call to iterator() creates a fresh walk with its own stack
 * of per-directory entries. The top entry hands out its next child, a child directory gets its own
 * entry pushed, and an exhausted entry is popped. Listings are read only when an entry first needs
 * them, and an unreadable directory is still yielded but not descended into.
 */
package fs.walk

import java.io.File
import java.util.ArrayDeque

public class FileWalker(
    private val root: File,
    private val order: WalkOrder
) : Sequence<File> {

    /**
     * Fixed at Int.MAX_VALUE, so the depth check in computeNext never stops a descent in practice.
     */
    private val maxDepth: Int
        get() = Int.MAX_VALUE
        
    override fun iterator(): Iterator<File> {
        return WalkIterator()
    }

    private abstract class FileEntry(val file: File) {
        abstract fun next(): File?
    }

    private abstract class DirectoryEntry(rootDir: File) : FileEntry(rootDir)

    private inner class WalkIterator : AbstractIterator<File>() {

        private val stack = ArrayDeque<FileEntry>()

        init {
            // A root that is neither a directory nor a file, such as a missing path, gives an
            // empty sequence.
            if (root.isDirectory) {
                stack.push(directoryState(root))
            } else if (root.isFile) {
                stack.push(SingleFileEntry(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            while (true) {
                // An empty stack ends the iteration.
                val top = stack.peek() ?: return done()
                val file = top.next()

                if (file == null)
                    stack.pop()
                else if (file == top.file || !file.isDirectory || stack.size >= maxDepth)
                    return setNext(file)
                else
                    stack.push(directoryState(file))
            }
        }
        
        private fun directoryState(rootDir: File): DirectoryEntry {
            return when (order) {
                WalkOrder.TOP_DOWN -> TopDownEntry(rootDir)
                WalkOrder.BOTTOM_UP -> BottomUpEntry(rootDir)
            }
        }

        /**
         * Yields the directory on the first call, then lists its children on the second call and
         * hands them out one by one. For a directory a holding x and y, the order is a, x, y, and
         * an empty or unreadable directory yields only itself.
         */
        private inner class TopDownEntry(rootDir: File) : DirectoryEntry(rootDir) {
            
            private var rootVisited = false

            private var fileIndex = 0

            private var filesList: Array<File>? = null

            override fun next(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return file
                } else {
                    val filesCache = filesList
                    // Once the cached listing is used up, null tells computeNext to pop this
                    // entry.
                    if (filesCache != null && fileIndex >= filesCache.size) return null
                    if (filesCache == null) {
                        filesList = file.listFiles()
                        val files = filesList
                        if (files == null || files.isEmpty()) return null
                    }
                }
                
                return filesList!![fileIndex++]
            }
        }

        /**
         * Lists the children on the first call and hands them all out before yielding the
         * directory itself last. For a directory a holding x and y, the order is x, y, a. The
         * failed flag stops a null listing from being retried, so an unreadable directory yields
         * only itself.
         */
        private inner class BottomUpEntry(rootDir: File) : DirectoryEntry(rootDir) {
            
            private var rootVisited = false

            private var fileIndex = 0

            private var filesList: Array<File>? = null
            
            private var failed = false

            override fun next(): File? {
                if (!failed && filesList == null) {
                    filesList = file.listFiles()
                    if (filesList == null) {
                        failed = true
                    }
                }
                val filesCache = filesList
                if (filesCache != null && fileIndex < filesCache.size) return filesCache[fileIndex++]
                
                if (!rootVisited) {
                    rootVisited = true
                    return file
                }
                return null
            }
        }

        /**
         * Used only when the root is a plain file; it yields that file once, then null.
         */
        private inner class SingleFileEntry(rootFile: File) : FileEntry(rootFile) {
            
            private var visited = false

            override fun next(): File? {
                if (visited)
                    return null
                visited = true
                return file
            }
        }
    }
}
