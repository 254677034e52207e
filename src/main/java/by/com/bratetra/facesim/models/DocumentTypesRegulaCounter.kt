/*
 * Lists nine document kinds as plain constants with no fields or methods, so only their names and
 * declaration order carry meaning.
 */
package by.com.bratetra.facesim.models

enum class DocumentTypesRegulaCounter {
    PASSPORT_RB_PAGE_33,
    PASSPORT_RB_PAGE_31,
    IDCARD_RB_FRONT,
    IDCARD_RB_BACK,
    RESEDENCE_RB_PAGE_15,
    RESEDENCE_RB_PAGE_17,
    BIOMETRICAL_RESIDENCE_PERMIT_FRONT,
    BIOMETRICAL_RESIDENCE_PERMIT_BACK,
    PASSPORT_ANOTHER
}
