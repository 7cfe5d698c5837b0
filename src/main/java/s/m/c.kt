package s.m

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One node of a chain: left is the rest of the chain, element is the one held here.
 */
class CombinedContext(val left: CoroutineContext, val element: CoroutineContext.Element) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Sizes are checked first, so finding every element of this chain in the other one is
        // enough to prove equality.
        if (other !is CombinedContext || other.size() != size()) return false
        // every element of this chain must also be found in the other chain
        var cur = this
        while (true) {
            val element = cur.element
            if (other.get(element.key) != element) return false
            val next = cur.left
            if (next !is CombinedContext) {
                // The end of the chain is assumed to be a single Element; any other type throws
                // ClassCastException here.
                next as CoroutineContext.Element
                return other.get(next.key) == next
            }
            cur = next
        }
    }

    // The fold lambda of CoroutineContext.plus is reached through the interface's own plus.
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else super.plus(context)

    // number of elements in the chain
    fun size(): Int {
        var cur = this
        // A node holds at least two elements, element and left; for example
        // CombinedContext(CombinedContext(x, y), z) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R =
        operation.invoke(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val found = cur.element.get(key)
            if (found != null) return found
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A matching key is held only in element, so dropping it leaves left.
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // An identical left side means the key was absent, so this node is reused.
            newLeft === left -> this
            // When the left side reduces to EmptyCoroutineContext, element is returned by itself
            // instead of being wrapped.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
