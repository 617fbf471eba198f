/*
 * Holds the hungry scene's result as process-wide state: the adapter writes the level and recipe,
 * other code reads them, and reset clears both for the next visit. It also computes those values,
 * turning a wheel angle into a level and a set of food ids into a recipe name.
 */
package com.solnevik.tomo.pages.scene.hungry

/**
 * The outcome of one visit to the hungry scene: the [level] (1 to 5 from the frying wheel, -1 the
 * restaurant, -2 exercise, 0 nothing yet), which is the score sent, and the recipe the chosen
 * foods make ([selectedFood], null when they make none).
 */
object CookState {

    /**
     * Writable only through set or reset. No range check is made, so any Int is kept.
     */
    var level: Int = 0
        private set

    /**
     * Set from recipeOf, which compares the ids as a set, so order and repeats do not matter; 4,
     * 3, 2 gives KUNG_PAO.
     */
    var selectedFood: String? = null

    fun current(): Int = level

    fun set(level: Int) {
        this.level = level
    }

    fun reset() {
        level = 0
        selectedFood = null
    }

    /** The recipe the foods [ids] make together (ids as the food choice numbers them), or null. */
    fun recipeOf(ids: Collection<Int>): String? = RECIPES.entries.firstOrNull { it.value == ids.toSet() }?.key

    /** The level of the wheel's sector the pointer stops in at [angle] degrees: five equal sectors, 1 to 5 clockwise from the top. */
    fun levelAt(angle: Float): Int = ((angle % 360f + 360f) % 360f / (360f / LEVELS)).toInt() + 1

    /**
     * Each sector is 360 / 5 = 72 degrees wide, and negative angles are wrapped first.
     * levelAt(-30) wraps to 330, and 330 / 72 = 4.58 truncates to 4, giving level 5.
     */
    private const val LEVELS = 5

    /** Foods: 1 pepper, 2 spicy, 3 peanut, 4 meat, 5 eggplant, 6 potato, 7 wood, 8 tenderloin. */
    private val RECIPES = mapOf(
        "KUNG_PAO" to setOf(2, 3, 4),
        "FISH_FLAVORED" to setOf(2, 4, 5),
        "GREEN_PEPPER" to setOf(1, 8),
        "THREE_DELICACIES" to setOf(1, 5, 6),
    )
}
