/*
 * Names three language choices, ENG, RUS and BLR, whose declaration order fixes their ordinal
 * values 0, 1 and 2.
 */
package by.com.bratetra.facesim.fragments

enum class Languages {
    ENG,RUS,BLR
}
