package com.solnevik.tomo.ext

import com.solnevik.tomo.manager.PetManager

/** A scene text as shown: "petname" stands for the pet's name ("Momo" before the pet is known). */
fun String.toDisplayText(): String = replace("petname", PetManager.instance.petData.value?.petName ?: "Momo")
