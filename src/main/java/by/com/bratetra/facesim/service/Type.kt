/*
 * Two capture kinds; the service compares their names to choose a broadcast action.
 */
package by.com.bratetra.facesim.service

enum class Type {
    PASSPORT, ADDRESS
}
