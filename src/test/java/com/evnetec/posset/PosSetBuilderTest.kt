/*
 * Checks the text PosSetBuilder produces, whether keys and lists are added call by call or a whole
 * map is encoded at once.
 */
package com.evnetec.posset

import kotlin.test.Test
import kotlin.test.assertEquals

class PosSetBuilderTest {
    @Test
    fun buildsKeyByKey() {
        val builder = PosSetBuilder()
        builder.addKeys(listOf("a", "b"))
        builder.addPos("a", listOf(1, 2))
        builder.addPos("a", listOf(3))
        builder.addPos("b", listOf(4))
        // Lists under one key join with "|", numbers within a list with ",", and keys with "&" in
        // the order added.
        assertEquals("1,2|3&4", builder.toString())
    }

    @Test
    fun encodesWholeMap() {
        assertEquals("1,2|3&4", PosSetBuilder.fromMap(mapOf("a" to listOf(listOf(1, 2), listOf(3)), "b" to listOf(listOf(4)))))
        // A null list (as a Java caller may pass) leaves its key empty, keeping later keys in their slots.
        val withNull = mapOf("a" to listOf(listOf(1)), "b" to null, "c" to listOf(listOf(2)))
        assertEquals("1&&2", PosSetBuilder.fromMap(withNull as Map<String, List<List<Int>>>))
    }

    @Test
    fun keyRules() {
        assertEquals("", PosSetBuilder().toString())
        val builder = PosSetBuilder()
        builder.addKey("a")
        builder.addPos("a", listOf(1))
        builder.addKey("a")
        builder.addPos("c", listOf(9))
        // Re-adding key a adds no slot, and lists for never-added key c leave no trace.
        assertEquals("1", builder.toString())
    }
}
