package com.solnevik.tomo.model

/**
 * Where the home furniture that is shown came from, and whether items of it had to be repaired.
 */
enum class HomeFurnitureSource { SERVER, SERVER_REPAIRED, CACHE, CACHE_REPAIRED, BUNDLED_DEFAULT }
