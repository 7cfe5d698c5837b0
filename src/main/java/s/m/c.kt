package s.m

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * One node of a chain: d is the rest of the chain, e is the element held here.
 */
class c(val d: CoroutineContext, val e: CoroutineContext.Element) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Sizes are checked first, so finding every element of this chain in the other one is
        // enough to prove equality.
        if (other !is c || other.b() != b()) return false
        // every element of this chain must also be found in the other chain
        var cur = this
        while (true) {
            val element = cur.e
            if (other.get(element.key) != element) return false
            val next = cur.d
            if (next !is c) {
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
    fun b(): Int {
        var cur = this
        // A node holds at least two elements, e and d; for example c(c(x, y), z) gives 3.
        var size = 2
        while (true) {
            cur = cur.d as? c ?: return size
            size++
        }
    }

    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R =
        operation.invoke(d.fold(initial, operation), e)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val found = cur.e.get(key)
            if (found != null) return found
            val next = cur.d
            if (next is c) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun hashCode(): Int = d.hashCode() + e.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A matching key is held only in e, so dropping e leaves d.
        if (e.get(key) != null) return d
        val newLeft = d.minusKey(key)
        return when {
            // An identical left side means the key was absent, so this node is reused.
            newLeft === d -> this
            // When the left side reduces to EmptyCoroutineContext, e is returned by itself instead
            // of being wrapped.
            newLeft === EmptyCoroutineContext -> e
            else -> c(newLeft, e)
        }
    }

    override fun toString(): String =
        "[" + fold("", object : Lambda<String>(2), Function2<String, CoroutineContext.Element, String> {
            override fun invoke(acc: String, element: CoroutineContext.Element): String =
                if (acc.isEmpty()) element.toString() else "$acc, $element"
        }) + "]"
}
