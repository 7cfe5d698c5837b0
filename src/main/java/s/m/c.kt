package s.m

import java.io.Serializable
import s.o.a.p_2

/**
 * One node of a chain: d is the rest of the chain, e is the element held here.
 */
class c(val d: f, val e: f.a) : f, Serializable {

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
                // The end of the chain is assumed to be a single f.a; any other type throws
                // ClassCastException here.
                next as f.a
                return other.get(next.key) == next
            }
            cur = next
        }
    }

    override fun plus(context: f): f =
        if (context === h.d) this else context.fold<f>(this, g.d)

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

    override fun <R> fold(initial: R, operation: p_2<in R, in f.a, out R>): R =
        operation.invoke(d.fold(initial, operation), e)

    override fun <E : f.a> get(key: f.b<E>): E? {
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

    override fun minusKey(key: f.b<*>): f {
        // A matching key is held only in e, so dropping e leaves d.
        if (e.get(key) != null) return d
        val newLeft = d.minusKey(key)
        return when {
            // An identical left side means the key was absent, so this node is reused.
            newLeft === d -> this
            // When the left side reduces to h.d, e is returned by itself instead of being wrapped.
            newLeft === h.d -> e
            else -> c(newLeft, e)
        }
    }

    override fun toString(): String =
        "[" + fold("", object : s.o.b.h(2), p_2<String, f.a, String> {
            override fun invoke(acc: String, element: f.a): String =
                if (acc.isEmpty()) element.toString() else "$acc, $element"
        }) + "]"
}
