/*
 * Enumerates three matching states: VERIFY, SUCCESS and FAIL, in that order.
 */
package by.com.bratetra.facesim.models

enum class MatchingStatus {
    VERIFY, SUCCESS, FAIL
}
