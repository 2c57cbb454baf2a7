/*
 * Builds the same kind of position set two ways, call by call and from a map, printing each
 * encoding.
 */
package com.evnetec.posset

fun main() {
    val builder = PosSetBuilder()
    builder.addKeys(listOf("a", "b"))
    builder.addPos("a", listOf(1, 2))
    builder.addPos("b", listOf(3))
    println(builder)
    println(PosSetBuilder.fromMap(mapOf("x" to listOf(listOf(5, 6), listOf(7)), "y" to listOf(listOf(8)))))
}
