/*
 * Collects lists of integer positions under string keys and serializes them as one delimited
 * string in which the keys themselves never appear. A key must be registered with addKey before
 * addPos stores anything under it, and fromMap follows that order for a whole map. Segments come
 * out in key insertion order, because mutableMapOf keeps insertion order.
 */
package com.evnetec.posset

open class PosSetBuilder {
    private val posMap = mutableMapOf<String, MutableList<List<Int>>>()

    fun addKey(key: String) {
        // A repeated key keeps the positions already stored under it.
        if (posMap.containsKey(key)) return
        posMap[key] = mutableListOf()
    }

    fun addKeys(keys: Iterable<String>) {
        for (key in keys) {
            addKey(key)
        }
    }

    fun addPos(key: String, value: List<Int>) {
        // This does nothing for a key that was never added.
        posMap[key]?.add(value)
    }

    // Coordinates are joined with ",", positions with "|" and keys with "&";
    // each trailing separator is dropped before the next one is appended.
    override fun toString(): String {
        val output = StringBuilder()
        for (value in posMap.values) {
            for (pos in value) {
                for (number in pos)
                    output.append(number).append(",")
                // An empty position still gets its "|", so [[], [1]] yields "|1".
                if (pos.isNotEmpty()) output.deleteCharAt(output.length - 1)
                output.append("|")
            }
            // Example: [[1, 2], [3]] yields "1,2|3", and a key with no positions leaves an empty
            // segment between "&" separators.
            if (value.isNotEmpty()) output.deleteCharAt(output.length - 1)
            output.append("&")
        }
        if (output.isNotEmpty()) output.deleteCharAt(output.length - 1)
        return output.toString()
    }

    companion object {
        fun fromMap(posMap : Map<String, List<List<Int>>>): String {
            val builder = PosSetBuilder()
            for (key in posMap.keys) {
                builder.addKey(key)
                // A key mapped to null is still registered, so it produces an empty segment.
                if (posMap[key] == null) continue
                for (pos in posMap[key]!!) {
                    builder.addPos(key, pos)
                }
            }
            return builder.toString()
        }
    }
}
